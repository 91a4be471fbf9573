/*
 * Holds the views of a card item: one CustomRatioImage inside a LinearLayout container, and a
 * BlockImageViewHolder variable for subclasses to bind. inflate() creates it from
 * R.layout.item_store_card_gift and casts the binding returned. The constructor only keeps the two
 * views that a subclass passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.R;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import app.pribevik.BlockImageViewHolder;

public abstract class RatioImageBinding2 extends ViewDataBinding {
    // views
    public final CustomRatioImage image;
    public final LinearLayout container;

    // variables
    protected BlockImageViewHolder mViewModel;


    /**
     * The image comes first, then the container; each is stored without checks in the field of the
     * same name.
     */
    protected RatioImageBinding2(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomRatioImage image
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }

    public static RatioImageBinding2 inflate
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
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static RatioImageBinding2 inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // R.layout.item_store_card_gift must map to a RatioImageBinding2, or the cast throws
        // ClassCastException.
        return (RatioImageBinding2) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.item_store_card_gift
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
