/*
 * Holds typed references to the views of a popup that shows text, an image and a media player,
 * plus the view model reference a concrete binding fills. The constructor only stores the views it
 * is given; it observes nothing and binds no values.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class PopupPlayerBinding extends ViewDataBinding {
  public final CustomTextView titleView;

  public final CustomTextView messageView;

  public final CustomTextView goToFavoriteBtn;

  public final CustomRatioImage imagePopup;

  public final ConstraintLayout contentLayout;

  public final PlayerView playerView;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView closeBtn;

  /**
   * Nothing in this class writes this field; it is left for subclasses to set and read in their
   * binding passes.
   */
  protected PopupViewModel mViewModel;

  protected PopupPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleView, CustomTextView messageView, CustomTextView goToFavoriteBtn,
      CustomRatioImage imagePopup, ConstraintLayout contentLayout, PlayerView playerView,
      View divider, ConstraintLayout rootLayout, AppCompatImageView closeBtn) {
    // The superclass receives the layout root and the number of observable fields the concrete
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.goToFavoriteBtn = goToFavoriteBtn;
    this.imagePopup = imagePopup;
    this.contentLayout = contentLayout;
    this.playerView = playerView;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.closeBtn = closeBtn;
  }
}
