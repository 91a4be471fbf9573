/*
 * Exposes layout ids as int constants. Most constants share their layout's name, but the last four
 * point at layouts with different names: item_section, product_grid, product_item and product_row.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int empty_view_in_list = com.prisario.kurashicom.R.layout.empty_view_in_list;
    public static final int fragment_movie_title_detail = com.prisario.kurashicom.R.layout.fragment_movie_title_detail;
    public static final int header = com.prisario.kurashicom.R.layout.header;
    public static final int item_card_collection_include = com.prisario.kurashicom.R.layout.item_card_collection_include;
    public static final int item_card_include = com.prisario.kurashicom.R.layout.item_card_include;
    public static final int item_carousel_movie_include = com.prisario.kurashicom.R.layout.item_carousel_movie_include;
    public static final int item_prod_in_short_movie_include = com.prisario.kurashicom.R.layout.item_prod_in_short_movie_include;
    /**
     * From here on the constant names differ from the layout names, so renaming one of these
     * layouts means finding it by its R name, not by the constant.
     */
    public static final int item_section = com.prisario.kurashicom.R.layout.item_article_list;
    public static final int product_grid = com.prisario.kurashicom.R.layout.item_issue_card;
    public static final int product_item = com.prisario.kurashicom.R.layout.item_bookmarks_article;
    public static final int product_row = com.prisario.kurashicom.R.layout.item_home_card_collection;
}
