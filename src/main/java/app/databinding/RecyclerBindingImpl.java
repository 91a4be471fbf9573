/*
 * Binds the recycler view's load-more state to a LiveData<Boolean> from BookmarksMovieViewModel.
 * setViewModel and onFieldChange only set bits and ask for a rebind; executeBindings then re-reads
 * isLoadMore and passes the unboxed value to setLoadMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie.BookmarksMovieViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class RecyclerBindingImpl extends RecyclerBinding {

    /**
     * Bits: 0x1 LiveData changed, 0x2 view model replaced, 0x4 full invalidation; the
     * constructor's invalidateAll replaces the -1 start with 0x4.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;
    /**
     * The root container is held here rather than in RecyclerBinding, so only this class can reach
     * it.
     */
    @NonNull
    private final LinearLayout container;

    public RecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsIndex));
    }

    private RecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (CustomRecyclerView) objects[1]
        );
        // objects[0] is the container and objects[1] the recycler view; their mapping tags are
        // cleared before setRootTag and the first invalidateAll.
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; other ids report false and leave the model alone.
        if (6 == variableId) {
            setViewModel((BookmarksMovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BookmarksMovieViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        // fieldId 0 signals a change to the LiveData value as a whole; anything else returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        boolean viewModelLoadMoreGetValue = false;
        LiveData<Boolean> viewModelLoadMore = null;
        BookmarksMovieViewModel viewModel = mViewModel;
        Boolean viewModelLoadMoreGet = null;

        // Both checks use 0x7, every bit, so any change re-reads the whole chain; flags of 0x1
        // after a LiveData update pass just as 0x4 does.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.isLoadMore();
                }
                // Registers the current LiveData in slot 0; its updates reach onFieldChange only
                // while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelLoadMore);

                if (viewModelLoadMore != null) {
                    // read viewModel.loadMore.getValue()
                    viewModelLoadMoreGet = viewModelLoadMore.getValue();
                }

                // A null holder, null LiveData or null value all unbox to false, so setLoadMore
                // always gets a plain boolean.
                viewModelLoadMoreGetValue = ViewDataBinding.safeUnbox(viewModelLoadMoreGet);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreGetValue);
        }
    }
}
