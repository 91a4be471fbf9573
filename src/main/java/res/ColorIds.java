/*
 * Holds the black and white color ids, which are read with a color getter such as
 * ContextCompat.getColor.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int black = com.prisario.kurashicom.R.color.black;
    public static final int white = com.prisario.kurashicom.R.color.white;
}
