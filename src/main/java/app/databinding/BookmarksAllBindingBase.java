/*
 * Abstract binding base that receives one recycler view from a concrete subclass and keeps it as a
 * public final field. It also holds a protected @Bindable view model field that subclasses assign.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all.BookMarksAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class BookmarksAllBindingBase extends ViewDataBinding {

    @Bindable
    protected BookMarksAllViewModel viewModel;

    @NonNull
    public final CustomRecyclerView recyclerView;

    protected BookmarksAllBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomRecyclerView recyclerView
    ) {
        // localFieldCount is how many observable fields the subclass watches, and it is passed to
        // the base unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
