/*
 * Base binding for the movie title detail layout, exposing a poster image, a list, a title text, a
 * divider and a nested header binding of type EmptyViewBinding. All are final fields set once by
 * the constructor after ViewDataBinding is initialised, and a MovieTitleDetailViewModel waits in
 * mViewModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class AbstractMovieTitleDetailBinding extends ViewDataBinding {
    protected MovieTitleDetailViewModel mViewModel;
    public final EmptyViewBinding includedHeader;
    public final AppCompatImageView posterImage;
    public final CustomRecyclerView recyclerView;
    public final CustomTextView titleText;
    public final View divider;

    protected AbstractMovieTitleDetailBinding(Object bindingComponent, View root, int localFieldCount
        , EmptyViewBinding includedHeader
        , AppCompatImageView posterImage
        , CustomRecyclerView recyclerView
        , CustomTextView titleText
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.posterImage = posterImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }
}
