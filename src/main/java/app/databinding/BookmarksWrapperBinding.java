/*
 * Abstract data binding base for a layout whose only bound child view is a FrameLayout. Subclasses
 * pass that view into the constructor and keep their view model in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksWrapperViewModel;

public abstract class BookmarksWrapperBinding extends ViewDataBinding {

    protected BookmarksWrapperViewModel mViewModel;
    @NonNull
    public final FrameLayout container;

    protected BookmarksWrapperBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
