/*
 * Holds the recycler view of the bookmarks movie layout and its bindable view model;
 * RecyclerBindingImpl supplies the view and binds the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie.BookmarksMovieViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    /**
     * Written by RecyclerBindingImpl.setViewModel; protected so only subclasses touch it.
     */
    @Bindable
    protected BookmarksMovieViewModel mViewModel;
    @NonNull public final CustomRecyclerView recyclerView;
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CustomRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
