/*
 * Holds four drawable ids that are loaded as drawables, for example with setImageResource or
 * setBackgroundResource. The field names are the camel-case forms of the file names.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_flag_off = com.prisario.kurashicom.R.drawable.ic_flag_off;
    public static final int ic_flag_on = com.prisario.kurashicom.R.drawable.ic_flag_on;
    public static final int idleBackground = com.prisario.kurashicom.R.drawable.idle_background;
    public static final int loadingBackground = com.prisario.kurashicom.R.drawable.loading_background;
}
