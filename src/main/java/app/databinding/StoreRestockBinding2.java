/*
 * Binds a list screen. The view model's getIsEmptyState LiveData shows or hides the root of an
 * included empty-view layout, and its isLoadMore LiveData is passed to the CustomRecyclerView
 * through setLoadMore. Both values are observed through updateLiveDataRegistration, and a change
 * sets a bit in dirtyFlags. executeBindings snapshots the bits, updates only the affected view and
 * then runs the included binding's own pending work. setLifecycleOwner, hasPendingBindings and
 * invalidateAll reach the included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import res.LayoutRes;

public class StoreRestockBinding2 extends StoreRestockBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final ConstraintLayout constraintRoot;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The empty_view_in_list include sits under root index 0 and fills binding index 2, which
        // is cast to EmptyViewBinding; index 1 is the recycler view.
        INCLUDES.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{2}, new int[]{LayoutRes.emptyViewInList});
        VIEWS_WITH_IDS = null;
    }

    /**
     * Bits: 0x1 marks a new empty-state value (slot 0), 0x4 a new load-more value (slot 2), 0x8 a
     * new view model and 0x10 invalidateAll.
     */
    private long dirtyFlags = ~0L;

    public StoreRestockBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private StoreRestockBinding2(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 3 reserves observable slots 0 to 2, the ones onFieldChange dispatches.
        super(bindingComponent, view, 3
                , (EmptyViewBinding) bindings[2]
                , (CustomRecyclerView) bindings[1]
        );
        this.setContainedBinding(header);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(androidx.lifecycle.LiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData bindings observe through a lifecycle owner, so the included binding is given
        // the same one.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    // variable id 6 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((StoreRestockViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreRestockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Executes the data binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreRestockViewModel mViewModel = this.mViewModel;
        LiveData<Boolean> IsEmptyState = null;
        Boolean HeaderIsEmptyViewVisibile = false;
        LiveData<Boolean> LoadMore = null;
        boolean LoadMorenGetValue = false;

        int header2getRootnullGroupVisibility = 0;
        // 0x1d joins both paths: 0x19 (empty state, new view model, invalidateAll) and 0x1c (load
        // more, new view model, invalidateAll).
        if ((dirtyFlags & 0x1d) != 0) {

            if ((dirtyFlags & 0x19) != 0) {
                if (mViewModel != null) {
                    IsEmptyState = mViewModel.getIsEmptyState();
                }
                this.updateLiveDataRegistration(0, IsEmptyState);

                // A null view model, LiveData or value unboxes to false, which leaves the empty
                // view hidden.
                HeaderIsEmptyViewVisibile = ViewDataBinding.safeUnbox(IsEmptyState != null ? IsEmptyState.getValue() : null);
                if ((dirtyFlags & 0x19) != 0) {
                    dirtyFlags |= HeaderIsEmptyViewVisibile ? 0x40 : 0x20;
                }
            }
            // Example: the empty-state LiveData posts true and sets 0x1; 0x19 matches, so the
            // value is VISIBLE, and 0x1c does not, so setLoadMore is skipped.
            header2getRootnullGroupVisibility = (HeaderIsEmptyViewVisibile) ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x1c) != 0) {
                if (mViewModel != null) {
                    LoadMore = mViewModel.isLoadMore();
                }
                this.updateLiveDataRegistration(2, LoadMore);

                LoadMorenGetValue = ViewDataBinding.safeUnbox(LoadMore != null ? LoadMore.getValue() : null);
            }
        }
        // When only load-more changed, the visibility above is computed from the default false,
        // but this guard keeps that GONE from being applied.
        if ((dirtyFlags & 0x19) != 0) {
            this.header.getRoot().setVisibility(header2getRootnullGroupVisibility);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // A null load-more value reaches the recycler view as false.
            this.recyclerView.setLoadMore(LoadMorenGetValue);
        }
        // Always flushes the included binding, even when no bit here is set.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x10;
        }
        this.header.invalidateAll();
        requestRebind();
    }
}
