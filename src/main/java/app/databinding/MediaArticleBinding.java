/*
 * Keeps a media article list screen in step with its view model. The list's load-more state
 * follows isLoadMore, and the root of the include in slot 2 is shown only while hasItems holds
 * true. Setting the view model or a LiveData change reported through onFieldChange marks bits in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * redoes only the reads they select. The include shares this binding's invalidation, lifecycle
 * owner and execution pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import res.LayoutIds;

public class MediaArticleBinding extends ArticleBinding {
  /**
   * One include inside the root at slot 0 goes to slot 2; the size 3 covers slots 0 to 2.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * With no id map, the recycler view in slot 1 must be found by its tag.
   */
  private static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"empty_view_in_list"}, new int[] {2}, new int[] {LayoutIds.empty_view_in_list});
    viewIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 hasItems changed, 0x2 include changed, 0x4 isLoadMore changed, 0x8 new view model,
   * 0x10 full invalidate.
   */
  private long dirtyFlags = -1;

  public MediaArticleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private MediaArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The include in slot 2 is passed before the recycler view in slot 1, matching
    // ArticleBinding's parameter order.
    super(bindingComponent, root, 3, (EmptyViewBinding) bindings[2], (CustomRecyclerView) bindings[1]);
    setContainedBinding(toolbarInclude);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Queues the first pass so the initial visibility and load-more state get applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x10 still refreshes everything, because every mask below contains it.
      dirtyFlags = 0x10L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports work while bits remain here or while the include still has pending bindings.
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
    // Ids other than 6 are rejected with false.
    if (6 == variableId) {
      setViewModel((MediaArticleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MediaArticleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 makes the next pass reread both hasItems and isLoadMore from the new view model,
      // including when it is null.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner to the include lets its own LiveData observers follow the same lifecycle.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is hasItems and slot 2 is isLoadMore, as registered in executeBindings; slot 1
    // belongs to the include binding.
    switch (localFieldId) {
      case 0 :
        return onHasItemsChanged((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onEmptyViewChanged((EmptyViewBinding) object, fieldId);
      case 2 :
        return onLoadMoreChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onHasItemsChanged(androidx.lifecycle.LiveData viewModelHasItems, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets a bit and returns true; other ids are ignored.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEmptyViewChanged(EmptyViewBinding emptyView, int fieldId) {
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
      // Bits are taken and cleared atomically, so changes made while this pass runs stay marked
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Boolean> viewModelHasItems = null;
    Boolean viewModelHasItemsGetValue = null;
    boolean viewModelHasItemsUnbox = false;
    int viewModelHasItemsViewVISIBLEViewGONE = 0;
    LiveData<Boolean> viewModelIsLoadMore = null;
    Boolean viewModelIsLoadMoreGetValue = null;
    boolean viewModelIsLoadMoreUnbox = false;
    MediaArticleViewModel viewModel = this.mViewModel;

    // 0x1d excludes 0x2, so a change that only affects the include triggers no reads.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.hasItems
          viewModelHasItems = viewModel.hasItems();
        }
        // Observing the current hasItems LiveData in slot 0 routes its changes to
        // onHasItemsChanged; a null view model leaves the slot with nothing to observe.
        updateLiveDataRegistration(0, viewModelHasItems);


        if (viewModelHasItems != null) {
          // read viewModel.hasItems.getValue()
          viewModelHasItemsGetValue = viewModelHasItems.getValue();
        }
        // read ViewDataBinding.safeUnbox(viewModel.hasItems.getValue())
        viewModelHasItemsUnbox = ViewDataBinding.safeUnbox(viewModelHasItemsGetValue);
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelHasItemsUnbox) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // read ViewDataBinding.safeUnbox(viewModel.hasItems.getValue()) ? View.VISIBLE : View.GONE
        viewModelHasItemsViewVISIBLEViewGONE = ((viewModelHasItemsUnbox) ? (View.VISIBLE) : (View.GONE));
      }
      // 0x1c covers isLoadMore changes, a new view model and full invalidation, but not hasItems
      // changes.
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
    if ((dirtyFlags & 0x19L) != 0) {

      // Uses the same 0x19 mask as the read, so the visibility is only pushed when it was computed
      // in this pass.
      this.toolbarInclude.getRoot().setVisibility(viewModelHasItemsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Without a view model or a value, this passes false.
      this.recyclerView.setLoadMore(viewModelIsLoadMoreUnbox);
    }
    // Lets the include run its own pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
}
