/*
 * Binds a card container whose header is an included binding in slot 3, and whose card view and
 * divider view are shown or hidden from two ObservableBoolean values of an ObservableViewHolder.
 * Local slot 0 is originalPriceFlag (bit 0x1), slot 1 is the header (bit 0x2) and slot 2 is
 * thumbVisible (bit 0x4). setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings masks
 * these bits so each view is refreshed only when its own input or the view model changed. The
 * lifecycle owner, invalidation and pending checks are also passed on to the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;
import app.res.LayoutIds;

public class ItemCardBinding extends ContainerLayoutBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"item_card_include"}, new int[]{3},
        new int[]{LayoutIds.item_card_include});
    sViewsWithIds = null;
  }

  private final View cardDividerView;
  private final View cardView;

  private long mDirtyFlags = -1L;

  public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    );
  }

  private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ArticleItemBinding4) bindings[3]
        , (LinearLayout) bindings[0]
    );
    setContainedBinding(this.header);
    this.container.setTag(null);
    this.cardView = (View) bindings[1];
    this.cardView.setTag(null);
    this.cardDividerView = (View) bindings[2];
    this.cardDividerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * A header change reported with field id 0 sets bit 0x2. No mask in executeBindings includes
   * that bit, so only the unconditional executeBindingsOn(header) reacts to it.
   */
  private boolean onCardChanged(ArticleItemBinding4 card, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onModelOriginalPriceFlag(ObservableBoolean originalPriceFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onModelThumbVisible(ObservableBoolean thumbVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelOriginalPriceFlag((ObservableBoolean) object, fieldId);
      case 1 :
        return onCardChanged((ArticleItemBinding4) object, fieldId);
      case 2 :
        return onModelThumbVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so its own observations follow the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setViewModel((ObservableViewHolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ObservableViewHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableViewHolder mViewModel = this.mViewModel;
    // Visibility defaults to 0, the value of View.VISIBLE. However, a view is written only when
    // its mask matches, and then the computed value is used.
    int viewModelCardDividerViewVisibility = 0;
    int viewModelCardViewVisibility = 0;
    boolean viewModelOriginalPriceFlagGet = false;
    boolean viewModelThumbVisibleGet = false;
    ObservableBoolean viewModelOriginalPriceFlag = null;
    ObservableBoolean viewModelThumbVisible = null;

    // 0x1d is the union of the originalPriceFlag, thumbVisible, view model and invalidation bits;
    // a header change (0x2) alone skips both reads.
    if ((dirtyFlags & 0x1dL) != 0) {

        // 0x19 = 0x1 | 0x8 | 0x10, so the divider is recomputed on a flag change, a new view model
        // or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {

            if (mViewModel != null) {
                // read viewModel.originalPriceFlag
                viewModelOriginalPriceFlag = mViewModel.getOriginalPriceFlag();
            }
            updateRegistration(0, viewModelOriginalPriceFlag);

            if (viewModelOriginalPriceFlag != null) {
                // read viewModel.originalPriceFlag.get()
                viewModelOriginalPriceFlagGet = viewModelOriginalPriceFlag.get();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelOriginalPriceFlagGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // A null view model or null flag reads as false, so the divider becomes GONE.
                viewModelCardDividerViewVisibility = viewModelOriginalPriceFlagGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x1c = 0x4 | 0x8 | 0x10. For example, a thumbVisible flip sets only 0x4. Because 0x4 &
        // 0x19 is 0, the flag read and the divider write are skipped. Because 0x4 & 0x18 is 0, the
        // header keeps its view model, so only the card view's visibility changes.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (mViewModel != null) {
                // read viewModel.thumbVisible
                viewModelThumbVisible = mViewModel.getThumbVisible();
            }
            updateRegistration(2, viewModelThumbVisible);

            if (viewModelThumbVisible != null) {
                // read viewModel.thumbVisible.get()
                viewModelThumbVisibleGet = viewModelThumbVisible.get();
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelThumbVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                viewModelCardViewVisibility = viewModelThumbVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The view model is passed to the header only when it was replaced or everything was
        // invalidated.
        this.header.setViewModel(mViewModel);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.cardView.setVisibility(viewModelCardViewVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.cardDividerView.setVisibility(viewModelCardDividerViewVisibility);
    }
    // Runs the header's pending bindings in the same pass, after its view model has been set
    // above.
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    header.invalidateAll();
    requestRebind();
  }

}
