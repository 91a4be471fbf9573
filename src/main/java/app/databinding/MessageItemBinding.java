/*
 * Stores a message row's single text view as a public field and holds the protected holder slot
 * that a subclass binds from. Both inflate methods chain into ViewDataBinding.inflateInternal with
 * LayoutIds.ITEM_TITLE_ARTICLE. The three-argument form only fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.article.ArticleHeaderViewHolder;
import res.LayoutIds;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * The message row of an article list, bound from an ArticleHeaderViewHolder.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
    // views
    public final CustomTextView messageText;

    // variables
    protected ArticleHeaderViewHolder itemViewModel;


    protected MessageItemBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView messageText
    ) {
        // localFieldCount is the number of observed slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    public static MessageItemBinding inflate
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

    public static MessageItemBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast throws ClassCastException unless that layout's binding is a subclass of this
        // type.
        return (MessageItemBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , LayoutIds.ITEM_TITLE_ARTICLE
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
