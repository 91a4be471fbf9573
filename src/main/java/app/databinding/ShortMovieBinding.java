/*
 * Binds one short-movie item by mapping seven slots and handing the two image buttons, the image,
 * the included product card, the gif view and the player view to PlayerItemBinding. It also wires
 * playButton to the holder's onCardClick. Bit 0x1 marks a change in the included card, 0x2 a new
 * MovieViewHolder and 0x4 a full invalidation. The listener and the image load run only on 0x4,
 * while the card's item is reset on 0x2 or 0x4. The lifecycle owner, invalidation and pending
 * checks are passed on to the included card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import db.ClickHandler;
import app.display.BindingAdapters;
import app.res.LayoutIds;
import app.res.ViewIds;
import popup.shortmovies.ShortMovieAdapter;

public class ShortMovieBinding extends PlayerItemBinding implements ClickHandler.ClickListener{

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"item_prod_in_short_movie_include"}, new int[]{3},
        new int[]{LayoutIds.item_prod_in_short_movie_include});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.player_view, 4);
    sViewsWithIds.put(ViewIds.gif_view, 5);
    sViewsWithIds.put(ViewIds.pause_button, 6);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Created once in the constructor with source id 1; clicks reach _internalCallbackOnClick on
   * this binding.
   */
  private final View.OnClickListener mCallback;

  private long mDirtyFlags = -1L;

  public ShortMovieBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    );
  }

  private ShortMovieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (com.prisario.kurashicom.ui.widgets.CustomRatioImage) bindings[1]
        , (ProductCardBinding) bindings[3]
        , (com.prisario.kurashicom.utils.GifView) bindings[5]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
    );
    // Only views set in executeBindings have their tags cleared; the pause button, gif and player
    // views are found by id.
    this.playButton.setTag(null);
    this.image.setTag(null);
    setContainedBinding(this.controls);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  /**
   * Field id 0 from the included card sets bit 0x1, which neither mask in executeBindings covers.
   * The card's own pending bindings still run through executeBindingsOn.
   */
  private boolean onInnerChanged(ProductCardBinding inner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onInnerChanged((ProductCardBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    controls.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setViewModel((ShortMovieAdapter.MovieViewHolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ShortMovieAdapter.MovieViewHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // localize variables for thread safety
        ShortMovieAdapter.MovieViewHolder mViewModel = this.mViewModel;
    // mViewModel != null
    boolean viewModelNotNull = false;

    // The source id is not checked, so any click routed here calls onCardClick; with no holder
    // set, the click does nothing.
    viewModelNotNull = ((mViewModel) != (null));
    if (viewModelNotNull) {
      mViewModel.onCardClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShortMovieAdapter.MovieViewHolder mViewModel = this.mViewModel;

    // Only invalidateAll sets 0x4, so a new holder alone does not re-attach the listener or reload
    // the image.
    if ((dirtyFlags & 0x4L) != 0) {

        BindingAdapters.setDebouncedClickListener(this.playButton, mCallback);
        BindingAdapters.loadImageWithFit(this.image, null, null, false, false, false, true, false, 0.0f, 0.0f, 0.0f, false, false, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // 0x6 covers a new holder and a full invalidation; a null holder is passed on as is.
        this.controls.setItem(mViewModel);
    }
    executeBindingsOn(controls);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (controls.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    controls.invalidateAll();
    requestRebind();
  }

}
