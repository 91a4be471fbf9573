/*
 * Base binding for the main container layout: a DrawerLayout with a side bar, a ViewPager2 for
 * content, a bottom navigation view, a tooltip view and two nested layout bindings. The protected
 * constructor first lets ViewDataBinding set up the component, root and observed-field count, then
 * stores all eight references as final fields. A MainContainerViewModel is held in mViewModel for
 * subclasses, and since the class is abstract, instances come only through subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel;
import com.prisario.kurashicom.ui.widgets.CustomBottomNavigationView;

public abstract class AbstractMainContainerBinding extends ViewDataBinding {
    protected MainContainerViewModel mViewModel;
    public final CustomBottomNavigationView bottomNav;
    public final ConstraintLayout sideBar;
    public final DrawerLayout mainDrawer;
    /**
     * miniPlayer and slidebar are bindings of nested layouts, not views; their own
     * views sit behind them.
     */
    public final ArticleItemBinding2 miniPlayer;
    public final ContentPanelBinding slidebar;
    public final ViewPager2 vp2ContentMain;
    public final RelativeLayout rootContent;
    public final View viewTooltip;

    /**
     * Parameter order must match what subclasses pass; because several parameters share broad
     * types such as View, a swapped argument would compile but expose the wrong view.
     */
    protected AbstractMainContainerBinding(Object bindingComponent, View root, int localFieldCount
        , CustomBottomNavigationView bottomNav
        , ConstraintLayout sideBar
        , DrawerLayout mainDrawer
        , ArticleItemBinding2 miniPlayer
        , ContentPanelBinding slidebar
        , ViewPager2 vp2ContentMain
        , RelativeLayout rootContent
        , View viewTooltip
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNav = bottomNav;
        this.sideBar = sideBar;
        this.mainDrawer = mainDrawer;
        this.miniPlayer = miniPlayer;
        this.slidebar = slidebar;
        this.vp2ContentMain = vp2ContentMain;
        this.rootContent = rootContent;
        this.viewTooltip = viewTooltip;
    }
}
