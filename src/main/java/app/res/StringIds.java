/*
 * Exposes a single string resource id as an int constant.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class StringIds {
    private StringIds() {
    }

    public static final int movie_title_detail_title = com.prisario.kurashicom.R.string.movie_title_detail_title;
}
