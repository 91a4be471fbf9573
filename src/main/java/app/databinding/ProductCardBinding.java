/*
 * Exposes a product card layout's image, container and two text views as final fields. setItem is
 * left abstract, so each concrete binding decides how a MovieViewHolder item reaches those views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import popup.shortmovies.ShortMovieAdapter;

public abstract class ProductCardBinding extends ViewDataBinding {
  public final CustomRatioImage productImage;

  public final ConstraintLayout container;

  public final CustomTextView titleView;

  public final CustomTextView subtitleView;

  /**
   * Left for subclasses to set, typically from setItem; this class never reads it.
   */
  protected ShortMovieAdapter.MovieViewHolder mItem;

  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRatioImage productImage, ConstraintLayout container, CustomTextView titleView,
      CustomTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(ShortMovieAdapter.MovieViewHolder item);
}
