package app;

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

        public static final int appBarLayout = com.prisario.kurashicom.R.id.appBarLayout;
        public static final int arrowLayout = com.prisario.kurashicom.R.id.arrowLayout;
        public static final int audioProgressBar = com.prisario.kurashicom.R.id.audioProgressBar;
        public static final int audioText = com.prisario.kurashicom.R.id.audioText;
        public static final int backgroundView = com.prisario.kurashicom.R.id.backgroundView;
        public static final int bottomOverlay = com.prisario.kurashicom.R.id.bottomOverlay;
        public static final int btnEmptyProductSearch = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
        public static final int btnSetting = com.prisario.kurashicom.R.id.btnSetting;
        public static final int btn_close = com.prisario.kurashicom.R.id.btn_close;
        public static final int btn_empty_product_search = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
        public static final int closeBtn = com.prisario.kurashicom.R.id.closeBtn;
        public static final int constraintContainer = com.prisario.kurashicom.R.id.constraintContainer;
        public static final int contentText = com.prisario.kurashicom.R.id.contentText;
        public static final int controlLayout = com.prisario.kurashicom.R.id.controlLayout;
        public static final int dateText = com.prisario.kurashicom.R.id.dateText;
        public static final int diagnosisText = com.prisario.kurashicom.R.id.diagnosisText;
        public static final int divider = com.prisario.kurashicom.R.id.divider;
        public static final int dividerView = com.prisario.kurashicom.R.id.dividerView;
        public static final int emptyText = com.prisario.kurashicom.R.id.emptyText;
        public static final int endImage = com.prisario.kurashicom.R.id.endImage;
        public static final int frameContainer = com.prisario.kurashicom.R.id.frameContainer;
        public static final int goToFavoriteBtn = com.prisario.kurashicom.R.id.goToFavoriteBtn;
        public static final int headerImage = com.prisario.kurashicom.R.id.headerImage;
        public static final int highlightView = com.prisario.kurashicom.R.id.highlightView;
        public static final int imagePopup = com.prisario.kurashicom.R.id.imagePopup;
        public static final int imageView = com.prisario.kurashicom.R.id.imageView;
        public static final int infoText = com.prisario.kurashicom.R.id.infoText;
        public static final int lineView = com.prisario.kurashicom.R.id.lineView;
        public static final int messageText = com.prisario.kurashicom.R.id.messageText;
        public static final int nested = com.prisario.kurashicom.R.id.nested;
        public static final int onboardingTabLayout = com.prisario.kurashicom.R.id.onboardingTabLayout;
        public static final int onboardingViewPager = com.prisario.kurashicom.R.id.onboardingViewPager;
        public static final int playLayout = com.prisario.kurashicom.R.id.playLayout;
        public static final int policyView = com.prisario.kurashicom.R.id.policyView;
        public static final int recyclerView = com.prisario.kurashicom.R.id.recyclerView;
        public static final int replayLayout = com.prisario.kurashicom.R.id.replayLayout;
        public static final int scroll = com.prisario.kurashicom.R.id.scroll;
        public static final int searchConditionText = com.prisario.kurashicom.R.id.searchConditionText;
        public static final int seekBar = com.prisario.kurashicom.R.id.seekBar;
        public static final int startImage = com.prisario.kurashicom.R.id.startImage;
        public static final int tabLayout = com.prisario.kurashicom.R.id.tabLayout;
        public static final int textSeeMore = com.prisario.kurashicom.R.id.textSeeMore;
        public static final int timeText = com.prisario.kurashicom.R.id.timeText;
        public static final int titleText = com.prisario.kurashicom.R.id.titleText;
        public static final int topLayout = com.prisario.kurashicom.R.id.topLayout;
        public static final int topOverlay = com.prisario.kurashicom.R.id.topOverlay;
        public static final int txtEdit = com.prisario.kurashicom.R.id.txtEdit;
        public static final int txt_all_check = com.prisario.kurashicom.R.id.txt_all_check;
        public static final int typeTabsView = com.prisario.kurashicom.R.id.typeTabsView;
        public static final int viewLaw = com.prisario.kurashicom.R.id.viewLaw;
        public static final int viewLicense = com.prisario.kurashicom.R.id.viewLicense;
        public static final int viewPager = com.prisario.kurashicom.R.id.viewPager;
        public static final int viewPrivacy = com.prisario.kurashicom.R.id.viewPrivacy;
        public static final int viewTerm = com.prisario.kurashicom.R.id.viewTerm;
        public static final int webView = com.prisario.kurashicom.R.id.webView;
    }

    public static final class layout {
        private layout() {
        }

        public static final int article_story_group = com.prisario.kurashicom.R.layout.fragment_article_story_group;
        public static final int audio_title_detail = com.prisario.kurashicom.R.layout.fragment_audio_title_detail;
        public static final int brand_fragment = com.prisario.kurashicom.R.layout.fragment_search_article;
        public static final int dialog_onboarding = com.prisario.kurashicom.R.layout.fragment_onboarding;
        public static final int empty_view_in_list = com.prisario.kurashicom.R.layout.empty_view_in_list;
        public static final int fragment_article_default_detail = com.prisario.kurashicom.R.layout.fragment_search_article_default_detail;
        public static final int fragment_search_all = com.prisario.kurashicom.R.layout.fragment_search_all;
        public static final int fragment_store_category = com.prisario.kurashicom.R.layout.fragment_store_category;
        public static final int header = com.prisario.kurashicom.R.layout.header;
        public static final int horizontal_list = com.prisario.kurashicom.R.layout.item_home_list_carousel;
        public static final int image_pair = com.prisario.kurashicom.R.layout.item_movie_title;
        public static final int item_list_include = com.prisario.kurashicom.R.layout.item_list_include;
        public static final int item_menu_include = com.prisario.kurashicom.R.layout.item_menu_include;
        public static final int layout = com.prisario.kurashicom.R.layout.layout;
        public static final int list = com.prisario.kurashicom.R.layout.custom_recycler_view;
        public static final int media_audio = com.prisario.kurashicom.R.layout.fragment_media_audio;
        public static final int navigation = com.prisario.kurashicom.R.layout.item_search_movie;
        public static final int notification = com.prisario.kurashicom.R.layout.fragment_slidebar_notification;
        public static final int policy = com.prisario.kurashicom.R.layout.fragment_slidebar_policy;
        public static final int popup_player = com.prisario.kurashicom.R.layout.dialog_popup;
        public static final int products_list = com.prisario.kurashicom.R.layout.modal_add_to_card;
        public static final int ratio_image = com.prisario.kurashicom.R.layout.item_store_card_gift;
        public static final int screen_content = com.prisario.kurashicom.R.layout.item_bookmarks_audio;
        public static final int screen_with_header = com.prisario.kurashicom.R.layout.item_home_carousel;
        public static final int section = com.prisario.kurashicom.R.layout.item_audio_list;
        public static final int simple_container = com.prisario.kurashicom.R.layout.item_product_card_collection;
        public static final int single_text = com.prisario.kurashicom.R.layout.item_home_notice;
        public static final int static_web_view = com.prisario.kurashicom.R.layout.fragment_web_view_static;
        public static final int store_screen_fragment = com.prisario.kurashicom.R.layout.item_store_title_category;
        public static final int text_pair = com.prisario.kurashicom.R.layout.item_header_audio_title_detail;
        public static final int update_urls = com.prisario.kurashicom.R.layout.fragment_update_urls;
    }

    public static final class color {
        private color() {
        }

        public static final int bg_popup_dialog = com.prisario.kurashicom.R.color.bg_popup_dialog;
        public static final int bg_popup_setting_notification = com.prisario.kurashicom.R.color.bg_popup_setting_notification;
        public static final int category_item_background = com.prisario.kurashicom.R.color.category_item_background;
        public static final int color_menu_sale = com.prisario.kurashicom.R.color.color_menu_sale;
        public static final int color_seasonal = com.prisario.kurashicom.R.color.color_seasonal;
        public static final int content_list_bg = com.prisario.kurashicom.R.color.content_list_bg;
        public static final int empty_list_bg = com.prisario.kurashicom.R.color.empty_list_bg;
        public static final int onboarding_dialog_background = com.prisario.kurashicom.R.color.onboarding_dialog_background;
        public static final int text_tertiary = com.prisario.kurashicom.R.color.text_tertiary;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int audio_thumbnail_dimen = com.prisario.kurashicom.R.dimen.audio_thumbnail_dimen;
        public static final int borderWidth = com.prisario.kurashicom.R.dimen.borderWidth;
        public static final int cornerBorder = com.prisario.kurashicom.R.dimen.cornerBorder;
        public static final int large_margin_bigger = com.prisario.kurashicom.R.dimen.large_margin_bigger;
        public static final int media_item_image_dimen = com.prisario.kurashicom.R.dimen.media_item_image_dimen;
        public static final int tab_padding = com.prisario.kurashicom.R.dimen.tab_padding;
        public static final int tab_side_padding = com.prisario.kurashicom.R.dimen.tab_side_padding;
        public static final int timer_width_large = com.prisario.kurashicom.R.dimen.timer_width_large;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int background_tab_selected = com.prisario.kurashicom.R.drawable.background_tab_selected;
        public static final int category_item_icon = com.prisario.kurashicom.R.drawable.category_item_icon;
        public static final int ic_audio_state_off = com.prisario.kurashicom.R.drawable.ic_audio_state_off;
        public static final int ic_audio_state_on = com.prisario.kurashicom.R.drawable.ic_audio_state_on;
    }

    public static final class string {
        private string() {
        }

        public static final int category_article = com.prisario.kurashicom.R.string.category_article;
        public static final int description_not_found = com.prisario.kurashicom.R.string.description_not_found;
        public static final int empty_product_search_button = com.prisario.kurashicom.R.string.empty_product_search_button;
        public static final int empty_search_result_message = com.prisario.kurashicom.R.string.empty_search_result_message;
        public static final int go_to_media = com.prisario.kurashicom.R.string.go_to_media;
        public static final int header_enter_new_password = com.prisario.kurashicom.R.string.header_enter_new_password;
        public static final int label_media_list = com.prisario.kurashicom.R.string.label_media_list;
        public static final int new_version_title = com.prisario.kurashicom.R.string.new_version_title;
        public static final int ok = com.prisario.kurashicom.R.string.ok;
        public static final int register_err = com.prisario.kurashicom.R.string.register_err;
        public static final int setting_header_login = com.prisario.kurashicom.R.string.setting_header_login;
        public static final int setting_header_my_page = com.prisario.kurashicom.R.string.setting_header_my_page;
        public static final int title_article_default_detail = com.prisario.kurashicom.R.string.title_article_default_detail;
        public static final int title_screen_advertising_catalog = com.prisario.kurashicom.R.string.title_screen_advertising_catalog;
        public static final int title_screen_help = com.prisario.kurashicom.R.string.title_screen_help;
        public static final int title_screen_how_to_use = com.prisario.kurashicom.R.string.title_screen_how_to_use;
        public static final int title_screen_payment = com.prisario.kurashicom.R.string.title_screen_payment;
        public static final int title_screen_privacy_policy = com.prisario.kurashicom.R.string.title_screen_privacy_policy;
        public static final int title_screen_privacy_policy_company = com.prisario.kurashicom.R.string.title_screen_privacy_policy_company;
        public static final int title_screen_question = com.prisario.kurashicom.R.string.title_screen_question;
        public static final int title_search_all_default = com.prisario.kurashicom.R.string.title_search_all_default;
        public static final int txt_distance_suffix = com.prisario.kurashicom.R.string.txt_distance_suffix;
        public static final int update_success = com.prisario.kurashicom.R.string.update_success;
    }

    public static final class style {
        private style() {
        }

        public static final int BottomSheetDialogTheme = com.prisario.kurashicom.R.style.BottomSheetDialogTheme;
        public static final int OnboardingDialogAnimation = com.prisario.kurashicom.R.style.OnboardingDialogAnimation;
        public static final int OnboardingDialogTheme = com.prisario.kurashicom.R.style.OnboardingDialogTheme;
    }
}
