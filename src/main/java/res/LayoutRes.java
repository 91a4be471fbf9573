/*
 * Holds layout ids that are passed to an inflater or an adapter. Most field names differ from the
 * layout files they point at: container is item_home_carousel_movie_collection and empty is
 * item_search_article_default. Read the R field, not the name, to know what gets inflated.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int container = com.prisario.kurashicom.R.layout.item_home_carousel_movie_collection;
    public static final int container_layout = com.prisario.kurashicom.R.layout.item_home_card;
    public static final int empty = com.prisario.kurashicom.R.layout.item_search_article_default;
    /**
     * This field and emptyViewInList hold the same layout id, as does
     * resources.LayoutIds.emptyViewInList, so any of them inflates the same view.
     */
    public static final int empty_view_in_list = com.prisario.kurashicom.R.layout.empty_view_in_list;
    public static final int emptyViewInList = com.prisario.kurashicom.R.layout.empty_view_in_list;
    /**
     * Holds the same layout id as res.Layouts.header and resources.LayoutIds.headerLayout.
     */
    public static final int header = com.prisario.kurashicom.R.layout.header;
    public static final int header_search = com.prisario.kurashicom.R.layout.header_search;
    public static final int headerProductList = com.prisario.kurashicom.R.layout.header_product_list;
    public static final int horizontalList = com.prisario.kurashicom.R.layout.item_home_list_carousel_movie_collection;
    public static final int include_layout = com.prisario.kurashicom.R.layout.item_bookmark_all;
    public static final int includeContainer = com.prisario.kurashicom.R.layout.item_movie_card;
    /**
     * Holds the same layout id as resources.LayoutIds.item_card_collection_include.
     */
    public static final int item_card_collection_include = com.prisario.kurashicom.R.layout.item_card_collection_include;
    public static final int item_card_include = com.prisario.kurashicom.R.layout.item_card_include;
    public static final int item_image_text = com.prisario.kurashicom.R.layout.item_media_audio;
    /**
     * item_list_include and itemListInclude below hold one and the same layout id.
     */
    public static final int item_list_include = com.prisario.kurashicom.R.layout.item_list_include;
    public static final int item_movie = com.prisario.kurashicom.R.layout.item_movie;
    public static final int item_switch = com.prisario.kurashicom.R.layout.item_search_header;
    public static final int item_text = com.prisario.kurashicom.R.layout.item_home_information;
    public static final int itemListInclude = com.prisario.kurashicom.R.layout.item_list_include;
    public static final int itemSection = com.prisario.kurashicom.R.layout.item_category;
    public static final int player_item = com.prisario.kurashicom.R.layout.item_popup_short_movie;
    public static final int profile = com.prisario.kurashicom.R.layout.item_little_press_header;
    public static final int screen = com.prisario.kurashicom.R.layout.item_bookmarks_product_card_collection;
    public static final int simple = com.prisario.kurashicom.R.layout.item_home_text_message;
    public static final int view_model = com.prisario.kurashicom.R.layout.item_store_header_gift;
}
