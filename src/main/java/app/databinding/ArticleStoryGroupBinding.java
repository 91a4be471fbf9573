/*
 * Holds the views of a story-group layout (title, header image, divider, story list) together with
 * a story-group view model field; subclasses fill in the change handling and binding passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ArticleStoryGroupBinding extends ViewDataBinding {

    public final com.prisario.kurashicom.ui.widgets.CustomTextView titleText;

    public final androidx.appcompat.widget.AppCompatImageView headerImage;

    /**
     * Protected so the concrete binding can assign and read it; it starts out unset.
     */
    protected com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel viewModel;

    public final View divider;

    public final com.prisario.kurashicom.ui.widgets.CustomRecyclerView storyList;

    protected ArticleStoryGroupBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView headerImage,
            com.prisario.kurashicom.ui.widgets.CustomRecyclerView storyList,
            com.prisario.kurashicom.ui.widgets.CustomTextView titleText,
            View divider) {
        // The field count tells the base class how many observable ids subclasses may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.storyList = storyList;
        this.titleText = titleText;
        this.divider = divider;
    }
}
