/*
 * Abstract base for an audio detail screen binding. It holds final references to the layout's web
 * view, header buttons, playback controls, seek bars and side panels, plus a protected view model
 * field. It only stores the views that a subclass constructor hands in.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomScrollView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.ui.widgets.OnlySeekableSeekBar;

public abstract class AudioDetailBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it; nothing in this class sets it.
   */
  protected AudioWebViewViewModel viewModel;

  public final CustomTextView durationText;

  public final View divider;

  public final AppCompatImageView prevImage;

  public final CustomTextView subtitleText;

  public final RelativeLayout leftPanel;

  public final AppCompatImageView coverImage;

  /**
   * A ProgressBar kept apart from the seekBar field below; both are passed in by the subclass.
   */
  public final ProgressBar seekBarProgress;

  public final AppCompatImageView backImage;

  public final CustomTextView titleText;

  public final CustomScrollView scrollView;

  public final AppCompatImageView shareImage;

  public final ProgressBar loadingBar;

  public final AppCompatImageView playImage;

  public final View bottomDivider;

  public final CustomWebView webView;

  public final RelativeLayout rightPanel;

  public final AppCompatImageView nextImage;

  public final ConstraintLayout controlsLayout;

  public final OnlySeekableSeekBar seekBar;

  public final CustomRatioImage thumbnail;

  /**
   * Parameters come in a different order from the field declarations, so a subclass has to pass
   * views in this constructor order for each one to land in the matching field.
   */
  protected AudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webView, CustomTextView titleText, AppCompatImageView backImage,
      AppCompatImageView shareImage, AppCompatImageView playImage, AppCompatImageView nextImage,
      View divider, AppCompatImageView prevImage, ProgressBar loadingBar,
      ProgressBar seekBarProgress, CustomTextView durationText, AppCompatImageView coverImage,
      CustomScrollView scrollView, OnlySeekableSeekBar seekBar, CustomRatioImage thumbnail,
      CustomTextView subtitleText, View bottomDivider, ConstraintLayout controlsLayout,
      RelativeLayout leftPanel, RelativeLayout rightPanel) {
    // The local field count sizes the table of observed fields that the superclass tracks for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.playImage = playImage;
    this.nextImage = nextImage;
    this.divider = divider;
    this.prevImage = prevImage;
    this.loadingBar = loadingBar;
    this.seekBarProgress = seekBarProgress;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.controlsLayout = controlsLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
