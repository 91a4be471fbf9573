/*
 * Binds the tutorial layout's root, three plain views, a text view, an arrow layout and two images
 * without evaluating any expressions. The view model is stored but never read, nothing is
 * observed, and each binding pass only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel;
import com.prisario.kurashicom.ui.widgets.BackgroundArrowLayout;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import res.ViewIds;

public class TutorialBinding2 extends TutorialBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // The seven ids fill slots 1 to 7 after the root in slot 0, so mapBindings is sized 8 to
    // match.
    viewIds.put(ViewIds.tutorial_first_view, 1);
    viewIds.put(ViewIds.tutorial_second_view, 2);
    viewIds.put(ViewIds.tutorial_third_view, 3);
    viewIds.put(ViewIds.tutorial_text, 4);
    viewIds.put(ViewIds.tutorial_arrow_layout, 5);
    viewIds.put(ViewIds.tutorial_first_image, 6);
    viewIds.put(ViewIds.tutorial_second_image, 7);
  }

  private long dirtyFlags = -1;

  public TutorialBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order TutorialBinding's constructor takes them, not in slot order:
    // arrow layout 5, images 7 and 6, root 0, text 4, then views 3, 1 and 2.
    super(bindingComponent, root, 0, (BackgroundArrowLayout) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[0], (CustomTextView) bindings[4], (View) bindings[3], (View) bindings[1], (View) bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit in use; it keeps hasPendingBindings true until the next pass.
      dirtyFlags = 0x2L;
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
    // Only id 6 is accepted; other ids return false.
    if (6 == variableId) {
      setViewModel((TutorialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TutorialViewModel ViewModel) {
    // No rebind is requested, since no binding pass reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were passed to the superclass, so no change is ever routed here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flag just ends the pending state.
      dirtyFlags = 0;
    }
  }
}
