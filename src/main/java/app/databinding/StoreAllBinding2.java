/*
 * Binds a CustomRecyclerView, which is also the layout root, to the loadMore LiveData of a
 * StoreAllViewModel. Setting the model or invalidating sets dirty bits. executeBindings then reads
 * the LiveData and registers it as local field 0, then passes its unboxed value to setLoadMore.
 * Each later emission goes through onFieldChange case 0, sets bit 0x1 and brings another pass that
 * reads the new value again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class StoreAllBinding2 extends StoreAllBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoreAllBinding2(DataBindingComponent bindingComponent, View root) {
        // There is one slot, and the root itself is the CustomRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StoreAllBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the loadMore LiveData, which must match registration
        // id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (CustomRecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within the 0x7 mask, so this alone forces loadMore to be read and applied
                // again.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the view model variable
        if (6 == variableId) {
            setViewModel((StoreAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StoreAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is also in 0x7, so a new model makes the binding register the new model's
            // LiveData and drop reliance on the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        // Only whole-object changes, field id 0, set bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set during this pass survives to
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loadMoreGet = null;
        boolean loadMore = false;
        Boolean loadMoreBoolean = false;
        // The model is held through its base type, which is where isLoadMore comes from.
        BaseLoadMoreRefreshViewModel viewModel = mViewModel;

        // 0x7 covers all three defined bits, so any pending change runs the whole read.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMore
                        loadMoreGet = viewModel.isLoadMore();
                    }
                    // The registration is redone each pass with the current LiveData, possibly
                    // null when there is no model.
                    updateLiveDataRegistration(0, loadMoreGet);


                    if (loadMoreGet != null) {
                        // read viewModel.loadMore.getValue()
                        loadMoreBoolean = loadMoreGet.getValue();
                    }

                    // With no model, or a LiveData holding null, loadMore ends up false.
                    loadMore = ViewDataBinding.safeUnbox(loadMoreBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setLoadMore(loadMore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadMore
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
