/*
 * Shows the title LiveData of a BlockTextViewHolder in a single text view. setItemViewModel and
 * LiveData changes each set a bit in mDirtyFlags and ask for a rebind. executeBindings later swaps
 * the flags to zero under the lock, re-observes the title LiveData in slot 0 and copies its value
 * into the view. Bit 0x1 means the title value changed, 0x2 means a new holder and 0x4 means a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pribevik.BlockTextViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class CardTitleBinding extends ViewModelBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;
  private final CustomTextView titleView;

  /**
   * The constructor's invalidateAll overwrites this start value with 0x4, so the first pass sees
   * only the invalidation bit.
   */
  private long mDirtyFlags = -1L;

  public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
    );
  }

  private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    // Slot 0 of the mapped views is the root and slot 1 is the title; each view's tag is cleared
    // once the view has been found.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (CustomTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only field id 0 is treated as a value change; other ids return false and mark nothing.
   */
  private boolean onTextChanged(MutableLiveData title, int fieldId) {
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
        return onTextChanged((MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids other than 6 are refused, so the caller learns the variable was not taken.
    if (6 == variableId) {
      setItemViewModel((BlockTextViewHolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(BlockTextViewHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
    BlockTextViewHolder mViewModel = this.mViewModel;
    String viewModelTitleGet = null;
    LiveData viewModelTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (mViewModel != null) {
            // read viewModel.title
            viewModelTitle = mViewModel.getTitle();
        }
        // Runs even when the holder or its LiveData is null, so an old LiveData stops being
        // observed after the holder is swapped or cleared.
        updateLiveDataRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
            // read viewModel.title.getValue()
            viewModelTitleGet = (String) viewModelTitle.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
