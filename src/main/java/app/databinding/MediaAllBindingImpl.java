/*
 * Binds a layout whose root is a CustomRecyclerView to a MediaAllViewModel, pushing the value of
 * the view model's loadMore LiveData into the list's setLoadMore(). setViewModel() and changes to
 * the observed LiveData set dirty bits and request a rebind. executeBindings() clears the bits,
 * reads isLoadMore() from the current view model and re-registers that LiveData as local field 0.
 * It then passes the LiveData's value to the view, with null read as false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class MediaAllBindingImpl extends MediaAllBinding {

  /**
   * There are no includes and no id table: the single mapped view is the root itself.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 marks everything dirty until the constructor's invalidateAll() sets 0x4.
   */
  private long mDirtyFlags = -1;

  public MediaAllBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, filled by the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MediaAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
    // A local field count of 1 reserves slot 0 for the loadMore LiveData.
    super(bindingComponent, root, 1
        , (CustomRecyclerView) bindings[0]
        );
    // Clears the tag used to locate the root during mapping.
    this.recyclerView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only id 6 is taken; other ids return false. A value of another type fails the cast.
    if (6 == variableId) {
      setViewModel((MediaAllViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 from the LiveData marks 0x1 and returns true, so the base class schedules a rebind;
   * other ids return false.
   */
  private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the view model, marks 0x2, notifies id 6 and requests a pass that will read the new
   * isLoadMore().
   */
  public void setViewModel(MediaAllViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
    // Read into a local as BaseLoadMoreRefreshViewModel, the type that supplies isLoadMore().
    BaseLoadMoreRefreshViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelLoadMoreGetValue = false;
    LiveData viewModelLoadMore = null;

    // 0x7 covers all three bits, so any LiveData change, view model change or full invalidation
    // reaches here.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.loadMore
            viewModelLoadMore = viewModel.isLoadMore();
        }
        // Called even with null, so a registration left from a previous view model is dropped and
        // the new LiveData, if any, is observed.
        updateLiveDataRegistration(0, viewModelLoadMore);

        viewModelLoadMoreGetValue = viewModelLoadMore != null ? (java.lang.Boolean) viewModelLoadMore.getValue() : null;

        // Turns a null into false, whether it comes from a missing view model, a missing LiveData
        // or an unset value. For example, with no view model, viewModelLoadMore stays null,
        // getValue is skipped, and setLoadMore receives false.
        viewModelLoadMoreGetValue = ViewDataBinding.safeUnbox(viewModelLoadMoreGetValue);
    }
    // Uses the same mask as above, so the view is updated whenever the value was recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
      this.recyclerView.setLoadMore(viewModelLoadMoreGetValue);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.loadMore
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
