/*
 * Abstract binding base for an article list layout: a subclass constructor hands in the included
 * toolbar binding and the recycler view, which are kept as public final fields. The view model
 * slot is left for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class ArticleBinding extends ViewDataBinding {
  protected MediaArticleViewModel mViewModel;

  public final EmptyViewBinding toolbarInclude;
  public final CustomRecyclerView recyclerView;

  protected ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding toolbarInclude, CustomRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.recyclerView = recyclerView;
  }
}
