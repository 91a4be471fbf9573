/*
 * Binds a linear layout holding two text views and a button-style text view, with no expressions,
 * variables or observed fields. Construction maps the views into slots and schedules one pass, and
 * that pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import res.ViewIds;

public class TwoTextBinding2 extends TitleSubtitleBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot 0 is the root and these ids fill slots 1 to 3, which is why mapBindings below is sized
    // 4.
    viewIds.put(ViewIds.first_text, 1);
    viewIds.put(ViewIds.second_text, 2);
    viewIds.put(ViewIds.btnEmptyProductSearch, 3);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public TwoTextBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] comes before bindings[1] to match TitleSubtitleBinding's parameter order. The
    // root in slot 0 is kept here because it is not passed to the superclass.
    super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1],
        (CustomTextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit; it marks a pass as pending until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given zero local fields, so no change is ever routed here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values to apply; clearing the flag makes hasPendingBindings return false.
      dirtyFlags = 0;
    }
  }
}
