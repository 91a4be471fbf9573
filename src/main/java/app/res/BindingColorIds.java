/*
 * Exposes two background drawables, one colour and two sound icons as int constants, mixing
 * resource kinds in one class.
 */
package app.res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class BindingColorIds {
    /**
     * Never instantiated; only the constants are used.
     */
    private BindingColorIds() {
    }

    public static final int activeBackground = com.prisario.kurashicom.R.drawable.active_background;
    public static final int inactiveBackground = com.prisario.kurashicom.R.drawable.inactive_background;
    /** Stored next to ColorRes.linkHeaderBackground, a colour. */
    public static final int sectionHeaderBackground = com.prisario.kurashicom.R.color.sectionHeaderBackground;
    public static final int SOUND_OFF_ICON = com.prisario.kurashicom.R.drawable.ic_sound_off;
    public static final int SOUND_ON_ICON = com.prisario.kurashicom.R.drawable.ic_sound_on;
}
