/*
 * Keeps the search article screen's empty-state binding and two lists as public final fields, plus
 * the SearchArticleViewModel slot for a subclass. The constructor only passes localFieldCount to
 * ViewDataBinding and stores the three references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

/**
 * emptyState holds an included layout's binding; the two lists are separate views.
 */
public abstract class SearchArticleBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it.
   */
  protected SearchArticleViewModel viewModel;

  public final TitleSubtitleBinding emptyState;

  public final RecyclerView recyclerView;

  /**
   * Unlike recyclerView, this list is the app's CustomRecyclerView type.
   */
  public final CustomRecyclerView articleList;

  /**
   * recyclerView is passed before articleList; keep subclass calls in this order.
   */
  protected SearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding emptyState, RecyclerView recyclerView,
      CustomRecyclerView articleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.articleList = articleList;
  }
}
