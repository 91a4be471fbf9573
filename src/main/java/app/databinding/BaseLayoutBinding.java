/*
 * Abstract base binding whose subclass constructor supplies a title text view and an icon image
 * view, both kept final for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.shareoption.ShareAppAdapter;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final CustomTextView titleView;
    public final AppCompatImageView iconView;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleView, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /**
     * Bound-variable slot: nothing in this class reads or assigns it, so subclasses own that.
     */
    protected ShareAppAdapter.ShareAppViewHolder viewModel;
}
