/*
 * Despite the class name, holds one drawable id, which loads as a drawable and not as a color.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class BindingColorIds {
    private BindingColorIds() {
    }

    public static final int emptyBookmarksBackground = com.prisario.kurashicom.R.drawable.empty_bookmarks_background;
}
