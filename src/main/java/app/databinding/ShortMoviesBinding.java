/*
 * Holds final references to a plain view and a RecyclerView, plus a bindable short movies view
 * model, all set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel;

public abstract class ShortMoviesBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView moviesRecyclerView;

  @Bindable
  protected ShortMoviesViewModel mViewModel;

  /**
   * The two views are passed positionally in this order after the local field count.
   */
  protected ShortMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView moviesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.moviesRecyclerView = moviesRecyclerView;
  }
}
