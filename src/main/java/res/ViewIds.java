/*
 * Holds view ids that are found with findViewById or through a binding. An id finds a view only
 * inside a hierarchy whose layout declares it. Resource ids carry no type, so a view id passed to
 * a string or drawable getter compiles but fails when it runs.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int back_page_button = com.prisario.kurashicom.R.id.back_page_button;
    public static final int banner = com.prisario.kurashicom.R.id.banner;
    public static final int bookmarks_products_first_text = com.prisario.kurashicom.R.id.bookmarks_products_first_text;
    public static final int bookmarks_products_second_text = com.prisario.kurashicom.R.id.bookmarks_products_second_text;
    public static final int btn_start_app = com.prisario.kurashicom.R.id.btn_start_app;
    /**
     * cardCollection1 and cardCollection2, like the moreInfo and price pairs below, are distinct
     * ids, so each member of a pair finds its own view.
     */
    public static final int cardCollection1 = com.prisario.kurashicom.R.id.cardCollection1;
    public static final int cardCollection2 = com.prisario.kurashicom.R.id.cardCollection2;
    /**
     * Holds the same id as resources.IdRes.content_layout.
     */
    public static final int content_layout = com.prisario.kurashicom.R.id.content_layout;
    public static final int first_text = com.prisario.kurashicom.R.id.first_text;
    public static final int footer_layout = com.prisario.kurashicom.R.id.footer_layout;
    public static final int gif = com.prisario.kurashicom.R.id.gif;
    public static final int guideline_center = com.prisario.kurashicom.R.id.guideline_center;
    public static final int header_layout = com.prisario.kurashicom.R.id.header_layout;
    public static final int info_text = com.prisario.kurashicom.R.id.info_text;
    public static final int ivLoading = com.prisario.kurashicom.R.id.ivLoading;
    public static final int label_text = com.prisario.kurashicom.R.id.label_text;
    public static final int list = com.prisario.kurashicom.R.id.list;
    public static final int moreInfoCardCollection1 = com.prisario.kurashicom.R.id.moreInfoCardCollection1;
    public static final int moreInfoCardCollection2 = com.prisario.kurashicom.R.id.moreInfoCardCollection2;
    public static final int next_page_button = com.prisario.kurashicom.R.id.next_page_button;
    public static final int pinnedHiddenView = com.prisario.kurashicom.R.id.pinnedHiddenView;
    public static final int priceCardCollection1 = com.prisario.kurashicom.R.id.priceCardCollection1;
    public static final int priceCardCollection2 = com.prisario.kurashicom.R.id.priceCardCollection2;
    public static final int product_list_layout = com.prisario.kurashicom.R.id.product_list_layout;
    public static final int progress_bar = com.prisario.kurashicom.R.id.progress_bar;
    public static final int scroll_view = com.prisario.kurashicom.R.id.scroll_view;
    public static final int second_text = com.prisario.kurashicom.R.id.second_text;
    public static final int seek_bar = com.prisario.kurashicom.R.id.seek_bar;
    public static final int separator_view = com.prisario.kurashicom.R.id.separator_view;
    public static final int splash_image = com.prisario.kurashicom.R.id.splash_image;
    public static final int summary_header = com.prisario.kurashicom.R.id.summary_header;
    public static final int top_view = com.prisario.kurashicom.R.id.top_view;
    public static final int tutorial_arrow_layout = com.prisario.kurashicom.R.id.tutorial_arrow_layout;
    public static final int tutorial_content = com.prisario.kurashicom.R.id.tutorial_content;
    public static final int tutorial_first_image = com.prisario.kurashicom.R.id.tutorial_first_image;
    public static final int tutorial_first_view = com.prisario.kurashicom.R.id.tutorial_first_view;
    public static final int tutorial_header = com.prisario.kurashicom.R.id.tutorial_header;
    public static final int tutorial_second_image = com.prisario.kurashicom.R.id.tutorial_second_image;
    public static final int tutorial_second_view = com.prisario.kurashicom.R.id.tutorial_second_view;
    public static final int tutorial_text = com.prisario.kurashicom.R.id.tutorial_text;
    public static final int tutorial_third_view = com.prisario.kurashicom.R.id.tutorial_third_view;
    public static final int video = com.prisario.kurashicom.R.id.video;
    /**
     * Holds the same id as resources.IdRes.viewTooltip.
     */
    public static final int viewTooltip = com.prisario.kurashicom.R.id.viewTooltip;
    public static final int viewTutorial = com.prisario.kurashicom.R.id.viewTutorial;
    public static final int web_view = com.prisario.kurashicom.R.id.web_view;
    /**
     * Holds the same id as wa.ViewIds.btn_empty_productSearch.
     */
    public static final int btnEmptyProductSearch = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
}
