/*
 * Binds the popular store list screen: a recycler view and an included empty-state view under a
 * constraint root, driven by two LiveData values of the view model. Setting the model marks bit
 * 0x8 and schedules a rebind; executeBindings then registers the empty-state flag in local slot 1
 * and the load-more flag in slot 2, so later changes come back through onFieldChange, set 0x2 or
 * 0x4 and trigger another pass. Each pass recomputes only what its dirty bits require, shows or
 * hides the empty state, sets the recycler's load-more state and finally runs the include's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutRes;

import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StorePopularBinding extends StorePopularBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // There are three slots: root 0, recycler 1, and the empty-state include 2 placed inside
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{2}, new int[]{LayoutRes.emptyViewInList});
        sViewsWithIds = null;
    }

    public StorePopularBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StorePopularBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching onFieldChange: 0 the include, 1 the empty-state
        // LiveData, 2 the load-more LiveData.
        super(bindingComponent, root, 3
                , (EmptyViewBinding) bindings[2]
                , (CustomRecyclerView) bindings[1]
        );
        dirtyFlags = -1L;
        setContainedBinding(this.includedLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings.
                dirtyFlags = 0x10L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwnerOwnerLifecycle) {
        super.setLifecycleOwner(lifecycleOwnerOwnerLifecycle);
        includedLayout.setLifecycleOwner(lifecycleOwnerOwnerLifecycle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * An include change sets 0x1, which is outside every mask below, so it only reaches
     * executeBindingsOn.
     */
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the LiveData from getIsEmptyState; a change sets 0x2, which drives the
     * include's visibility.
     */
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the load-more LiveData; 0x4 drives the recycler's load-more state.
     */
    private boolean onChangeViewModelLoadMore(androidx.lifecycle.LiveData ViewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((StorePopularViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StorePopularViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks below, so a new model re-registers and rereads both LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing under the lock lets changes during the pass schedule a fresh one.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        StorePopularViewModel viewModel1 = viewModel;
        int viewModelLoadingIsEmptyStateViewVISIBLEViewGONE = 0;
        boolean viewModelLoadMoreViewModelLoadMoreJavaLangObjectNull = false;

        // 0x1e is 0x2|0x4|0x8|0x10; an include change alone (0x1) skips all reads.
        if ((dirtyFlagsLocal & 0x1eL) != 0) {


            // 0x1a is 0x2|0x8|0x10: the empty-state flag changed, a new model arrived, or a full
            // rebind.
            if ((dirtyFlagsLocal & 0x1aL) != 0) {


                    LiveData<Boolean> viewModelLoadingIsEmptyState = (viewModel1 != null) ? viewModel1.getIsEmptyState() : null;
                    // Registration follows the current model; with a null model, null is
                    // registered and the flag reads false.
                    updateLiveDataRegistration(1, viewModelLoadingIsEmptyState);


                    boolean viewModelLoadingIsEmptyStateJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoadingIsEmptyState != null ? viewModelLoadingIsEmptyState.getValue() : null);

                if((dirtyFlagsLocal & 0x1aL) != 0) {
                    if(viewModelLoadingIsEmptyStateJavaLangObjectNull) {
                            dirtyFlagsLocal |= 0x40L;
                    }
                    else {
                            dirtyFlagsLocal |= 0x20L;
                    }
                }


                    // For example, true makes the empty state VISIBLE, while false or null makes
                    // it GONE.
                    viewModelLoadingIsEmptyStateViewVISIBLEViewGONE = viewModelLoadingIsEmptyStateJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // 0x1c is 0x4|0x8|0x10; safeUnbox turns a null value into false.
            if ((dirtyFlagsLocal & 0x1cL) != 0) {


                    LiveData<Boolean> viewModelLoadMoreViewModelLoadMore = (viewModel1 != null) ? viewModel1.isLoadMore() : null;
                    updateLiveDataRegistration(2, viewModelLoadMoreViewModelLoadMore);


                    viewModelLoadMoreViewModelLoadMoreJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoadMoreViewModelLoadMore != null ? viewModelLoadMoreViewModelLoadMore.getValue() : null);
            }
        }
        // Uses the same mask as the read, so the visibility is written only when it was
        // recomputed.
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            this.includedLayout.getRoot().setVisibility(viewModelLoadingIsEmptyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreViewModelLoadMoreJavaLangObjectNull);
        }
        // The include runs its own pending bindings after the visibility write.
        executeBindingsOn(includedLayout);
    }
}
