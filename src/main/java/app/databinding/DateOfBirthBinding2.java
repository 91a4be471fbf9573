/*
 * Binds a date-of-birth popup layout by mapping its views into nine slots and handing eight of
 * them to DateOfBirthBinding. Of those eight, only monthText is data-bound. monthText shows the
 * value of the view model's visible LiveData, read as a String. A new view model (bit 0x2), a
 * LiveData change at local slot 0 (bit 0x1) or invalidateAll (bit 0x4) each lead executeBindings
 * to re-observe that LiveData and rewrite the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ViewIds;

import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel;

public class DateOfBirthBinding2 extends DateOfBirthBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a fixed slot in the bindings array, from 2 to 8. Slots 0 and 1 are not
    // listed here; they are left for the root and the tagged text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.dob_icon_image, 2);
    sViewsWithIds.put(ViewIds.dob_title_text, 3);
    sViewsWithIds.put(ViewIds.dob_message_text, 4);
    sViewsWithIds.put(ViewIds.dob_spinner, 5);
    sViewsWithIds.put(ViewIds.dob_close_image, 6);
    sViewsWithIds.put(ViewIds.dob_cancel_text, 7);
    sViewsWithIds.put(ViewIds.dob_ok_text, 8);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DateOfBirthBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    );
  }

  private DateOfBirthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in superclass parameter order, which differs from slot order, so a
    // layout change has to keep both in step.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and monthText get their tags cleared; the id-mapped views are not touched.
    this.monthText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Slot 0 holds the visible LiveData; only field id 0 counts, and it sets bit 0x1.
   */
  private boolean onTextChanged(MutableLiveData visible, int fieldId) {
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
      setViewModel((com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel ViewModel) {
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
    // A local copy, so one pass uses one view model throughout.
    DateOfBirthViewModel mViewModel = this.mViewModel;
    String viewModelVisibleGet = null;
    LiveData viewModelVisible = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (mViewModel != null) {
            // read viewModel.visible
            viewModelVisible = mViewModel.getVisible();
        }
        // A null view model or LiveData unregisters slot 0, so a replaced view model's LiveData no
        // longer marks this binding dirty.
        updateLiveDataRegistration(0, viewModelVisible);


        if (viewModelVisible != null) {
            // read viewModel.visible.getValue()
            viewModelVisibleGet = (String) viewModelVisible.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // monthText is rewritten on every dirty bit; with a null view model or a null value, null
        // is passed to setText.
        TextViewBindingAdapter.setText(this.monthText, viewModelVisibleGet);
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
