/*
 * Keeps a bookmarked-products screen in step with its view model. The list's load-more state
 * follows the view model's isLoadMore LiveData, and the root of the include in slot 2 is shown
 * only while the itemCount LiveData holds zero or nothing. setViewModel and LiveData changes
 * arriving through onFieldChange each set a bit in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the values
 * whose bits are set. The include is invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import res.LayoutIds;

public class BookmarksProductsBinding extends RecyclerBinding2 {
  /**
   * Declares one include, laid out inside the root at slot 0, that mapBindings places in slot 2;
   * the size 3 matches the binding array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Null means no id-based lookup, so the recycler view in slot 1 is found through its tag in the
   * layout.
   */
  private static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"empty_view_bookmarks_product"}, new int[] {2}, new int[] {LayoutIds.empty_view_bookmarks_product});
    viewIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 itemCount changed, 0x2 include changed, 0x4 isLoadMore changed, 0x8 new view model,
   * 0x10 full invalidate. The field starts with all bits set, but the constructor's invalidateAll
   * replaces that with 0x10.
   */
  private long dirtyFlags = -1;

  public BookmarksProductsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns slot 0 as the root layout, slot 1 as the recycler view and slot 2 as the
    // include's binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private BookmarksProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (CustomRecyclerView) bindings[1], (BookmarksProductsBaseBinding) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tags only served mapBindings, so clearing them leaves the views' tag slot empty.
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(toolbarInclude);
    setRootTag(root);
    // Schedules the first pass, so the views reflect the initial state even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside every mask in executeBindings, so the next pass rereads and reapplies all
      // values.
      dirtyFlags = 0x10L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending while this binding has bits left or while the include has pending work of
    // its own.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 6 is accepted; any other id returns false and leaves the binding unchanged.
    if (6 == variableId) {
      setViewModel((BookmarksProductsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BookmarksProductsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in both the itemCount mask and the isLoadMore mask, because both values are read
      // from the view model.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include observes LiveData too, so it needs the same owner for its observers to start and
    // stop with this screen.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0 for
    // itemCount and 2 for isLoadMore.
    switch (localFieldId) {
      case 0 :
        return onItemCountChanged((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onEmptyViewChanged((BookmarksProductsBaseBinding) object, fieldId);
      case 2 :
        return onLoadMoreChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onItemCountChanged(androidx.lifecycle.LiveData viewModelItemCount, int fieldId) {
    switch (fieldId) {
      // Only field id 0 counts as a change; any other id returns false, so no rebind follows.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEmptyViewChanged(BookmarksProductsBaseBinding emptyView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadMoreChanged(androidx.lifecycle.LiveData viewModelIsLoadMore, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Integer> viewModelItemCount = null;
    Integer viewModelItemCountGetValue = null;
    boolean viewModelItemCountHasItems = false;
    int viewModelItemCountViewGONEViewVISIBLE = 0;
    LiveData<Boolean> viewModelIsLoadMore = null;
    Boolean viewModelIsLoadMoreGetValue = null;
    boolean viewModelIsLoadMoreUnbox = false;
    BookmarksProductsViewModel viewModel = this.mViewModel;

    // 0x1d is 0x1|0x4|0x8|0x10, so a change that only sets 0x2 (the include) skips all view model
    // reads.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.itemCount
          viewModelItemCount = viewModel.getItemCount();
        }
        // Binding slot 0 to the current LiveData routes its later changes to onItemCountChanged;
        // with no view model, null is passed and nothing is observed in that slot.
        updateLiveDataRegistration(0, viewModelItemCount);


        if (viewModelItemCount != null) {
          // read viewModel.itemCount.getValue()
          viewModelItemCountGetValue = viewModelItemCount.getValue();
        }
        // read ViewDataBinding.safeUnbox(viewModel.itemCount.getValue()) > 0
        viewModelItemCountHasItems = ViewDataBinding.safeUnbox(viewModelItemCountGetValue) > 0;
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelItemCountHasItems) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // the empty view is hidden as soon as there are items
        viewModelItemCountViewGONEViewVISIBLE = ((viewModelItemCountHasItems) ? (View.GONE) : (View.VISIBLE));
      }
      // 0x1c is 0x4|0x8|0x10, so an itemCount change on its own does not reread isLoadMore.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoadMore
          viewModelIsLoadMore = viewModel.isLoadMore();
        }
        updateLiveDataRegistration(2, viewModelIsLoadMore);


        if (viewModelIsLoadMore != null) {
          // read viewModel.isLoadMore.getValue()
          viewModelIsLoadMoreGetValue = viewModelIsLoadMore.getValue();
        }
        // read ViewDataBinding.safeUnbox(viewModel.isLoadMore.getValue())
        viewModelIsLoadMoreUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadMoreGetValue);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // A null LiveData or a null value unboxes to false, so load-more is off while no view model
      // is set.
      this.recyclerView.setLoadMore(viewModelIsLoadMoreUnbox);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Applied only when the 0x19 bits were set; otherwise the visibility computed above is still
      // 0 and must not be pushed.
      this.toolbarInclude.getRoot().setVisibility(viewModelItemCountViewGONEViewVISIBLE);
    }
    // Runs the include's pending bindings in the same pass, after this binding's values have been
    // applied.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
}
