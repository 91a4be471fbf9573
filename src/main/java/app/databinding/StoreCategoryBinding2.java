/*
 * Binds a store category screen, whose root view is a CustomRecyclerView, to a
 * StoreCategoryViewModel so the recycler receives the model's load-more LiveData value. Setting
 * the model or a change in that LiveData sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers the LiveData in slot 0 and passes
 * its value to setLoadMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StoreCategoryBinding2 extends StoreCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    /**
     * Bits, read and written under synchronized(this): 0x1 means the load-more LiveData changed,
     * 0x2 means the model was replaced and 0x4 means a full refresh.
     */
    private long dirtyFlags;

    public StoreCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StoreCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The only view is the root, so bindings has one entry and the recycler is index 0; the 1
        // after root is the observable slot count.
        super(bindingComponent, root, 1, (CustomRecyclerView) bindings[0]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask, so this alone forces the recycler update.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadMore((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadMore(LiveData viewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(StoreCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 6 is the same variable id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((StoreCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set a
        // new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseLoadMoreRefreshViewModel viewModel = this.viewModel;
        boolean viewModelLoadMoreBindingAdaptersSetVisible = false;
        LiveData<Boolean> viewModelLoadMore = null;
        Boolean viewModelLoadMore1 = null;

        // 0x7 covers all three bits. Example: a null model or an unset value makes safeUnbox
        // return false, so setLoadMore(false) is applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLoadMore = viewModel.isLoadMore();
            }
            // Moves slot 0's observer to the current model's LiveData, so later changes reach
            // onChangeViewModelLoadMore.
            updateLiveDataRegistration(0, viewModelLoadMore);
            viewModelLoadMore1 = viewModelLoadMore != null ? viewModelLoadMore.getValue() : null;
            viewModelLoadMoreBindingAdaptersSetVisible = ViewDataBinding.safeUnbox(viewModelLoadMore1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreBindingAdaptersSetVisible);
        }
    }
}
