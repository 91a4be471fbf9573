/*
 * Abstract binding whose only view is a FrameLayout container; it holds a MediaWrapperViewModel
 * that MediaWrapperBindingImpl sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.MediaWrapperViewModel;

public abstract class MediaWrapperBinding extends ViewDataBinding {

    protected MediaWrapperViewModel viewModel;
    public final FrameLayout container;

    protected MediaWrapperBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
