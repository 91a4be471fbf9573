/*
 * Exposes the gray and yellow border colour ids as int constants.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int gray_border = com.prisario.kurashicom.R.color.gray_border;
    public static final int yellow_border = com.prisario.kurashicom.R.color.yellow_border;
}
