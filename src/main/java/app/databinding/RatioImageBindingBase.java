/*
 * Stores a movie title row's single ratio image as a public field and holds the protected
 * movietitle.ArticleViewHolder slot for a subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with LayoutIds.ITEM_MOVIE_LIST_TITLE. The three-argument form
 * only adds the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import movietitle.ArticleViewHolder;
import res.LayoutIds;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;

/**
 * One ratio image of a movie title list row, bound from a movietitle.ArticleViewHolder.
 */
public abstract class RatioImageBindingBase extends ViewDataBinding {
    // views
    public final CustomRatioImage ratioImage;

    // variables
    protected ArticleViewHolder viewModel;


    protected RatioImageBindingBase(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomRatioImage ratioImage
    ) {
        // localFieldCount is the number of observed slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioImage = ratioImage;
    }

    public static RatioImageBindingBase inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
        ) {
        // DataBindingUtil.getDefaultComponent returns the app-wide component, or null if none was
        // set.
        return inflate
            (
                inflater
                , root
                , attachToRoot
                , androidx.databinding.DataBindingUtil.getDefaultComponent()
            );
    }

    public static RatioImageBindingBase inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast throws ClassCastException unless that layout's binding is a subclass of this
        // type.
        return (RatioImageBindingBase) ViewDataBinding.inflateInternal
            (
                inflater
                , LayoutIds.ITEM_MOVIE_LIST_TITLE
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
