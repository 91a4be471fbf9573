/*
 * Abstract binding for the media feature screen: one recycler view plus a protected view model
 * field set by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_feature.MediaFeatureViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class MediaFeatureBinding extends ViewDataBinding {
  protected MediaFeatureViewModel viewModel;

  /**
   * The only child view exposed by this binding.
   */
  public final CustomRecyclerView recyclerView;

  protected MediaFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
