/*
 * Holds two color ids, which are read with a color getter such as ContextCompat.getColor.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int card_background = com.prisario.kurashicom.R.color.card_background;
    public static final int card_background_highlight = com.prisario.kurashicom.R.color.card_background_highlight;
}
