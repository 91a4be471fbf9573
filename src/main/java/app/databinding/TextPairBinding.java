/*
 * Holds a title CustomTextView and a subtitle CustomTextView with an ArticleViewHolder variable
 * for a detail header item. inflate() builds it from R.layout.item_header_audio_title_detail and
 * casts the resulting binding. The constructor stores the two text views in the order title,
 * subtitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.audiodetail.ArticleViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class TextPairBinding extends ViewDataBinding {
    // views
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;

    // variables
    protected ArticleViewHolder mViewModel;


    protected TextPairBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView titleText
        , CustomTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TextPairBinding inflate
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
     * attachToRoot true adds the inflated view to root; false leaves it detached, with root used
     * only for layout parameters.
     */
    public static TextPairBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast relies on R.layout.item_header_audio_title_detail mapping to a TextPairBinding; a mismatch throws
        // ClassCastException at this line.
        return (TextPairBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.item_header_audio_title_detail
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
