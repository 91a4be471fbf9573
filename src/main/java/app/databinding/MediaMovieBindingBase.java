/*
 * Abstract binding base that stores an included EmptyViewBinding and a recycler view as public
 * final fields. A protected @Bindable view model field is left for subclasses to assign.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_movie.MediaMovieViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

/**
 * Holds the view model, an included EmptyViewBinding and the list. Subclasses pass these
 * from their own binding slots.
 */
public abstract class MediaMovieBindingBase extends ViewDataBinding {

    @Bindable
    protected MediaMovieViewModel viewModel;

    @NonNull
    public final EmptyViewBinding includedTabs;

    @NonNull
    public final CustomRecyclerView recyclerView;

    protected MediaMovieBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EmptyViewBinding includedTabs,
            CustomRecyclerView recyclerView
    ) {
        // The base class first records root and how many observable fields the subclass watches;
        // both references are then kept exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.includedTabs = includedTabs;
        this.recyclerView = recyclerView;
    }
}
