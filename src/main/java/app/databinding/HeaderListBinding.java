/*
 * Bundles the mapped views of a list screen (header, image, recycler list, title and divider) with
 * a bindable view model; a concrete subclass hands the views to the constructor and binds the
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class HeaderListBinding extends ViewDataBinding {
    @NonNull public final EmptyViewBinding header;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final CustomRecyclerView listView;
    @NonNull public final CustomTextView titleView;
    @NonNull public final View divider;
    /**
     * No getter or setter exists here, so only subclasses can read or change it.
     */
    @Bindable
    protected AllLittlePressViewModel mViewModel;
    /**
     * Stores each argument in its final field after the first three go to ViewDataBinding.
     */
    protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EmptyViewBinding header, AppCompatImageView imageView, CustomRecyclerView listView,
                                CustomTextView titleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageView = imageView;
        this.listView = listView;
        this.titleView = titleView;
        this.divider = divider;
    }
}
