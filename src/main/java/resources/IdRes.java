/*
 * Holds view ids that are looked up with findViewById or through a binding. Several of them repeat
 * ids that other holders also expose, and equal ints find the same view.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class IdRes {
    private IdRes() {
    }

    /** MainContainerFragment finds the bar as R.id.bottomNav. */
    public static final int bottom_navigation = com.prisario.kurashicom.R.id.bottomNav;
    /**
     * Holds the same id as res.ViewIds.content_layout.
     */
    public static final int content_layout = com.prisario.kurashicom.R.id.content_layout;
    public static final int content_panel = com.prisario.kurashicom.R.id.content_panel;
    public static final int description_text = com.prisario.kurashicom.R.id.description_text;
    public static final int divider = com.prisario.kurashicom.R.id.divider;
    public static final int indicator_view = com.prisario.kurashicom.R.id.indicator_view;
    public static final int logo_image = com.prisario.kurashicom.R.id.logo_image;
    public static final int onboarding_image = com.prisario.kurashicom.R.id.onboarding_image;
    public static final int relative_layout = com.prisario.kurashicom.R.id.relative_layout;
    public static final int title_text = com.prisario.kurashicom.R.id.title_text;
    public static final int view_pager = com.prisario.kurashicom.R.id.view_pager;
    /**
     * Holds the same id as res.ViewIds.viewTooltip.
     */
    public static final int viewTooltip = com.prisario.kurashicom.R.id.viewTooltip;
    /**
     * Holds the same id as resources.ViewIds.btnGoToApp.
     */
    public static final int btnGoToApp = com.prisario.kurashicom.R.id.btnGoToApp;
}
