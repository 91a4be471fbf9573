/*
 * Base binding for a layout whose only exposed view is a CustomRecyclerView. It keeps a
 * BookmarksAudioViewModel in mViewModel for subclasses to bind, and the constructor hands the
 * component, root and observed-field count to ViewDataBinding before storing the list view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio.BookmarksAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class AbstractBookmarksAudioBinding extends ViewDataBinding {
    protected BookmarksAudioViewModel mViewModel;
    public final CustomRecyclerView recyclerView;

    protected AbstractBookmarksAudioBinding(Object bindingComponent, View root, int localFieldCount
        , CustomRecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
