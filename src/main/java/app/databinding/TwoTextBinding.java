/*
 * Wraps a layout that has a root LinearLayout and three text views mapped by id, which are passed
 * to TitleSubtitleBinding. It observes nothing and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * Holds two text views and a button found by id and binds no data; only one dirty bit is tracked.
 */
public class TwoTextBinding extends TitleSubtitleBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title_text, 1);
    sViewsWithIds.put(ViewIds.subtitle_text, 2);
    sViewsWithIds.put(ViewIds.btnEmptyProductSearch, 3);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TwoTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    );
  }

  private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local field slots, since nothing is observed. Slots 1 to 3 come from
    // sViewsWithIds and are passed in superclass order, not slot order.
    super(bindingComponent, root, 0
        , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[2]
        , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[1]
        , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Reports every variable id as set while storing nothing.
      return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is all a pass does; after it, hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Until the next executeBindings, hasPendingBindings reports true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
