/*
 * Holds dimension ids that are turned into pixels from the device density when read.
 * getDimensionPixelSize rounds to whole pixels, which suits widths and spacing; getDimension keeps
 * the fraction, which a radius may need.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int blockItemWidth = com.prisario.kurashicom.R.dimen.blockItemWidth;
    public static final int card_image_radius = com.prisario.kurashicom.R.dimen.card_image_radius;
    public static final int carouselItemWidth = com.prisario.kurashicom.R.dimen.carouselItemWidth;
    public static final int imageTextDimension = com.prisario.kurashicom.R.dimen.imageTextDimension;
    /**
     * This is a different resource from res.DimenIds.ITEM_SPACING.
     */
    public static final int itemSpacing = com.prisario.kurashicom.R.dimen.itemSpacing;
    public static final int popup_image_radius = com.prisario.kurashicom.R.dimen.popup_image_radius;
    public static final int productImageDimension = com.prisario.kurashicom.R.dimen.productImageDimension;
    public static final int thumbnailRadius = com.prisario.kurashicom.R.dimen.thumbnailRadius;
}
