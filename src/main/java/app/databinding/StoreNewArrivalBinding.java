/*
 * Binds a StoreNewArrivalViewModel to a ConstraintLayout holding a CustomRecyclerView and an
 * included empty-view layout. The view model's isListEmpty LiveData shows or hides the included
 * layout, and its isLoadMore LiveData sets the recycler's load-more state. Each source, the
 * included binding, a new view model and a full invalidate each own one bit in dirtyFlags.
 * executeBindings snapshots and clears those bits, re-reads and re-registers only the LiveData
 * whose masks match, then flushes the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import resources.LayoutRes;
import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StoreNewArrivalBinding extends AbstractStoreNewArrivalBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 isListEmpty, 2 included empty view, 4 isLoadMore, 8 new view model, 16 full
     * invalidate.
     */
    private long dirtyFlags = -1;

    static {
        // The include is a direct child of the root at slot 0; its binding lands at slot 2, and
        // slot 1 is the recycler view.
        includes.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{2}, new int[]{LayoutRes.empty_view_in_list});
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    public StoreNewArrivalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StoreNewArrivalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 list-empty, 1 the included binding and 2 load-more, as dispatched
        // by onFieldChange.
        super(bindingComponent, root, 3,
                (EmptyViewBinding) bindings[2],
                (CustomRecyclerView) bindings[1]);
        // Makes this binding the empty view's container, so that binding's rebind requests are
        // forwarded here.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls in masks 25 and 28, so the next pass re-reads both LiveData values; the
            // child is invalidated below as well.
            dirtyFlags = 16;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((StoreNewArrivalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreNewArrivalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in both masks as well, so swapping view models rebinds visibility and
            // load-more against the new model's LiveData.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is outside mask 29, so a change in the empty view skips this class's own work and only
     * executeBindingsOn at the end runs.
     */
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreNewArrivalViewModel viewModel = mViewModel;
        int viewModelEmptyViewVisibility3 = 0;

        boolean viewModelIsLoadMore6 = false;

        // Example: isLoadMore emits and bit 4 is set; 4 & 29 and 4 & 28 are non-zero but 4 & 25 is
        // zero, so only load-more is re-read and the visibility call below is skipped.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 25) != 0) {

                LiveData<Boolean> viewModelHasData = null;
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelHasData = viewModel.isListEmpty();
                }
                // Re-registration moves the observer onto the current model's LiveData; a null
                // view model leaves local field 0 unobserved.
                updateLiveDataRegistration(0, viewModelHasData);


                boolean viewModelHasData3 = ViewDataBinding.safeUnbox(viewModelHasData != null ? viewModelHasData.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (viewModelHasData3) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // True from isListEmpty shows the included empty view; false or a missing value
                // hides it with GONE.
                int viewModelHasDataViewVISIBLEViewGONE5 = viewModelHasData3
                        ? View.VISIBLE : View.GONE;

                viewModelEmptyViewVisibility3 = viewModelHasDataViewVISIBLEViewGONE5;
            }
            if ((dirtyFlags & 28) != 0) {

                LiveData<Boolean> viewModelIsLoadMore = null;
                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(2, viewModelIsLoadMore);


                viewModelIsLoadMore6 = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
            }
        }
        if ((dirtyFlags & 25) != 0) {

            this.includedHeader.getRoot().setVisibility(viewModelEmptyViewVisibility3);
        }
        if ((dirtyFlags & 28) != 0) {

            this.recyclerView.setLoadMore(viewModelIsLoadMore6);
        }
        // Runs on every pass, so the empty view's own pending work is flushed alongside this one.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The included binding gets the same lifecycle owner as this one.
        includedHeader.setLifecycleOwner(lifecycle_owner);
    }
}
