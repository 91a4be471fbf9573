/*
 * Holds four drawable ids, which are read with a drawable loader or passed to setImageResource.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_bookmark_border = com.prisario.kurashicom.R.drawable.ic_bookmark_border;
    public static final int ic_bookmarked = com.prisario.kurashicom.R.drawable.ic_bookmarked;
    public static final int play_off = com.prisario.kurashicom.R.drawable.play_off;
    public static final int play_on = com.prisario.kurashicom.R.drawable.play_on;
}
