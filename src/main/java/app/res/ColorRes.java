/*
 * Despite its name, holds both colour and drawable ids: defaultColor and highlightColor are
 * colours, while dividerColor and inisialScreen are drawables.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorRes {
    /**
     * No instances; constants only.
     */
    private ColorRes() {
    }

    public static final int defaultColor = com.prisario.kurashicom.R.color.defaultColor;
    /** DividerItemDecoration needs a drawable with a height. */
    public static final int dividerColor = com.prisario.kurashicom.R.drawable.divider_color;
    public static final int highlightColor = com.prisario.kurashicom.R.color.highlightColor;
    /** Loaded with Glide asGif. */
    public static final int inisialScreen = com.prisario.kurashicom.R.drawable.inisial_screen;
}
