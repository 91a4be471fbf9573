/*
 * Holds the spacing and width dimensions for items of horizontal lists. It sits in a package apart
 * from app.res, which has its own DimenIds.
 */
package app.resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int horizontalItemSpace = com.prisario.kurashicom.R.dimen.horizontalItemSpace;
    public static final int horizontalItemWidth = com.prisario.kurashicom.R.dimen.horizontalItemWidth;
}
