/*
 * Abstract binding base for a tutorial page layout. A subclass constructor supplies the background
 * arrow layout, left and right images, root layout, title text and three indicator views, which
 * are kept as public final fields. There is also a TutorialViewModel slot that this class never
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel;
import com.prisario.kurashicom.ui.widgets.BackgroundArrowLayout;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class TutorialBinding extends ViewDataBinding {
  protected TutorialViewModel mViewModel;

  public final BackgroundArrowLayout backgroundArrowLayout;
  public final AppCompatImageView leftImage;
  public final AppCompatImageView rightImage;
  public final ConstraintLayout rootLayout;
  public final CustomTextView titleView;
  public final View indicatorFirstView;
  public final View indicatorSecondView;
  public final View indicatorThirdView;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundArrowLayout backgroundArrowLayout, AppCompatImageView leftImage,
      AppCompatImageView rightImage, ConstraintLayout rootLayout, CustomTextView titleView,
      View indicatorFirstView, View indicatorSecondView, View indicatorThirdView) {
    // Each parameter is stored into the field of the same name. The order of the eight views
    // matters, since several share a type and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArrowLayout = backgroundArrowLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.indicatorFirstView = indicatorFirstView;
    this.indicatorSecondView = indicatorSecondView;
    this.indicatorThirdView = indicatorThirdView;
  }
}
