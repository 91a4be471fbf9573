package res;

/**
 * Resource ids the code reads as R.<kind>.x through this package; each equals the generated R
 * field. A few layout names are the screen or list names the code uses for a layout file of
 * another name; each of those equals the layout the mapper binds for it.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int bookmarks_product_image = com.prisario.kurashicom.R.id.bookmarks_product_image;
        public static final int btnEmptyProductSearch = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
        public static final int check_box = com.prisario.kurashicom.R.id.check_box;
        public static final int closeButton = com.prisario.kurashicom.R.id.closeButton;
        public static final int collapsing_toolbar = com.prisario.kurashicom.R.id.collapsing_toolbar;
        public static final int constraintLayout = com.prisario.kurashicom.R.id.constraintLayout;
        public static final int description_text_view = com.prisario.kurashicom.R.id.description_text_view;
        public static final int image1 = com.prisario.kurashicom.R.id.image1;
        public static final int image2 = com.prisario.kurashicom.R.id.image2;
        public static final int image3 = com.prisario.kurashicom.R.id.image3;
        public static final int image4 = com.prisario.kurashicom.R.id.image4;
        public static final int image5 = com.prisario.kurashicom.R.id.image5;
        public static final int image6 = com.prisario.kurashicom.R.id.image6;
        public static final int image7 = com.prisario.kurashicom.R.id.image7;
        public static final int image8 = com.prisario.kurashicom.R.id.image8;
        public static final int imageView = com.prisario.kurashicom.R.id.imageView;
        public static final int linearLayout = com.prisario.kurashicom.R.id.linearLayout;
        public static final int policy_1 = com.prisario.kurashicom.R.id.policy_1;
        public static final int policy_2 = com.prisario.kurashicom.R.id.policy_2;
        public static final int recycler = com.prisario.kurashicom.R.id.recycler;
        public static final int recycler_view = com.prisario.kurashicom.R.id.recycler_view;
        public static final int share_option_container = com.prisario.kurashicom.R.id.share_option_container;
        public static final int tab_layout = com.prisario.kurashicom.R.id.tab_layout;
        public static final int textClock = com.prisario.kurashicom.R.id.textClock;
        public static final int title = com.prisario.kurashicom.R.id.title;
        public static final int title_text_view = com.prisario.kurashicom.R.id.title_text_view;
        public static final int title_view = com.prisario.kurashicom.R.id.title_view;
        public static final int txt_search = com.prisario.kurashicom.R.id.txtSearch;
        public static final int view_pager = com.prisario.kurashicom.R.id.view_pager;
        public static final int webView = com.prisario.kurashicom.R.id.webView;
    }

    public static final class layout {
        private layout() {
        }

        public static final int content = com.prisario.kurashicom.R.layout.item_home_list;
        public static final int content_view = com.prisario.kurashicom.R.layout.item_search_history;
        public static final int empty_view_search = com.prisario.kurashicom.R.layout.empty_view_search;
        public static final int fragment_first_screen_onboarding = com.prisario.kurashicom.R.layout.fragment_first_onboarding;
        public static final int fragment_search = com.prisario.kurashicom.R.layout.fragment_search;
        public static final int fragment_store_free_shipping = com.prisario.kurashicom.R.layout.fragment_store_free_shipping;
        public static final int header_search = com.prisario.kurashicom.R.layout.header_search;
        public static final int layout_ratio_image = com.prisario.kurashicom.R.layout.item_media_feature_detail;
        public static final int movie_title_list = com.prisario.kurashicom.R.layout.fragment_movie_title_list;
        public static final int search_audio = com.prisario.kurashicom.R.layout.fragment_search_audio;
        public static final int store = com.prisario.kurashicom.R.layout.fragment_store;
    }

    public static final class color {
        private color() {
        }

        public static final int backgroundActive = com.prisario.kurashicom.R.color.backgroundActive;
        public static final int backgroundDefault = com.prisario.kurashicom.R.color.backgroundDefault;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int divider_movie_title = com.prisario.kurashicom.R.drawable.divider_movie_title;
    }

    public static final class string {
        private string() {
        }

        public static final int button_go_to_audio_list = com.prisario.kurashicom.R.string.button_go_to_audio_list;
        public static final int empty_search_audio_message = com.prisario.kurashicom.R.string.empty_search_audio_message;
        public static final int free_shipping_product_list = com.prisario.kurashicom.R.string.free_shipping_product_list;
        public static final int header_movie_title_list = com.prisario.kurashicom.R.string.header_movie_title_list;
        public static final int title_format = com.prisario.kurashicom.R.string.title_format;
        public static final int title_movie_title_list = com.prisario.kurashicom.R.string.title_movie_title_list;
        public static final int title_search_audio_default = com.prisario.kurashicom.R.string.title_search_audio_default;
    }

    public static final class array {
        private array() {
        }

        public static final int title_search = com.prisario.kurashicom.R.array.title_search;
        public static final int title_tab_shop_new = com.prisario.kurashicom.R.array.title_tab_shop_new;
    }
}
