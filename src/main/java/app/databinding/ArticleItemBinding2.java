/*
 * Holds typed references to six views (two image views, two progress bars, a ratio image and a
 * custom text view) plus a bindable article and view model. The view fields are final and set once
 * in the constructor. The two bindable variables can be written only through the abstract setters,
 * and the article can also be read back through getArticle.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.data.models.Article;
import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ArticleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBookmark;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ProgressBar loadingBrowser;

  @NonNull
  public final ProgressBar mAudioProgressBar;

  @NonNull
  public final CustomRatioImage thumbnail;

  @NonNull
  public final CustomTextView txtTitle;

  @Bindable
  protected Article mArticle;

  @Bindable
  protected MainContainerViewModel mViewModel;

  /**
   * Arguments after the local field count are positional, and their order differs from the field
   * declarations, so a caller must pass the views in this parameter order.
   */
  protected ArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView txtTitle, AppCompatImageView btnBookmark, CustomRatioImage thumbnail,
      AppCompatImageView imgIcon, ProgressBar loadingBrowser, ProgressBar mAudioProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookmark = btnBookmark;
    this.imgIcon = imgIcon;
    this.loadingBrowser = loadingBrowser;
    this.mAudioProgressBar = mAudioProgressBar;
    this.thumbnail = thumbnail;
    this.txtTitle = txtTitle;
  }

  public abstract void setArticle(@Nullable Article article);

  /**
   * Returns whatever article was last stored, or null before any has been set.
   */
  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  public abstract void setViewModel(@Nullable MainContainerViewModel viewModel);
}
