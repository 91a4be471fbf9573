/*
 * Abstract binding for a screen made of a custom recycler view, an included header layout and an
 * included empty-state layout, plus a bindable view model. A subclass passes the three views to
 * the constructor, which stores each one in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class MovieTitleListBinding2 extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel viewModel;
    // views
    @NonNull
    public final app.databinding.ClickableTextBinding emptyState;
    @NonNull
    public final app.databinding.EmptyViewBinding headerLayout;
    @NonNull
    public final com.prisario.kurashicom.ui.widgets.CustomRecyclerView recyclerView;

    /**
     * Arguments arrive as recycler, then header, then empty state, which differs from the order of
     * the field declarations. Callers must follow the parameter order.
     */
    protected MovieTitleListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.prisario.kurashicom.ui.widgets.CustomRecyclerView recyclerView
            , app.databinding.EmptyViewBinding headerLayout
            , app.databinding.ClickableTextBinding emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.emptyState = emptyState;
    }
}
