/*
 * Holds one CustomTextView label and an ObservableViewHolder variable for a single-text item.
 * inflate() creates it from R.layout.item_home_notice and casts the binding produced; the
 * constructor keeps only the label.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.R;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import app.product.viewholder.ObservableViewHolder;

public abstract class SingleTextBinding extends ViewDataBinding {
    // views
    public final CustomTextView label;

    // variables
    protected ObservableViewHolder mViewModel;


    /**
     * The label is stored as passed, and localFieldCount goes straight to ViewDataBinding.
     */
    protected SingleTextBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public static SingleTextBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
        ) {
        // Delegates with the default bindingComponent.
        return inflate
            (
                inflater
                , root
                , attachToRoot
                , androidx.databinding.DataBindingUtil.getDefaultComponent()
            );
    }

    /**
     * When attachToRoot is true the view is added to root; when it is false, root only lends
     * layout parameters and may be null.
     */
    public static SingleTextBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast holds only while R.layout.item_home_notice maps to a SingleTextBinding; otherwise
        // ClassCastException.
        return (SingleTextBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.item_home_notice
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
