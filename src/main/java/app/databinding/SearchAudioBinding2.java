/*
 * Binds a search screen's two lists and an included layout to a SearchAudioViewModel. A
 * load-success LiveData decides which list is visible, and a load-more LiveData is passed to the
 * custom recycler. The included layout has its own binding, stored in searchBar, and this binding
 * forwards invalidation, the lifecycle owner, pending-state checks and execution to it. Each
 * change sets a bit in dirtyFlags, and executeBindings takes and clears those bits, updates only
 * the affected views and then runs the included binding.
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

import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import res.R;

public class SearchAudioBinding2 extends SearchAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the four binding indexes; only index 0, the root, contains an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The empty view layout is included at binding index 3 under the root view.
        sIncludes.setIncludes(0, new String[]{"empty_view_search"}, new int[]{3},
                new int[]{R.layout.empty_view_search});

        sViewsWithIds = null;
    }

    private final FrameLayout rootLayout;
    /**
     * Bits, guarded by synchronized(this): 0x1 is slot 0, 0x2 is the load-success LiveData, 0x4 is
     * the load-more LiveData, 0x8 means the model was replaced and 0x10 means a full refresh.
     */
    private long dirtyFlags;

    public SearchAudioBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchAudioBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the included layout's binding; the 3 after root is the observable slot count,
        // matching the three cases in onFieldChange.
        super(bindingComponent, root, 3, (TitleSubtitleBinding) bindings[3], (RecyclerView) bindings[1],
                (CustomRecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.searchBar);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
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
        // Pending work in the included layout also counts as pending here.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        // A full refresh cascades into the included layout as well.
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout's LiveData is observed under the same owner.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoadSuccess((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoadMore((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(TitleSubtitleBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadSuccess(LiveData viewModelLoadSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMore(LiveData viewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(SearchAudioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((SearchAudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchAudioViewModel viewModel = this.viewModel;
        int viewModelLoadSuccessViewVISIBLEViewGONE = 0;
        boolean viewModelLoadSuccessViewVISIBLE = false;
        boolean viewModelLoadSuccessViewGONE = false;
        LiveData<Boolean> viewModelLoadMore = null;
        LiveData<Boolean> viewModelLoadSuccess = null;
        int viewModelLoadSuccessViewVISIBLEViewVISIBLEViewModelLoadSuccess = 0;
        Boolean viewModelLoadSuccess1 = null;
        Boolean viewModelLoadMore1 = null;

        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a covers 0x2, 0x8 and 0x10: a load-success change, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelLoadSuccess = viewModel.getObsLoadSuccess();
                }
                updateLiveDataRegistration(1, viewModelLoadSuccess);
                viewModelLoadSuccess1 = viewModelLoadSuccess != null ? viewModelLoadSuccess.getValue() : null;
                // safeUnbox turns a missing model, an unset LiveData or a null value into false.
                viewModelLoadSuccessViewVISIBLE = ViewDataBinding.safeUnbox(viewModelLoadSuccess1);

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelLoadSuccessViewVISIBLE) {
                        dirtyFlags |= 0x40 | 0x100;
                    } else {
                        dirtyFlags |= 0x20 | 0x80;
                    }
                }
                // Example: success true gives resultList 8 (View.GONE) and recyclerView 0
                // (View.VISIBLE); false or null shows resultList and hides recyclerView, so
                // exactly one of the two lists shows.
                viewModelLoadSuccessViewVISIBLEViewVISIBLEViewModelLoadSuccess = viewModelLoadSuccessViewVISIBLE ? 8 : 0;
                viewModelLoadSuccessViewVISIBLEViewGONE = viewModelLoadSuccessViewVISIBLE ? 0 : 8;
            }
            // 0x1c covers 0x4, 0x8 and 0x10; a null value reaches setLoadMore as false.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(2, viewModelLoadMore);
                viewModelLoadMore1 = viewModelLoadMore != null ? viewModelLoadMore.getValue() : null;
                viewModelLoadSuccessViewGONE = ViewDataBinding.safeUnbox(viewModelLoadMore1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.resultList.setVisibility(viewModelLoadSuccessViewVISIBLEViewVISIBLEViewModelLoadSuccess);
            this.recyclerView.setVisibility(viewModelLoadSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadSuccessViewGONE);
        }
        // Called on every pass, so the included layout's own pending changes are applied after
        // this layout's updates.
        executeBindingsOn(this.searchBar);
    }
}
