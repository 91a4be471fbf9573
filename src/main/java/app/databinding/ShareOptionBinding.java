/*
 * Abstract binding for a share-option layout. It keeps final references to a container, a title, a
 * RecyclerView, an action text and a divider, set once in the constructor, plus a protected
 * ShareOptionViewModel slot for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ShareOptionBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final CustomTextView titleText;

    protected ShareOptionViewModel mViewModel;

    public final RecyclerView recyclerViewModal;

    public final CustomTextView actionText;

    public final View divider;

    /**
     * Stores the views exactly as given; the local field count goes straight to ViewDataBinding.
     */
    protected ShareOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout container, CustomTextView titleText, RecyclerView recyclerViewModal, CustomTextView actionText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.recyclerViewModal = recyclerViewModal;
        this.actionText = actionText;
        this.divider = divider;
    }
}
