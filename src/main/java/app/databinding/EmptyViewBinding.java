/*
 * Holds the single text view of the empty-list layout for subclasses; the base declares no
 * variable, so it binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * The empty-list view: one text, with no variables.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
    public final CustomTextView title;

    protected EmptyViewBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
