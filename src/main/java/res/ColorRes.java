/*
 * Collects color ids under the names the code uses. All but one of them are color resources and
 * are read with a color getter.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int arrow_background = com.prisario.kurashicom.R.color.arrow_background;
    public static final int background = com.prisario.kurashicom.R.color.background;
    public static final int background_active = com.prisario.kurashicom.R.color.background_active;
    public static final int background_off = com.prisario.kurashicom.R.color.background_off;
    public static final int background_on = com.prisario.kurashicom.R.color.background_on;
    public static final int colorAccent = com.prisario.kurashicom.R.color.colorAccent;
    public static final int colorActive = com.prisario.kurashicom.R.color.colorActive;
    public static final int colorInactive = com.prisario.kurashicom.R.color.colorInactive;
    public static final int colorText = com.prisario.kurashicom.R.color.colorText;
    public static final int image_border = com.prisario.kurashicom.R.color.image_border;
    public static final int linkHeaderBackground = com.prisario.kurashicom.R.color.linkHeaderBackground;
    /**
     * This field holds a drawable id, not a color. It is passed where a drawable is expected, such
     * as setBackgroundResource.
     */
    public static final int productsBackground = com.prisario.kurashicom.R.drawable.products_background;
}
