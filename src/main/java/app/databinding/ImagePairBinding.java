/*
 * Holds the views of a two-image row: two CustomRatioImage views, each with a LinearLayout, plus a
 * MovieTitleViewHolder variable for subclasses to bind. Callers create it through inflate(), which
 * inflates R.layout.item_movie_title and casts the binding made for it. The constructor only
 * stores the views that a subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.R;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import movie.list.MovieTitleViewHolder;

public abstract class ImagePairBinding extends ViewDataBinding {
    // views
    public final CustomRatioImage leftImage;
    public final CustomRatioImage rightImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    // variables
    protected MovieTitleViewHolder mViewModel;


    /**
     * Subclasses pass the mapped views in the order left image, right image, left layout, right
     * layout, and each is stored unchanged in the field of the same name.
     */
    protected ImagePairBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomRatioImage leftImage
        , CustomRatioImage rightImage
        , LinearLayout leftLayout
        , LinearLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public static ImagePairBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
        ) {
        // This overload passes the default bindingComponent.
        return inflate
            (
                inflater
                , root
                , attachToRoot
                , androidx.databinding.DataBindingUtil.getDefaultComponent()
            );
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static ImagePairBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // R.layout.item_movie_title must map to an ImagePairBinding, or this cast throws
        // ClassCastException.
        return (ImagePairBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.item_movie_title
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
