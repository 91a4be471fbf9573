/*
 * Binds a search result screen: a TitleSubtitleBinding include, a RecyclerView found by id and a
 * CustomRecyclerView, with a SearchMovieViewModel supplying the load-more flag. setViewModel and
 * the change callbacks only set bits in mDirtyFlags. executeBindings takes those bits, re-reads
 * isLoadMore when the 0xe mask is hit, sets the value on movieList, and then runs the include's
 * pending bindings. The include shares invalidation, pending checks and the lifecycle owner with
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class SearchMovieBindingImpl extends SearchMovieBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title/subtitle layout is included in the root and bound at index 2. The array of 4
        // also holds the root, the custom list and the list found by id.
        sIncludes.setIncludes(0,
            new String[] {"empty_view_search"},
            new int[] {2},
            new int[] {resources.LayoutIds.emptyViewSearch});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // resultsList is mapped by its view id alone, so mapBindings stores it at index 3.
        sViewsWithIds.put(resources.ViewIds.resultsList, 3);
    }
    // views
    private final FrameLayout rootLayout;

    /**
     * Replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchMovieBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the include and 1 for the isLoadMore LiveData, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TitleSubtitleBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (CustomRecyclerView) bindings[1]
            );
        // Registers the include as a child binding so that its changes report through slot 0.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.movieList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well makes the first pass redo every binding on both.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((SearchMovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SearchMovieViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes LiveData against the same lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((TitleSubtitleBinding) object, fieldId);
            case 1 :
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(TitleSubtitleBinding includedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean loadMoreGetValue = false;
        BaseLoadMoreRefreshViewModel viewModel = this.viewModel;

        // 0xe covers loadMore, viewModel and invalidate all. An include change (0x1) alone skips
        // this block and is handled by executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelIsLoadMore = null;

                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                // Moves slot 1 to the current isLoadMore LiveData. With no view model nothing is
                // observed and the flag is false.
                updateLiveDataRegistration(1, viewModelIsLoadMore);

                // read viewModel.isLoadMore.getValue(), a missing value counts as false
                loadMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.movieList.setLoadMore(loadMoreGetValue);
        }
        // Runs the include's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(includedHeader);
    }
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): loadMore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
