/*
 * Holds two layout ids. header has the same value as LayoutRes.header, so either name inflates the
 * same layout.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class Layouts {
    private Layouts() {
    }

    public static final int empty_view_search = com.prisario.kurashicom.R.layout.empty_view_search;
    public static final int header = com.prisario.kurashicom.R.layout.header;
}
