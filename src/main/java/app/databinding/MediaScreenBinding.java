/*
 * Keeps the screen's app bar, collapsing toolbar, coordinator, tab layout, pager and the header's
 * nested binding as public final fields. It also holds the MediaViewModel slot that a subclass
 * binds from. The constructor only hands localFieldCount to ViewDataBinding and stores each
 * reference. It performs no lookups, so the caller must pass views already found in the inflated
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
import com.prisario.kurashicom.ui.screen.media.MediaViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

/**
 * Base binding for the media screen: a collapsing app bar holding the included header, a tab
 * layout and a pager.
 */
public abstract class MediaScreenBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected MediaViewModel viewModel;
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
    public final HeaderBinding headerMedia;
    @NonNull
    public final CustomTablayout tabLayoutMedia;
    @NonNull
    public final ViewPager2 vpMedia;

    protected MediaScreenBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull CollapsingToolbarLayout collapsingToolbar
        , @NonNull CoordinatorLayout coordinator
        , @NonNull HeaderBinding headerMedia
        , @NonNull CustomTablayout tabLayoutMedia
        , @NonNull ViewPager2 vpMedia
        ) {
        // localFieldCount fixes how many observed slots the subclass can register; every slot
        // index it uses must be below it.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        // The header's binding must already exist when this constructor runs, since it is only
        // stored here.
        this.headerMedia = headerMedia;
        this.tabLayoutMedia = tabLayoutMedia;
        this.vpMedia = vpMedia;
    }
}
