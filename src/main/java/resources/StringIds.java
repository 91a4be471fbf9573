/*
 * Holds string ids that are read with getString or passed to setText(int), which resolves them for
 * the current locale. The text lives in the string resources, not here.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class StringIds {
    private StringIds() {
    }

    public static final int allLittlePressTitle = com.prisario.kurashicom.R.string.allLittlePressTitle;
    public static final int emptyBookmarksArticleButton = com.prisario.kurashicom.R.string.emptyBookmarksArticleButton;
    public static final int emptyBookmarksArticleMessage = com.prisario.kurashicom.R.string.emptyBookmarksArticleMessage;
    public static final int genericError = com.prisario.kurashicom.R.string.genericError;
    public static final int pribeVikTitle = com.prisario.kurashicom.R.string.pribeVikTitle;
    public static final int productLinkAllProduct = com.prisario.kurashicom.R.string.productLinkAllProduct;
    public static final int productSearchBySeries = com.prisario.kurashicom.R.string.productSearchBySeries;
}
