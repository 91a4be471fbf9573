/*
 * Dimension ids are turned into pixels at run time from the device density, so the same id gives
 * different numbers on different screens. getDimensionPixelSize rounds to an int and getDimension
 * keeps the fraction: 4dp at density 2.0 gives 8 pixels.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int arrow_arc_width = com.prisario.kurashicom.R.dimen.arrow_arc_width;
    public static final int arrow_inset = com.prisario.kurashicom.R.dimen.arrow_inset;
    public static final int audio_thumbnail_dimen = com.prisario.kurashicom.R.dimen.audio_thumbnail_dimen;
    public static final int banner_image = com.prisario.kurashicom.R.dimen.banner_image;
    public static final int border_width = com.prisario.kurashicom.R.dimen.border_width;
    public static final int card_image = com.prisario.kurashicom.R.dimen.card_image;
    public static final int carouselStartPadding = com.prisario.kurashicom.R.dimen.carouselStartPadding;
    public static final int image_card_dimen = com.prisario.kurashicom.R.dimen.image_card_dimen;
    /**
     * ITEM_SPACING and resources.DimenIds.itemSpacing name different R fields, so they can hold
     * different sizes.
     */
    public static final int ITEM_SPACING = com.prisario.kurashicom.R.dimen.ITEM_SPACING;
    public static final int lastTabMarginEnd = com.prisario.kurashicom.R.dimen.lastTabMarginEnd;
    public static final int media_corner_radius = com.prisario.kurashicom.R.dimen.media_corner_radius;
    public static final int movie_image_dimen = com.prisario.kurashicom.R.dimen.movie_image_dimen;
    public static final int popup_image_dimen = com.prisario.kurashicom.R.dimen.popup_image_dimen;
    public static final int tabMarginEnd = com.prisario.kurashicom.R.dimen.tabMarginEnd;
    /**
     * thumbnail_dimen and thumbnailDimension below are two distinct dimension resources.
     */
    public static final int thumbnail_dimen = com.prisario.kurashicom.R.dimen.thumbnail_dimen;
    public static final int thumbnailDimension = com.prisario.kurashicom.R.dimen.thumbnailDimension;
}
