/*
 * Binds the splash layout's root and splash image but evaluates no expressions. It stores a view
 * model without observing anything, so a binding pass does no view work and only clears the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.splash.SplashViewModel;

import res.ViewIds;

public class SplashBinding2 extends SplashBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * splash_image fills slot 1 after the root in slot 0, which is why mapBindings is sized 2.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(ViewIds.splash_image, 1);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SplashBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, so nothing is registered for observation and onFieldChange can
    // always return false.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pass as pending, so hasPendingBindings stays true until executeBindings clears it.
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
    if (6 == variableId) {
      setViewModel((SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SplashViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, because no binding pass reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply; resetting the flag only ends the pending state.
      dirtyFlags = 0;
    }
  }
}
