/*
 * Keeps the store screen's app bar, collapsing toolbar, coordinator, tab layout, pager and the
 * header's nested binding as public final fields. It also holds the StoreViewModel slot that a
 * subclass binds from. The constructor only passes localFieldCount to ViewDataBinding and stores
 * each reference. It looks nothing up, so the caller must pass views already found in the inflated
 * layout.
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
import com.prisario.kurashicom.ui.screen.store.StoreViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

/**
 * Base binding for the store screen: a collapsing app bar holding the included header, a tab
 * layout and a pager.
 */
public abstract class StoreBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected StoreViewModel viewModel;
    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Sits inside appBar and holds the header.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * This is a nested binding, not a View. The header's own views are reached through it.
     */
    @NonNull
    public final HeaderBinding headerStore;
    @NonNull
    public final CustomTablayout tabLayoutStore;
    @NonNull
    public final ViewPager2 viewPager;

    protected StoreBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull CollapsingToolbarLayout collapsingToolbar
        , @NonNull CoordinatorLayout coordinator
        , @NonNull HeaderBinding headerStore
        , @NonNull CustomTablayout tabLayoutStore
        , @NonNull ViewPager2 viewPager
        ) {
        // localFieldCount fixes how many observed slots the subclass can register; every slot
        // index it uses must be below it.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        // The header's binding must already exist when this constructor runs, since it is only
        // stored here.
        this.headerStore = headerStore;
        this.tabLayoutStore = tabLayoutStore;
        this.viewPager = viewPager;
    }
}
