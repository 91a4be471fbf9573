/*
 * Abstract data-binding base for a screen laid out in a coordinator layout. The screen has a
 * collapsing app bar, a custom tab strip, a ViewPager2 and an included clickable image-and-text
 * layout, plus a bindable view model. A concrete subclass passes the inflated views to the
 * protected constructor, which stores each one in a public final field. The subclass then applies
 * the view model held in the bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class BookmarksBinding2 extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel viewModel;
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final app.databinding.ClickableImageTextBinding contentLayout;
    @NonNull
    public final com.prisario.kurashicom.ui.widgets.CustomTablayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Forwards the binding component, root and number of observed local fields to ViewDataBinding.
     * The view arguments must already be the inflated instances, because the fields are final and
     * are set only here.
     */
    protected BookmarksBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
            , app.databinding.ClickableImageTextBinding contentLayout
            , com.prisario.kurashicom.ui.widgets.CustomTablayout tabLayout
            , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
