/*
 * Holds view ids that are looked up with findViewById or through a binding. An id only finds a
 * view inside a hierarchy whose layout declares it; in any other hierarchy findViewById returns
 * null.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class Ids {
    private Ids() {
    }

    public static final int cartImageView = com.prisario.kurashicom.R.id.cartImageView;
    public static final int cartLayout = com.prisario.kurashicom.R.id.cartLayout;
    public static final int cartTextView = com.prisario.kurashicom.R.id.cartTextView;
    public static final int cartWebView = com.prisario.kurashicom.R.id.cartWebView;
    public static final int mediaAppBar = com.prisario.kurashicom.R.id.mediaAppBar;
    public static final int mediaTabLayout = com.prisario.kurashicom.R.id.mediaTabLayout;
    public static final int mediaViewPager = com.prisario.kurashicom.R.id.mediaViewPager;
    public static final int storeAppBar = com.prisario.kurashicom.R.id.storeAppBar;
    public static final int storeTabLayout = com.prisario.kurashicom.R.id.storeTabLayout;
    public static final int storeViewPager = com.prisario.kurashicom.R.id.storeViewPager;
}
