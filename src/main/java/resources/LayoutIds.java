/*
 * Holds layout ids for fragments and list items, which are passed to an inflater. Several field
 * names differ from the layout files: clockLayout is item_home_header and simpleTextLayout is
 * item_load_more. Read the R field to know what gets inflated.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int clockLayout = com.prisario.kurashicom.R.layout.item_home_header;
    public static final int emptyLayout = com.prisario.kurashicom.R.layout.item_search_audio_default;
    /**
     * Holds the same id as res.LayoutRes.emptyViewInList and
     * resources.LayoutRes.empty_view_in_list.
     */
    public static final int emptyViewInList = com.prisario.kurashicom.R.layout.empty_view_in_list;
    /**
     * Holds the same id as res.Layouts.empty_view_search.
     */
    public static final int emptyViewSearch = com.prisario.kurashicom.R.layout.empty_view_search;
    public static final int forceUpdate = com.prisario.kurashicom.R.layout.fore_update_modal;
    public static final int fragmentAllLittlePress = com.prisario.kurashicom.R.layout.fragment_media_all_little_press;
    public static final int fragmentBookmarksArticle = com.prisario.kurashicom.R.layout.fragment_bookmarks_article;
    public static final int fragmentCart = com.prisario.kurashicom.R.layout.fragment_cart;
    public static final int fragmentCartWrapper = com.prisario.kurashicom.R.layout.fragment_cart_wrapper;
    public static final int fragmentSplash = com.prisario.kurashicom.R.layout.fragment_splash;
    /**
     * Holds the same id as res.LayoutRes.header.
     */
    public static final int headerLayout = com.prisario.kurashicom.R.layout.header;
    public static final int homeWrapper = com.prisario.kurashicom.R.layout.fragment_home_wrapper;
    /**
     * Holds the same id as res.LayoutRes.item_card_collection_include.
     */
    public static final int item_card_collection_include = com.prisario.kurashicom.R.layout.item_card_collection_include;
    public static final int pribeVik = com.prisario.kurashicom.R.layout.fragment_store_gift;
    public static final int secondScreenOnboarding = com.prisario.kurashicom.R.layout.fragment_second_onboarding;
    public static final int simpleTextLayout = com.prisario.kurashicom.R.layout.item_load_more;
}
