/*
 * Wires a product list screen to ProductListViewModel. A LiveData change or a new view model sets
 * a bit in dirtyFlags, and executeBindings then rereads only the affected values. It pushes those
 * values to the recycler view and to the two includes, then runs the includes' own bindings. Both
 * includes follow this binding on invalidation, lifecycle owner and pending checks. The single
 * click listener is created once in the constructor and attached only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import db.ClickHandler;
import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the product list: load-more, plus title text and click listener on one include, and the
 * other include's visibility from isEmpty. _internalCallbackOnClick forwards to the view model's onBack.
 */
public class ProductListBinding2 extends ProductListBinding implements ClickHandler.ClickListener {
  /**
   * Two includes sit inside the root: the header layout goes to slot 2 and the empty-view layout
   * to slot 3. The size 5 covers slots 0 to 4.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    includes.setIncludes(0, new String[] {"header_product_list", "empty_view_in_list"}, new int[] {2, 3}, new int[] {LayoutIds.header_product_list, LayoutIds.empty_view_in_list});
    viewIds = new SparseIntArray();
    // The product list layout carries no binding tag, so its id maps it to slot 4.
    viewIds.put(ViewIds.product_list_layout, 4);
  }

  /**
   * The one listener this binding hands out. It is built in the constructor and attached to
   * emptyStateInclude only when 0x40 is set.
   */
  private final View.OnClickListener callback;

  /**
   * Bits: 0x1 isEmpty, 0x2 and 0x4 include changes, 0x8 title, 0x10 isLoadMore, 0x20 new view
   * model, 0x40 full invalidate.
   */
  private long dirtyFlags = -1;

  public ProductListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ProductListBinding's parameter order rather than slot order: root, recycler
    // view, slot-3 include, slot-2 include, then the slot-4 layout.
    super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (CustomRecyclerView) bindings[1], (EmptyViewBinding) bindings[3], (ClickableTextBinding) bindings[2], (RelativeLayout) bindings[4]);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(toolbarInclude);
    setContainedBinding(emptyStateInclude);
    setRootTag(root);
    // Built before invalidateAll, so the first pass has a listener to attach.
    callback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 lies in every mask, including the one that attaches the click listener.
      dirtyFlags = 0x40L;
    }
    emptyStateInclude.invalidateAll();
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while this binding or either include still has bits left.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (emptyStateInclude.hasPendingBindings()) {
      return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 6 is accepted; any other id returns false.
    if (6 == variableId) {
      setViewModel((ProductListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ProductListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in the isEmpty, title and load-more masks, so a new view model rereads all three
      // without reattaching the listener.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateInclude.setLifecycleOwner(lifecycleOwner);
    // Both includes get the owner, so any LiveData they observe follows the same lifecycle.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 3 and 4 are the LiveData registered in executeBindings; slots 1 and 2 go to the
    // include bindings.
    switch (localFieldId) {
      case 0 :
        return onHasItemsChanged((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onHeaderChanged((ClickableTextBinding) object, fieldId);
      case 2 :
        return onEmptyViewChanged((EmptyViewBinding) object, fieldId);
      case 3 :
        return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onLoadMoreChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onHasItemsChanged(androidx.lifecycle.LiveData viewModelHasItems, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks a change; other ids return false and request nothing.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onHeaderChanged(ClickableTextBinding header, int fieldId) {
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

  private boolean onEmptyViewChanged(EmptyViewBinding emptyView, int fieldId) {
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

  private boolean onTitleChanged(androidx.lifecycle.LiveData viewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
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
          dirtyFlags |= 0x10L;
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
      dirtyFlags = this.dirtyFlags;
      // Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the next
      // pass.
      this.dirtyFlags = 0;
    }
    LiveData<Boolean> viewModelIsEmpty = null;
    Boolean viewModelIsEmptyGetValue = null;
    boolean viewModelIsEmptyUnbox = false;
    int viewModelIsEmptyViewVISIBLEViewGONE = 0;
    LiveData<String> viewModelTitle = null;
    String viewModelTitleGetValue = null;
    LiveData<Boolean> viewModelIsLoadMore = null;
    Boolean viewModelIsLoadMoreGetValue = null;
    boolean viewModelIsLoadMoreUnbox = false;
    ProductListViewModel viewModel = this.mViewModel;

    // 0x79 leaves out 0x2 and 0x4, so changes to the includes alone trigger no view model reads.
    if ((dirtyFlags & 0x79L) != 0) {
      // 0x61 is 0x1|0x20|0x40: an isEmpty change, a new view model or a full invalidate.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.isEmpty
          viewModelIsEmpty = viewModel.isEmpty();
        }
        // Observing isEmpty in slot 0 sends its later changes to onHasItemsChanged, which sets
        // 0x1.
        updateLiveDataRegistration(0, viewModelIsEmpty);


        if (viewModelIsEmpty != null) {
          // read viewModel.isEmpty.getValue()
          viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
        }
        // read ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
        viewModelIsEmptyUnbox = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
        if((dirtyFlags & 0x61L) != 0) {
          if(viewModelIsEmptyUnbox) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }


        // read ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyUnbox) ? (View.VISIBLE) : (View.GONE));
      }
      // 0x68 is 0x8|0x20|0x40, so only a title change, a new view model or a full invalidate
      // rereads the title.
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.obsTextTitle
          viewModelTitle = viewModel.getObsTextTitle();
        }
        // Slot 3 routes title changes to onTitleChanged.
        updateLiveDataRegistration(3, viewModelTitle);


        // A String needs no unboxing, so a missing view model or value leaves null for setText.
        if (viewModelTitle != null) {
          // read viewModel.obsTextTitle.getValue()
          viewModelTitleGetValue = viewModelTitle.getValue();
        }
      }
      // 0x70 is 0x10|0x20|0x40 for isLoadMore, which is observed through slot 4.
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoadMore
          viewModelIsLoadMore = viewModel.isLoadMore();
        }
        updateLiveDataRegistration(4, viewModelIsLoadMore);


        if (viewModelIsLoadMore != null) {
          // read viewModel.isLoadMore.getValue()
          viewModelIsLoadMoreGetValue = viewModelIsLoadMore.getValue();
        }
        // read ViewDataBinding.safeUnbox(viewModel.isLoadMore.getValue())
        viewModelIsLoadMoreUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadMoreGetValue);
      }
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // Receives false when isLoadMore or its value is null.
      this.recyclerView.setLoadMore(viewModelIsLoadMoreUnbox);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // The isEmpty visibility is applied to the root of the include held in toolbarInclude.
      this.toolbarInclude.getRoot().setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x40L) != 0) {

      // The listener never changes, so only a full invalidate needs to attach it.
      this.emptyStateInclude.setClickListener(callback);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.emptyStateInclude.setText(viewModelTitleGetValue);
    }
    // Each include applies the values just pushed to it, in this same pass.
    ViewDataBinding.executeBindingsOn(emptyStateInclude);
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int position, View view) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ProductListViewModel viewModel = this.mViewModel;



    // The position and view arguments go unused; a click only calls onBack, and it does nothing
    // while no view model is set.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onBack();
    }
  }
}
