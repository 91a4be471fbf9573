/*
 * Keeps a CustomRecyclerView's load-more flag in step with a BookMarksAllViewModel's isLoadMore
 * LiveData. setViewModel and the LiveData change callback only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * LiveData observer and pushes the value to the list. The constructor maps the root and the list
 * from the inflated view, then calls invalidateAll so the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all.BookMarksAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class BookMarksAllBindingImpl extends BookmarksAllBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    /**
     * Bits follow the flag mapping at the end of the class. Starting with every bit set keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookMarksAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of bound views: index 0 is the root layout and index 1 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookMarksAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Slot 0 holds the isLoadMore LiveData, matched by
        // onFieldChange case 0 and by updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (CustomRecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, because the invalidate-all bit alone already passes
                // the 0x7 mask in executeBindings and forces every value to be recomputed.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((BookMarksAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BookMarksAllViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting only the viewModel bit is enough: 0x2 lies inside the 0x7 mask, so the next
            // pass re-reads isLoadMore from the new view model.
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
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        // A change on the observed LiveData arrives as field id 0. Returning true tells the caller
        // that a rebind is needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean loadMoreGetValue = false;
        BaseLoadMoreRefreshViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<Boolean> viewModelIsLoadMore = null;

                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                // Moves observation of slot 0 to the current LiveData, so a replaced view model no
                // longer drives this list. With no view model, nothing is observed.
                updateLiveDataRegistration(0, viewModelIsLoadMore);

                // read viewModel.isLoadMore.getValue(), a missing value counts as false
                loadMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
        }
        // Example: a new view model sets 0x2, and 0x2 & 0x7 is 0x2, so the list receives the newly
        // read value. That value is false if the view model is null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setLoadMore(loadMoreGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loadMore
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
