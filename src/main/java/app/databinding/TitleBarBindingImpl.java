/*
 * Maps a two-view layout, a LinearLayout root and a CustomTextView found by the emptyText id, and
 * hands the text view to EmptyViewBinding. invalidateAll() sets the single bit 0x1 and requests a
 * pass, which leaves hasPendingBindings() true until executeBindings() zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * EmptyViewBinding over a container holding emptyText. It has no bound values, so executeBindings() only clears
 * flags.
 */
public class TitleBarBindingImpl extends EmptyViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.emptyText, 1);
  }

  // views
  private final LinearLayout container;

  private long mDirtyFlags = -1;

  public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        );
    // The root is kept here rather than in the superclass, and its mapping tag is cleared.
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
