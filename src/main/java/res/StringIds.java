/*
 * Holds string ids that are read with getString or passed to setText(int), which looks them up in
 * the current locale's resources.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class StringIds {
    private StringIds() {
    }

    /**
     * add_to_cart and addToCart name two distinct string resources, so the two can show different
     * text.
     */
    public static final int add_to_cart = com.prisario.kurashicom.R.string.add_to_cart;
    public static final int addToCart = com.prisario.kurashicom.R.string.addToCart;
    public static final int defaultNotificationChannelId = com.prisario.kurashicom.R.string.defaultNotificationChannelId;
    public static final int emptyAudioBookmarksButton = com.prisario.kurashicom.R.string.emptyAudioBookmarksButton;
    public static final int emptyAudioBookmarksMessage = com.prisario.kurashicom.R.string.emptyAudioBookmarksMessage;
    public static final int initialTime = com.prisario.kurashicom.R.string.initialTime;
    public static final int lanlaDorLabel = com.prisario.kurashicom.R.string.lanlaDorLabel;
    public static final int mediaLittlePressTitle = com.prisario.kurashicom.R.string.mediaLittlePressTitle;
    public static final int movieTitlesHeaderEnd = com.prisario.kurashicom.R.string.movieTitlesHeaderEnd;
    public static final int movieTitlesHeaderInline = com.prisario.kurashicom.R.string.movieTitlesHeaderInline;
    public static final int not_available = com.prisario.kurashicom.R.string.not_available;
    public static final int notificationChannelName = com.prisario.kurashicom.R.string.notificationChannelName;
    public static final int notifyRestock = com.prisario.kurashicom.R.string.notifyRestock;
    public static final int productCategoriesTitle = com.prisario.kurashicom.R.string.productCategoriesTitle;
    public static final int seeAll = com.prisario.kurashicom.R.string.seeAll;
    public static final int selectVariant = com.prisario.kurashicom.R.string.selectVariant;
    /**
     * sold_out and soldOut are also two distinct string resources.
     */
    public static final int sold_out = com.prisario.kurashicom.R.string.sold_out;
    public static final int soldOut = com.prisario.kurashicom.R.string.soldOut;
    public static final int yearNotSelected = com.prisario.kurashicom.R.string.yearNotSelected;
}
