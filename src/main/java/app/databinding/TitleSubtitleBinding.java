package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Holds the title and subtitle views and the search button of this layout. Subclasses fill them from the mapped views.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull public final CustomTextView titleView;
    @NonNull public final CustomTextView subtitleView;
    @NonNull public final CustomTextView btnEmptyProductSearch;
    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomTextView titleView, CustomTextView subtitleView,
                                   CustomTextView btnEmptyProductSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.btnEmptyProductSearch = btnEmptyProductSearch;
    }
}
