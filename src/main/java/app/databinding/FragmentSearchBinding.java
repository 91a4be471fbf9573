/*
 * Abstract base binding for the search screen. A subclass constructor hands in the app bar,
 * collapsing toolbar, coordinator, tab layout and pager, plus a nested toolbar binding. This class
 * exposes them as final public fields. The nullable mViewModel holds the SearchViewModel that
 * subclasses bind against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.screen.search.SearchViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected SearchViewModel mViewModel;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * The toolbar is itself a SearchBindingBase binding, not a plain view, so its own views are
     * reached through this field.
     */
    @NonNull
    public final SearchBindingBase toolbar;
    @NonNull
    public final CustomTablayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected FragmentSearchBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull CollapsingToolbarLayout collapsingToolbar
        , @NonNull CoordinatorLayout coordinator
        , @NonNull SearchBindingBase toolbar
        , @NonNull CustomTablayout tabLayout
        , @NonNull ViewPager2 viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
