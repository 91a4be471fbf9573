/*
 * Binds a store free-shipping list screen to a StoreFreeShippingViewModel. The included empty view
 * is shown or hidden from the view model's data LiveData, and the recycler's load-more state
 * follows isLoadMore. Dirty bits 0x1 to 0x10 record which inputs changed. executeBindings
 * snapshots them, re-reads and re-observes only the affected LiveData, updates the views, then
 * runs the included empty-view binding. Invalidation, pending-binding checks and the lifecycle
 * owner are also passed to the included binding, so it stays in step with this one.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StoreFreeShippingBinding2 extends StoreFreeShippingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0 includes empty_view_in_list, whose binding is stored in
        // slot 2; no views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"empty_view_in_list"}, new int[] {2}, new int[] {res.LayoutRes.empty_view_in_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    // dirty flag
    private long mDirtyFlags = -1L;

    public StoreFreeShippingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreFreeShippingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields: data LiveData (0), the empty-view binding (1) and
        // loadMore LiveData (2).
        super(bindingComponent, root, 3
            , (EmptyViewBinding) bindings[2]
            , (CustomRecyclerView) bindings[1]
            );
        // Registers the empty-view binding as a child so it is tracked with this binding.
        setContainedBinding(includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has some.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in 0x1d, 0x19 and 0x1c, so the next pass recomputes visibility and
            // load-more even with no view model.
            mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner for its own observers.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled; other ids return false.
        if (6 == variableId) {
            setViewModel((StoreFreeShippingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreFreeShippingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1c, so a new view model re-reads and re-observes both
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 match the updateLiveDataRegistration slots in executeBindings; id 1 is the
        // included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeEmptyView((app.databinding.EmptyViewBinding) object, fieldId);
            case 2 :
                return onChangeModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(androidx.lifecycle.LiveData ModelData, int fieldId) {
        // Sets 0x1, which is in 0x19 only, so just the empty view's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(app.databinding.EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadMore(androidx.lifecycle.LiveData ModelLoadMore, int fieldId) {
        // Sets 0x4, which is in 0x1c only, so just the recycler's load-more state is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so bits set during this pass are kept for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loadMore
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadMore = null;
        // viewModel.data ? View.VISIBLE : View.GONE
        int viewModelDataViewVISIBLEViewGONE = 0;
        // viewModel.data.getValue()
        java.lang.Boolean viewModelDataGetValue = null;
        // viewModel.loadMore.getValue()
        java.lang.Boolean viewModelLoadMoreGetValue = null;
        // viewModel.data
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = null;
        // viewModel.loadMore != null
        boolean viewModelLoadMoreJavaLangObjectNull = false;
        // safeUnbox(viewModel.data.getValue())
        boolean viewModelDataUnboxed = false;
        // safeUnbox(viewModel.loadMore.getValue())
        boolean viewModelLoadMoreUnboxed = false;
        // viewModel
        StoreFreeShippingViewModel viewModel = this.mViewModel;
        // viewModel.data != null
        boolean viewModelDataJavaLangObjectNull = false;



        // 0x1d covers data, loadMore, view model and full; the empty-view bit 0x2 alone skips this
        // block.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers data (0x1), view model (0x8) and full (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Runs even with a null LiveData, so slot 0 then observes nothing left over from
                // an earlier view model.
                updateLiveDataRegistration(0, viewModelData);

                // read viewModel.data != null
                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
                // A null view model, LiveData or value all unbox to false and so hide the empty
                // view.
                viewModelDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelDataUnboxed) {
                        // Records in the local copy which branch of the visibility choice was
                        // taken: 0x40 for visible, 0x20 for gone.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.data ? View.VISIBLE : View.GONE
                viewModelDataViewVISIBLEViewGONE = ((viewModelDataUnboxed) ? (0x0) : (0x8));
            }
            // 0x1c covers loadMore (0x4), view model (0x8) and full (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.isLoadMore();
                }
                // Same registration step for slot 2, the loadMore LiveData.
                updateLiveDataRegistration(2, viewModelLoadMore);

                // read viewModel.loadMore != null
                viewModelLoadMoreJavaLangObjectNull = (viewModelLoadMore) != (null);
                if (viewModelLoadMoreJavaLangObjectNull) {
                    // read viewModel.loadMore.getValue()
                    viewModelLoadMoreGetValue = viewModelLoadMore.getValue();
                }
                // A null Boolean unboxes to false, so load-more is off until a true value arrives.
                viewModelLoadMoreUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadMoreGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The value is 0 (View.VISIBLE) when data is true and 8 (View.GONE) otherwise; e.g.
            // data null gives false and so 8.
            this.includedBinding.getRoot().setVisibility(viewModelDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.recyclerView.setLoadMore(viewModelLoadMoreUnboxed);
        }
        // Runs the included binding's pending work after this binding's own view updates in the
        // same pass.
        executeBindingsOn(includedBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): viewModel.loadMore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.data ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.data ? View.VISIBLE : View.GONE
    flag mapping end*/
}
