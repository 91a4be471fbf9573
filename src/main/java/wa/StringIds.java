/*
 * Holds three string ids that are read with getString or passed to setText(int), which resolves
 * them for the current locale.
 */
package wa;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class StringIds {
    private StringIds() {
    }

    public static final int empty_search_movie_button = com.prisario.kurashicom.R.string.empty_search_movie_button;
    public static final int empty_search_movie_message = com.prisario.kurashicom.R.string.empty_search_movie_message;
    public static final int title_search_movie_default = com.prisario.kurashicom.R.string.title_search_movie_default;
}
