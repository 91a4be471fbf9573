/*
 * Binds a store list screen: a CustomRecyclerView and an EmptyViewBinding include, driven by a
 * StoreInstagramViewModel. The view model's isEmptyState LiveData shows or hides the include's
 * root, and isLoadMore sets the list's load-more flag. Setters and change callbacks only set bits
 * in mDirtyFlags. executeBindings takes those bits, recomputes only the values whose masks are
 * hit, applies them, and then runs the include's pending bindings. The include shares
 * invalidation, pending checks and the lifecycle owner with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StoreInstagramBindingImpl extends StoreInstagramBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The empty-view layout is included in the root and bound at index 2.
        sIncludes.setIncludes(0,
            new String[] {"empty_view_in_list"},
            new int[] {2},
            new int[] {resources.LayoutIds.emptyViewInList});
    }
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Replaced by 0x10 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StoreInstagramBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreInstagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for isEmptyState, 1 for the include and 2 for isLoadMore.
        // onFieldChange gives each slot its own dirty bit.
        super(bindingComponent, root, 3
            , (EmptyViewBinding) bindings[2]
            , (CustomRecyclerView) bindings[1]
            );
        // Makes the include a child binding so that its changes report through slot 1.
        setContainedBinding(this.includedTabs);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so the first pass redoes its bindings as well.
        includedTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts here, since executeBindings runs it at the end.
        if (includedTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((StoreInstagramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StoreInstagramViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is inside both masks 0x19 and 0x1c, so a new view model refreshes visibility and
            // load-more together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                // An include change sets 0x2, which is outside 0x1d, so it only leads to
                // executeBindingsOn for the include.
                return onChangeIncludedTabs((EmptyViewBinding) object, fieldId);
            case 2 :
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedTabs(EmptyViewBinding includedTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewRootVisible = 0;
        boolean dataGetValue = false;
        boolean loadMoreGetValue = false;
        LiveData<Boolean> viewModelData = null;
        StoreInstagramViewModel viewModel = this.viewModel;

        // 0x1d is the union of 0x19 (empty state, viewModel, invalidate all) and 0x1c (loadMore,
        // viewModel, invalidate all).
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isEmptyState
                        viewModelData = viewModel.getIsEmptyState();
                    }
                    // Observes isEmptyState in slot 0. This LiveData is held in viewModelData, and
                    // its changes arrive through onChangeData.
                    updateLiveDataRegistration(0, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.isEmptyState.getValue(), a missing value counts as false
                        dataGetValue = ViewDataBinding.safeUnbox(viewModelData.getValue());
                    }
                // Records which branch the value took in bits 0x20 and 0x40 of the local copy. The
                // value is then negated. Example: isEmptyState true gives !true, which is false,
                // so the include is VISIBLE. A false or missing value, or no view model, gives
                // GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !(data.getValue())
                dataGetValue = !(dataGetValue);
                // read !(data.getValue()) ? View.GONE : View.VISIBLE
                viewRootVisible = (dataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Example: only isLoadMore changes (0x4). 0x4 & 0x19 is 0, so visibility stays as it
            // is, and 0x4 & 0x1c is 0x4, so the list gets the new value.
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Boolean> viewModelIsLoadMore = null;

                    if (viewModel != null) {
                        // read viewModel.isLoadMore
                        viewModelIsLoadMore = viewModel.isLoadMore();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadMore);

                    // read viewModel.isLoadMore.getValue(), a missing value counts as false
                    loadMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied under the same 0x19 mask that computes viewRootVisible, so the initial 0 is
            // never applied without being recomputed.
            this.includedTabs.getRoot().setVisibility(viewRootVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.recyclerView.setLoadMore(loadMoreGetValue);
        }
        // Runs the include's bindings after this binding's own, in the same pass.
        executeBindingsOn(includedTabs);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): includedTabs
        flag 2 (0x4L): loadMore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): data.getValue() is false
        flag 6 (0x40L): data.getValue() is true
    flag mapping end*/
}
