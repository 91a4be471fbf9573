/*
 * Holds one view id under a name that differs from its R field; it equals
 * res.ViewIds.btnEmptyProductSearch.
 */
package wa;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ViewIds {
    private ViewIds() {
    }

    /** The button of empty_view_search. */
    public static final int btn_empty_productSearch = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
}
