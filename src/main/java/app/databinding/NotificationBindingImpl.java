/*
 * Binds the notification detail layout to NotificationViewModel, with the back button as the only
 * bound behaviour: a click calls the view model's onBack(). The constructor maps eight views,
 * gives seven to NotificationBinding, keeps the ConstraintLayout root itself, creates one
 * ClickHandler and calls invalidateAll(). Bit 0x1 marks a new view model and 0x2 a full
 * invalidation. executeBindings() clears both and, on 0x2, attaches the listener through
 * BindingAdapters.setDebouncedClickListener. No field is observed, so onFieldChange() never asks
 * for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import db.ClickHandler;
import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import app.display.BindingAdapters;

public class NotificationBindingImpl extends NotificationBinding implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 2 to 7, and the constructor's casts must follow this table; for example,
   * titleText at slot 6 is the first view passed to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.timeText, 3);
    sViewsWithIds.put(R.id.contentText, 4);
    sViewsWithIds.put(R.id.dateText, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.btnSetting, 7);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * All bits stay set until invalidateAll() in the constructor sets the value to 0x2.
   */
  private long mDirtyFlags = -1;

  /**
   * Built once with callback id 1 and reused on every invalidation.
   */
  private final android.view.View.OnClickListener mBackClickListener;

  public NotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight views: 0 is the root layout and 2 to 7 come from the id table. The back button at 1 is
    // not in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
    // A local field count of 0 means no LiveData or observable is tracked, matching the empty
    // onFieldChange().
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[3]
        , (android.view.View) bindings[2]
        , (CustomTextView) bindings[7]
        );
    // Clears the mapping tags from the back button and the root, the two slots not in the id
    // table.
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // listeners
    mBackClickListener = new ClickHandler(this, 1);
    // Runs after the listener exists, so the first pass has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 6 is accepted, and other ids return false; a value that is not a
    // NotificationViewModel fails the cast.
    if (6 == variableId) {
      setViewModel((NotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the view model for the click callback, sets 0x1, notifies id 6 and requests a pass.
   * That pass changes no view, since executeBindings() acts only on 0x2.
   */
  public void setViewModel(NotificationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // 0x2 is set only by invalidateAll(), so the debounced listener is attached once per invalidateAll() call.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setDebouncedClickListener(this.backButton, mBackClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    NotificationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The local copy keeps the check and the call on one object even if setViewModel runs
    // meanwhile. With no view model the click is ignored, and callbackId is not checked.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onBack();
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
