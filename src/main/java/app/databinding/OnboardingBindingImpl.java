/*
 * Binds the onboarding layout without setting any view values. The constructor maps three views,
 * passes them to OnboardingBinding and clears the root's mapping tag, and executeBindings() only
 * resets the dirty bits. invalidateAll() marks 0x2 and requests a pass, so hasPendingBindings()
 * stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.google.android.material.tabs.TabLayout;
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomViewPagerNonSwipe;

public class OnboardingBindingImpl extends OnboardingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The pager goes to slot 1 and the tab layout to slot 2; slot 0 is the root LinearLayout used
    // as indicatorLayout.
    sViewsWithIds.put(R.id.onboardingViewPager, 1);
    sViewsWithIds.put(R.id.onboardingTabLayout, 2);
  }

  private long mDirtyFlags = -1;

  public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is tracked, and onFieldChange() returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CustomViewPagerNonSwipe) bindings[1]
        , (TabLayout) bindings[2]
    );
    // The root is the one view found by tag, and its tag is cleared after mapping.
    this.indicatorLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    super.requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 6 is the only accepted variable; other ids return false. A value that is not an
    // OnboardingViewModel fails the cast.
    if (6 == variableId) {
      setViewModel((OnboardingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setViewModel(OnboardingViewModel viewModel) {
    // Only stores the view model. No flag is set and no pass is requested, and executeBindings() reads no view
    // model.
    this.mViewModel = viewModel;
  }

  /**
   * Nothing is bound, so the pass only zeroes the bits; afterwards hasPendingBindings() returns
   * false.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
