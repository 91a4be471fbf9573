/*
 * Puts the message LiveData of a MessageBlockHolder into the layout's one mapped text view. A new
 * holder sets dirty bit 0x2, a LiveData change seen at local slot 0 sets 0x1, and invalidateAll
 * sets 0x4. Each of these paths calls requestRebind, and executeBindings then reads and zeroes the
 * flags under the lock before refreshing the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import home.blocks.MessageBlockHolder;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class CustomTextBinding2 extends SimpleBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final CustomTextView textView;

  private long mDirtyFlags = -1L;

  public CustomTextBinding2(DataBindingComponent bindingComponent, View root) {
    // Only one slot is mapped, so bindings[0] is the text view itself.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
    );
  }

  private CustomTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.textView = (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Field id 0 marks bit 0x1 and reports the change; any other field id is ignored.
   */
  private boolean onTextChanged(MutableLiveData message, int fieldId) {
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
    if (6 == variableId) {
      setItemViewModel((MessageBlockHolder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(MessageBlockHolder ViewModel) {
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
    // A local copy keeps the whole pass on one holder even if setItemViewModel runs during it.
    MessageBlockHolder mViewModel = this.mViewModel;
    String viewModelMessageGet = null;
    LiveData viewModelMessage = null;

    // Any of the three bits triggers the read. For example, after invalidateAll the flags are 0x4;
    // since 0x4 & 0x7 is non-zero, the message is read and shown.
    if ((dirtyFlags & 0x7L) != 0) {



        if (mViewModel != null) {
            // read viewModel.message
            viewModelMessage = mViewModel.getMessage();
        }
        // Passing null drops the observer of a previous message LiveData when no holder or no
        // LiveData is present.
        updateLiveDataRegistration(0, viewModelMessage);


        if (viewModelMessage != null) {
            // read viewModel.message.getValue()
            viewModelMessageGet = (String) viewModelMessage.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.textView, viewModelMessageGet);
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
