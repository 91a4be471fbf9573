/*
 * Abstract binding for a product detail layout with two parallel sets of product views, each with
 * image, thumbnail, panel, name, description, title and badge container. Around them sit price,
 * stock and rating views and the toolbar icons. The bound product is an ObservableViewHolder held
 * in a protected field and set only through the abstract setProduct, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomTitleTextView;

import app.product.viewholder.ObservableViewHolder;

public abstract class ProductDetailBinding extends ViewDataBinding {
  /**
   * Null until setProduct is called on a concrete subclass.
   */
  protected ObservableViewHolder product;

  /**
   * The primary image uses the ratio image widget, while the thumbnail fields hold plain image
   * views.
   */
  public final CustomRatioImage primaryImage;

  public final CustomTextView primaryDescription;

  public final LinearLayout badgeContainer;

  public final AppCompatImageView primaryThumb;

  public final CustomRatioImage secondaryImage;

  public final CustomTextView subtitleText;

  public final RelativeLayout primaryPanel;

  public final AppCompatImageView closeIcon;

  public final LinearLayout rightContainer;

  public final AppCompatImageView shareIcon;

  public final LinearLayout secondaryBadgeContainer;

  public final CustomTextView primaryName;

  public final CustomTextView secondaryDescription;

  public final AppCompatImageView secondaryThumb;

  public final AppCompatImageView badgeIcon;

  public final CustomTextView titleText;

  public final CustomTextView stockText;

  public final CustomTextView ratingText;

  /**
   * The two title fields use a title text view type that differs from the other text fields.
   */
  public final CustomTitleTextView secondaryTitle;

  /**
   * A separate text view from priceText, so both prices can be shown side by side.
   */
  public final CustomTextView originalPriceText;

  public final LinearLayout secondaryContainer;

  public final AppCompatImageView cartIcon;

  public final AppCompatImageView favoriteIcon;

  public final AppCompatImageView backIcon;

  public final CustomTextView priceText;

  public final LinearLayout stockContainer;

  public final LinearLayout ratingContainer;

  public final CustomTextView secondaryName;

  public final RelativeLayout secondaryPanel;

  public final LinearLayout leftContainer;

  public final CustomTitleTextView primaryTitle;

  /**
   * The parameter order differs from the field order, so a subclass must pass each view in this
   * exact order or views end up in the wrong fields.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, CustomTextView subtitleText, LinearLayout leftContainer,
      LinearLayout rightContainer, CustomTextView priceText, CustomTextView originalPriceText,
      AppCompatImageView favoriteIcon, AppCompatImageView shareIcon, AppCompatImageView cartIcon,
      AppCompatImageView badgeIcon, CustomRatioImage primaryImage, CustomRatioImage secondaryImage,
      AppCompatImageView primaryThumb, AppCompatImageView secondaryThumb,
      LinearLayout secondaryContainer, LinearLayout stockContainer, RelativeLayout primaryPanel,
      RelativeLayout secondaryPanel, CustomTextView primaryName, CustomTextView primaryDescription,
      CustomTextView ratingText, CustomTextView stockText, LinearLayout ratingContainer,
      LinearLayout badgeContainer, CustomTextView secondaryName,
      CustomTextView secondaryDescription, LinearLayout secondaryBadgeContainer,
      AppCompatImageView closeIcon, AppCompatImageView backIcon,
      CustomTitleTextView primaryTitle, CustomTitleTextView secondaryTitle) {
    // The local field count sizes the observer table that the superclass keeps for the subclass's
    // observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.cartIcon = cartIcon;
    this.badgeIcon = badgeIcon;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.primaryThumb = primaryThumb;
    this.secondaryThumb = secondaryThumb;
    this.secondaryContainer = secondaryContainer;
    this.stockContainer = stockContainer;
    this.primaryPanel = primaryPanel;
    this.secondaryPanel = secondaryPanel;
    this.primaryName = primaryName;
    this.primaryDescription = primaryDescription;
    this.ratingText = ratingText;
    this.stockText = stockText;
    this.ratingContainer = ratingContainer;
    this.badgeContainer = badgeContainer;
    this.secondaryName = secondaryName;
    this.secondaryDescription = secondaryDescription;
    this.secondaryBadgeContainer = secondaryBadgeContainer;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.primaryTitle = primaryTitle;
    this.secondaryTitle = secondaryTitle;
  }

  /**
   * Callers bind the product through this method because the field is protected.
   */
  public abstract void setProduct(ObservableViewHolder product);
}
