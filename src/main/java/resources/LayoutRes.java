/*
 * Holds two layout ids; empty_view_in_list equals resources.LayoutIds.emptyViewInList.
 */
package resources;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int empty_view_in_list = com.prisario.kurashicom.R.layout.empty_view_in_list;
    public static final int mini_audio = com.prisario.kurashicom.R.layout.mini_audio;
}
