/*
 * Holds two color ids that are separate from the res package's color holders; read them with a
 * color getter.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int badgeItemBackground = com.prisario.kurashicom.R.color.badgeItemBackground;
    public static final int itemBackground = com.prisario.kurashicom.R.color.itemBackground;
}
