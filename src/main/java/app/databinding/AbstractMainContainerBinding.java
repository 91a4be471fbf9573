package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel;
import com.prisario.kurashicom.ui.widgets.CustomBottomNavigationView;

/**
 * Base for the main container layout. A subclass passes the views and the count of observed slots.
 */
public abstract class AbstractMainContainerBinding extends ViewDataBinding {
    protected MainContainerViewModel mViewModel;
    public final CustomBottomNavigationView bottomNavigation;
    public final ConstraintLayout container;
    public final DrawerLayout drawerLayout;
    /**
     * contentLayout and navigationHeader are bindings of nested layouts, not views; their own
     * views sit behind them.
     */
    public final ArticleItemBinding2 contentLayout;
    public final ContentPanelBinding navigationHeader;
    public final ViewPager2 viewPager;
    public final RelativeLayout rootContent;

    protected AbstractMainContainerBinding(Object bindingComponent, View root, int localFieldCount
        , CustomBottomNavigationView bottomNavigation
        , ConstraintLayout container
        , DrawerLayout drawerLayout
        , ArticleItemBinding2 contentLayout
        , ContentPanelBinding navigationHeader
        , ViewPager2 viewPager
        , RelativeLayout rootContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.navigationHeader = navigationHeader;
        this.viewPager = viewPager;
        this.rootContent = rootContent;
    }
}
