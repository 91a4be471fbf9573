/*
 * Holds view ids that are looked up with findViewById or through a binding. Each id finds a view
 * only in a hierarchy whose layout declares it.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ViewIds {
    private ViewIds() {
    }

    /**
     * Holds the same id as resources.IdRes.btnGoToApp.
     */
    public static final int btnGoToApp = com.prisario.kurashicom.R.id.btnGoToApp;
    public static final int cartContainer = com.prisario.kurashicom.R.id.cartContainer;
    public static final int closeView = com.prisario.kurashicom.R.id.closeView;
    public static final int container = com.prisario.kurashicom.R.id.container;
    public static final int loadingProgress = com.prisario.kurashicom.R.id.loadingProgress;
    public static final int resultsList = com.prisario.kurashicom.R.id.resultsList;
    public static final int shortMoviesList = com.prisario.kurashicom.R.id.shortMoviesList;
    public static final int title = com.prisario.kurashicom.R.id.title;
    public static final int titleShortMovies = com.prisario.kurashicom.R.id.titleShortMovies;
    public static final int labelView = com.prisario.kurashicom.R.id.labelView;
    public static final int closeBtn = com.prisario.kurashicom.R.id.closeBtn;
}
