/*
 * Abstract binding base that stores an included TitleSubtitleBinding and two lists as public final
 * fields. A protected @Bindable view model field is left for subclasses to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class SearchMovieBindingBase extends ViewDataBinding {

    @Bindable
    protected SearchMovieViewModel viewModel;

    @NonNull
    public final TitleSubtitleBinding includedHeader;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final CustomRecyclerView movieList;

    protected SearchMovieBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TitleSubtitleBinding includedHeader,
            RecyclerView resultsList,
            CustomRecyclerView movieList
    ) {
        // The two lists are kept apart: resultsList is typed as the library RecyclerView and
        // movieList as CustomRecyclerView. The base class is set up before they are stored.
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.resultsList = resultsList;
        this.movieList = movieList;
    }
}
