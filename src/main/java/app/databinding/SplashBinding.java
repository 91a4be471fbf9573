/*
 * Abstract binding base for a splash layout. It keeps a logo image view given by a subclass and a
 * SplashViewModel slot that no code here assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  protected SplashViewModel mViewModel;

  public final AppCompatImageView logoImage;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }
}
