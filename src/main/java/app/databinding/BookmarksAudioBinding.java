/*
 * Binds a BookmarksAudioViewModel to a root LinearLayout holding a CustomRecyclerView, and keeps
 * the recycler's load-more state in step with the view model's isLoadMore LiveData. Setting the
 * view model, invalidating, or a new value from that LiveData each sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-reads
 * isLoadMore, re-registers it as local field 0 and pushes the unboxed value to the recycler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio.BookmarksAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class BookmarksAudioBinding extends AbstractBookmarksAudioBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1, so every bit is set and the binding reports pending work before its first
     * pass; bit 1 marks a LiveData change, 2 a new view model and 4 a full invalidate.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public BookmarksAudioBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers the root at slot 0 and the recycler view at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BookmarksAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CustomRecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 4 lies inside the mask of 7 that
            // executeBindings checks, so it alone forces a full rebind.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BookmarksAudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BookmarksAudioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData worker, int fieldId) {
        // Field id 0 is the whole-value change a LiveData observer reports; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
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
        BaseLoadMoreRefreshViewModel viewModel = mViewModel;
        boolean viewModelIsLoadMore5 = false;
        LiveData<Boolean> viewModelIsLoadMore = null;

        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                viewModelIsLoadMore = viewModel.isLoadMore();
            }
            updateLiveDataRegistration(0, viewModelIsLoadMore);


            // safeUnbox turns a missing view model, a null LiveData or a null value into false, so
            // in each of those cases the recycler is told load-more is off.
            viewModelIsLoadMore5 = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {

            this.recyclerView.setLoadMore(viewModelIsLoadMore5);
        }
    }
}
