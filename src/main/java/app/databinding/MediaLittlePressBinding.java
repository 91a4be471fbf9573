/*
 * Declares the abstract binding for a media list screen: an included EmptyViewBinding and a
 * recycler view, plus a bindable view model that subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_little_press.MediaLittlePressViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class MediaLittlePressBinding extends ViewDataBinding {

    /**
     * This is a nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final EmptyViewBinding includeList;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @Bindable
    protected MediaLittlePressViewModel mViewModel;
    protected MediaLittlePressBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyViewBinding includeList, CustomRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeList = includeList;
        this.recyclerView = recyclerView;
    }
}
