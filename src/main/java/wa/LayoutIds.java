/*
 * Holds one layout id, which is passed to an inflater to build its screen.
 */
package wa;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragment_search_movie = com.prisario.kurashicom.R.layout.fragment_search_movie;
}
