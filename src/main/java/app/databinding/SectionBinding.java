/*
 * Holds a section item: a LinearLayout container and a nested ArticleItemBinding as its header,
 * plus an ObservableViewHolder variable. inflate() builds it from R.layout.item_audio_list and
 * casts the result. The constructor stores the container and the header binding that a subclass
 * supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.R;
import app.product.viewholder.ObservableViewHolder;

public abstract class SectionBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    /**
     * This is a binding for an included layout, not a view; the header's views are reached through
     * it.
     */
    public final ArticleItemBinding header;

    // variables
    protected ObservableViewHolder mViewModel;


    protected SectionBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ArticleItemBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
    }

    public static SectionBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
        ) {
        // The shorter overload passes the default bindingComponent.
        return inflate
            (
                inflater
                , root
                , attachToRoot
                , androidx.databinding.DataBindingUtil.getDefaultComponent()
            );
    }

    /**
     * attachToRoot true appends the inflated view to root; false uses root, if given, only for
     * layout parameters.
     */
    public static SectionBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast holds only while R.layout.item_audio_list maps to a SectionBinding; any other layout
        // throws ClassCastException.
        return (SectionBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.item_audio_list
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
