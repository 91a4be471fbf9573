/*
 * Abstract holder for the onboarding layout's indicator LinearLayout, non-swiping view pager and
 * TabLayout, plus an OnboardingViewModel field that OnboardingBindingImpl assigns. It has no
 * inflate helper; the constructor stores the three views in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomViewPagerNonSwipe;

public abstract class OnboardingBinding extends ViewDataBinding {
    // views
    public final LinearLayout indicatorLayout;
    public final CustomViewPagerNonSwipe viewPager;
    public final TabLayout tabLayout;

    // variables
    protected OnboardingViewModel mViewModel;


    protected OnboardingBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout indicatorLayout
        , CustomViewPagerNonSwipe viewPager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
