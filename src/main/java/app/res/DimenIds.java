/*
 * Exposes six dimension ids: carousel media heights, an image size, line spacing, and media item
 * text size and padding. These are ids, not pixel values, so a caller must resolve each one
 * through Resources before using it.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int carouselCollectionMediaHeightDefault = com.prisario.kurashicom.R.dimen.carouselCollectionMediaHeightDefault;
    public static final int carouselMediaHeightDefault = com.prisario.kurashicom.R.dimen.carouselMediaHeightDefault;
    public static final int imageDimen = com.prisario.kurashicom.R.dimen.imageDimen;
    public static final int lineSpace = com.prisario.kurashicom.R.dimen.lineSpace;
    public static final int mediaItemBodyText = com.prisario.kurashicom.R.dimen.mediaItemBodyText;
    public static final int mediaItemPadding = com.prisario.kurashicom.R.dimen.mediaItemPadding;
}
