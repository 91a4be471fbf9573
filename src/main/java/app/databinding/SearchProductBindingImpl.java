/*
 * Binds the search layout's FrameLayout root, its two lists and an included empty-view layout to a
 * SearchProductViewModel. The obsLoadSuccess LiveData chooses which list is shown: productList
 * when true, recyclerView otherwise. loadMore sets productList's load-more state. Bits in
 * mDirtyFlags name the source of a change (0x1 the included binding, 0x2 loadSuccess, 0x4
 * loadMore, 0x8 a new model, 0x10 invalidateAll). executeBindings masks them so each view is
 * updated only when one of its inputs changed. The included binding shares this binding's
 * lifecycle owner, invalidation, pending check and execution pass.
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

import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class SearchProductBindingImpl extends SearchProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the root at index 0 includes empty_view_search, and that included
        // binding is placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"empty_view_search"},
                new int[]{3},
                new int[]{res.LayoutIds.empty_view_search});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public SearchProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array holds the container root at 0, recyclerView at 1, productList at 2
        // and the included empty view at 3; the three observed-field slots follow the cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (TitleSubtitleBinding) bindings[3], (FrameLayout) bindings[0], (RecyclerView) bindings[1], (CustomRecyclerView) bindings[2]);
        this.setContainedBinding(this.emptyView);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.productList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeEmptyView(TitleSubtitleBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadSuccess(androidx.lifecycle.LiveData loadSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData loadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeLoadSuccess((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe LiveData.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setModel((SearchProductViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(SearchProductViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x8 lies in both 0x1a and 0x1c, so a new model refreshes both list visibility
            // and the load-more state.
            mDirtyFlags |= 0x8L;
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
        int viewModelObsLoadSuccessViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelLoadSuccess = null;
        int viewModelObsLoadSuccessViewGONEViewVISIBLE = 0;
        boolean viewModelObsLoadSuccessGet = false;
        boolean viewModelLoadMoreGet = false;
        LiveData<Boolean> viewModelLoadMore = null;
        SearchProductViewModel viewModel = this.viewModel;

        // 0x1e joins the two view masks; bit 0x1 from the included binding lies outside it and is
        // handled only by executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a covers loadSuccess changes, a new model and invalidateAll; a change to loadMore
            // alone (0x4) gives 0x4 & 0x1a = 0 and skips this block.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsLoadSuccess
                        viewModelLoadSuccess = viewModel.getObsLoadSuccess();
                    }
                    // Slot 1 matches onChangeLoadSuccess; with no model this registers null, which
                    // drops any earlier observation.
                    updateLiveDataRegistration(1, viewModelLoadSuccess);


                // A null LiveData or a null value counts as false, which shows recyclerView and
                // hides productList.
                if (viewModelLoadSuccess != null) {
                    // read viewModel.obsLoadSuccess.getValue()
                    viewModelObsLoadSuccessGet = ViewDataBinding.safeUnbox(viewModelLoadSuccess.getValue());
                }


                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelObsLoadSuccessGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.obsLoadSuccess.getValue() ? View.VISIBLE : View.GONE
                    viewModelObsLoadSuccessViewVISIBLEViewGONE = viewModelObsLoadSuccessGet ? View.VISIBLE : View.GONE;
                    // read viewModel.obsLoadSuccess.getValue() ? View.GONE : View.VISIBLE
                    viewModelObsLoadSuccessViewGONEViewVISIBLE = viewModelObsLoadSuccessGet ? View.GONE : View.VISIBLE;
            }


            // 0x1c covers loadMore changes, a new model and invalidateAll.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMore
                        viewModelLoadMore = viewModel.isLoadMore();
                    }
                    updateLiveDataRegistration(2, viewModelLoadMore);


                if (viewModelLoadMore != null) {
                    // read viewModel.loadMore.getValue()
                    viewModelLoadMoreGet = ViewDataBinding.safeUnbox(viewModelLoadMore.getValue());
                }
            }
        }
        // The two visibilities are opposite: true makes productList VISIBLE and recyclerView GONE,
        // false does the reverse, so exactly one list shows.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.recyclerView.setVisibility(viewModelObsLoadSuccessViewGONEViewVISIBLE);
            this.productList.setVisibility(viewModelObsLoadSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.productList.setLoadMore(viewModelLoadMoreGet);
        }
        // Executes the included layout's pending bindings after this binding's own views are set.
        executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding also counts as pending work.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask, so the next pass reads both LiveData values again; the
            // included binding is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }
}
