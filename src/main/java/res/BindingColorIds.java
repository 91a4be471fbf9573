/*
 * Despite the class name, every field holds a drawable id, so each one is loaded as a drawable,
 * for example with ContextCompat.getDrawable or an image loader, never with a color getter. The
 * private constructor keeps the class to its static fields.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class BindingColorIds {
    private BindingColorIds() {
    }

    public static final int dialogBackground = com.prisario.kurashicom.R.drawable.dialog_background;
    public static final int emptyAudioBookmarksBackground = com.prisario.kurashicom.R.drawable.empty_audio_bookmarks_background;
    public static final int ic_bookmark_off = com.prisario.kurashicom.R.drawable.ic_bookmark_off;
    public static final int ic_bookmark_on = com.prisario.kurashicom.R.drawable.ic_bookmark_on;
    public static final int ic_new = com.prisario.kurashicom.R.drawable.ic_new;
    public static final int icPause = com.prisario.kurashicom.R.drawable.ic_pause;
    public static final int icPlay = com.prisario.kurashicom.R.drawable.ic_play;
    /** Loaded with Glide asGif. */
    public static final int loadingImage = com.prisario.kurashicom.R.drawable.loading_image;
    public static final int notificationIcon = com.prisario.kurashicom.R.drawable.ic_notification;
    public static final int productsIcon = com.prisario.kurashicom.R.drawable.products_icon;
    public static final int stateOff = com.prisario.kurashicom.R.drawable.state_off;
    public static final int stateOn = com.prisario.kurashicom.R.drawable.state_on;
    public static final int tabSelectedBackground = com.prisario.kurashicom.R.drawable.background_tab_selected;
}
