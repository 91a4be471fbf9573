/*
 * Abstract holder for the media list screen's single CustomRecyclerView and its MediaAllViewModel;
 * MediaAllBindingImpl fills the view and writes the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class MediaAllBinding extends ViewDataBinding {
    // views
    public final CustomRecyclerView recyclerView;

    // variables
    protected MediaAllViewModel mViewModel;


    protected MediaAllBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
