/*
 * Binds a LinearLayout root and its CustomRecyclerView to a BookmarksArticleViewModel, copying the
 * model's loadMore LiveData into the list's load-more state. Three bits of mDirtyFlags record what
 * changed: 0x1 when the observed loadMore LiveData fires, 0x2 when setModel assigns a model, and
 * 0x4 from invalidateAll. setModel and invalidateAll request a rebind. executeBindings then takes
 * and clears the flags under the lock, reads loadMore again, registers it as observed field 0 and
 * pushes the unboxed value to the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class BookmarksArticleBindingImpl extends BookmarksArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this); the invalidateAll call in the
     * constructor replaces this starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookmarksArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views are expected, the root LinearLayout at index 0 and the
        // CustomRecyclerView at index 1, found without any include or id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BookmarksArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, and the loadMore LiveData uses it.
        super(bindingComponent, root, 1, (CustomRecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData loadMore, int fieldId) {
        // Only fieldId 0, a change to the LiveData's whole value, sets bit 0x1; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setModel((BookmarksArticleViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(BookmarksArticleViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoadMore = null;
        boolean viewModelLoadMoreGet = false;
        BaseLoadMoreRefreshViewModel viewModel = this.viewModel;

        // Any bit in 0x7 means loadMore must be read again; for example setModel sets 0x2, so 0x2
        // & 0x7 is nonzero and the new model is read.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loadMore
                viewModelLoadMore = viewModel.isLoadMore();
            }
            // With no model this registers null, which drops any LiveData previously observed in
            // slot 0, so an old model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelLoadMore);

            // A null LiveData or a null value leaves the flag false, because safeUnbox turns a
            // null Boolean into false.
            if (viewModelLoadMore != null) {
                // read viewModel.loadMore.getValue()
                viewModelLoadMoreGet = ViewDataBinding.safeUnbox(viewModelLoadMore.getValue());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
