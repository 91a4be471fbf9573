/*
 * Binds the article search results layout to a SearchArticleViewModel. An obsLoadSuccess LiveData
 * switches between two lists: true shows articleList and hides recyclerView, and anything else
 * does the reverse. An isLoadMore LiveData is passed to articleList.setLoadMore. An empty-state
 * layout is included as a nested binding that is invalidated, given the lifecycle owner and
 * executed along with this one. Change callbacks and the setter set bits in mDirtyFlags, and
 * executeBindings takes those bits, re-reads the LiveData whose masks match and writes only the
 * views they affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;

import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class SearchArticleBinding2 extends SearchArticleBinding {

    /**
     * Four slots. The root in slot 0 includes the empty-state layout, whose binding fills slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"empty_view_search"}, new int[]{3}, new int[]{Layouts.empty_view_search});
        // No views are looked up by id; every slot comes from tags or the include.
        sViewsWithIds = null;
    }

    // region[LAYOUT_VARIABLES]
    private final FrameLayout rootLayout;

    // endregion

    // Binding lifecycle
    private long mDirtyFlags = -1;


    public SearchArticleBinding2(DataBindingComponent bc, View view) {
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 4, sIncludes, sViewsWithIds));
    }

    private SearchArticleBinding2(DataBindingComponent bc, View view, Object[] b) {
        // Three observable slots, matching onFieldChange: 0 for the empty-state binding, 1 for
        // obsLoadSuccess and 2 for isLoadMore.
        super(bc, view, 3,
                (TitleSubtitleBinding) b[3]
                , (RecyclerView) b[1]
                , (CustomRecyclerView) b[2]
        );

        setContainedBinding(emptyState);

        this.rootLayout = (FrameLayout) b[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.articleList.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelObsLoadSuccess((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoadMore((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding can observe LiveData with the same owner.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean varSet = false;
        // 6 is the viewModel variable id; other ids return false.
        if (6 == variableId) {
            setViewModel((SearchArticleViewModel) variable);
            varSet = true;
        }
        return varSet;
    }

    public void setViewModel(SearchArticleViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 8 marks a new view model. Both LiveData masks include it, so both values are
            // re-read from the new model.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // region[SYNCHRONIZED]
        long dF;
        // Copied and cleared under the lock, so changes arriving mid-bind are kept for the next
        // pass.
        synchronized (this) {
            dF = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // endregion

        SearchArticleViewModel viewModel = this.viewModel;
        int recyclerViewVisibility = 0;
        int articleListVisibility = 0;
        boolean loadMore = false;

        // 0x1e is bits 1 to 4, everything except the empty-state bit, which on its own leads only
        // to the nested bind at the end.
        if ((dF & 0x1eL) != 0L) {
            // 0x1a is bit 1 (obsLoadSuccess changed), bit 3 (new view model) and bit 4 (full
            // rebind).
            long loadSuccessDirty = dF & 0x1aL;
            if (loadSuccessDirty != 0L) {
                LiveData obsLoadSuccess = null;
                if (viewModel != null) {
                    // Read viewModel.getObsLoadSuccess()
                    obsLoadSuccess = viewModel.getObsLoadSuccess();
                }
                // Points slot 1 at the current LiveData, or clears it when there is no view model.
                updateLiveDataRegistration(1, obsLoadSuccess);

                boolean loadSuccess = ViewDataBinding.safeUnbox(
                        obsLoadSuccess != null ? (Boolean) obsLoadSuccess.getValue() : null);
                if (loadSuccessDirty != 0L) {
                    if (loadSuccess) {
                        dF |= 0x40L | 0x100L;
                    } else {
                        dF |= 0x20L | 0x80L;
                    }
                }
                // Null or false counts as not loaded, giving recyclerView VISIBLE and articleList
                // GONE. Example: obsLoadSuccess turning true sets bit 2, so the next pass has dF =
                // 0x2, which matches 0x1a but not 0x1c, and it swaps the two visibilities without
                // touching load-more.
                recyclerViewVisibility = loadSuccess ? View.GONE : View.VISIBLE;
                articleListVisibility = loadSuccess ? View.VISIBLE : View.GONE;
            }
            // 0x1c is bit 2 (isLoadMore changed), bit 3 and bit 4.
            if ((dF & 0x1cL) != 0L) {
                LiveData isLoadMore = null;
                if (viewModel != null) {
                    // Read viewModel.isLoadMore()
                    isLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(2, isLoadMore);

                // A null value unboxes to false.
                loadMore = ViewDataBinding.safeUnbox(isLoadMore
                        != null ? (Boolean) isLoadMore.getValue() : null);
            }
        }

        if ((dF & 0x1aL) != 0L) {
            recyclerView.setVisibility(recyclerViewVisibility);
            articleList.setVisibility(articleListVisibility);
        }

        if ((dF & 0x1cL) != 0L) {
            articleList.setLoadMore(loadMore);
        }

        // The empty-state binding runs on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone triggers both LiveData blocks, since 0x1a and 0x1c both contain it; the
            // nested binding is invalidated alongside.
            mDirtyFlags = 16L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 change: bit 1 drives no view of its own but makes the binding dirty, so a pass runs
     * and binds the nested layout.
     */
    private boolean onChangeEmptyView(TitleSubtitleBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 2: bit 4 re-reads isLoadMore only.
     */
    private boolean onChangeViewModelLoadMore(LiveData loadMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 1: bit 2 re-reads obsLoadSuccess and swaps the two lists' visibility.
     */
    private boolean onChangeViewModelObsLoadSuccess(LiveData loadSuccess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
