/*
 * Exposes view ids from several layouts as int constants. Code can use these names to find views
 * or to match click targets.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int appBarLayout = com.prisario.kurashicom.R.id.appBarLayout;
    public static final int captionTextView = com.prisario.kurashicom.R.id.captionTextView;
    public static final int description_text = com.prisario.kurashicom.R.id.description_text;
    public static final int divider_line = com.prisario.kurashicom.R.id.divider_line;
    public static final int dividerView = com.prisario.kurashicom.R.id.dividerView;
    /**
     * The dob_ ids from here through dob_title_text belong to one group with a shared prefix:
     * cancel and ok texts, a close image, an icon, a message, a spinner and a title.
     */
    public static final int dob_cancel_text = com.prisario.kurashicom.R.id.dob_cancel_text;
    public static final int dob_close_image = com.prisario.kurashicom.R.id.dob_close_image;
    public static final int dob_icon_image = com.prisario.kurashicom.R.id.dob_icon_image;
    public static final int dob_message_text = com.prisario.kurashicom.R.id.dob_message_text;
    public static final int dob_ok_text = com.prisario.kurashicom.R.id.dob_ok_text;
    public static final int dob_spinner = com.prisario.kurashicom.R.id.dob_spinner;
    public static final int dob_title_text = com.prisario.kurashicom.R.id.dob_title_text;
    /**
     * first_image and second_image are a pair, as are the primary and secondary detail and info
     * layouts below; code that fills one of a pair usually reads its partner too.
     */
    public static final int first_image = com.prisario.kurashicom.R.id.first_image;
    public static final int gif_view = com.prisario.kurashicom.R.id.gif_view;
    public static final int horizontal_recycler = com.prisario.kurashicom.R.id.horizontal_recycler;
    public static final int icon_image = com.prisario.kurashicom.R.id.icon_image;
    public static final int label_text = com.prisario.kurashicom.R.id.label_text;
    public static final int labelTextView = com.prisario.kurashicom.R.id.labelTextView;
    public static final int pause_button = com.prisario.kurashicom.R.id.pause_button;
    public static final int player_view = com.prisario.kurashicom.R.id.player_view;
    public static final int primaryDetailLayout = com.prisario.kurashicom.R.id.primaryDetailLayout;
    public static final int primaryInfoLayout = com.prisario.kurashicom.R.id.primaryInfoLayout;
    public static final int second_image = com.prisario.kurashicom.R.id.second_image;
    public static final int secondaryDetailLayout = com.prisario.kurashicom.R.id.secondaryDetailLayout;
    public static final int secondaryInfoLayout = com.prisario.kurashicom.R.id.secondaryInfoLayout;
    public static final int subtitle_text = com.prisario.kurashicom.R.id.subtitle_text;
    public static final int tabLayout = com.prisario.kurashicom.R.id.tabLayout;
    public static final int title_text = com.prisario.kurashicom.R.id.title_text;
    public static final int viewPager = com.prisario.kurashicom.R.id.viewPager;
    /**
     * Two button ids. HistoryTabFragment matches the empty-search button through
     * R.id.btnEmptyProductSearch, which holds the same value as this constant.
     */
    public static final int btnGoToApp = com.prisario.kurashicom.R.id.btnGoToApp;
    public static final int btnEmptyProductSearch = com.prisario.kurashicom.R.id.btnEmptyProductSearch;
}
