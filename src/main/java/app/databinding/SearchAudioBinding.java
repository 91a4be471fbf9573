/*
 * Abstract binding for the audio search screen. It holds an included search bar binding, a plain
 * RecyclerView for results and a second custom recycler view, plus a protected view model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class SearchAudioBinding extends ViewDataBinding {
  protected SearchAudioViewModel viewModel;

  /**
   * A nested layout binding, not a view; the search bar's own views are reached through it.
   */
  public final TitleSubtitleBinding searchBar;

  /**
   * Declared as a plain RecyclerView, unlike recyclerView below, which uses the custom subclass.
   */
  public final RecyclerView resultList;

  public final CustomRecyclerView recyclerView;

  protected SearchAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding searchBar, RecyclerView resultList,
      CustomRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.resultList = resultList;
    this.recyclerView = recyclerView;
  }
}
