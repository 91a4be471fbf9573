/*
 * Holds two drawable ids; both are loaded as drawables, for example with setImageResource.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int btn_forward_active = com.prisario.kurashicom.R.drawable.btn_forward_active;
    public static final int btn_forward_inactive = com.prisario.kurashicom.R.drawable.btn_forward_inactive;
}
