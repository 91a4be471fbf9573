/*
 * Drives a search screen made of two RecyclerViews and two included empty-state layouts from a
 * SearchAllViewModel. executeBindings reads two LiveData values from the model: obsLoadSuccess
 * picks which list is visible, and loadMore is passed to the custom list. Each LiveData is
 * registered under a local field id, so that a new value reaches onFieldChange, sets its dirty bit
 * and schedules another pass. Setting the model or invalidating sets bits that make both values be
 * read again. The two included bindings are invalidated, queried and executed alongside this one.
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

import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import res.LayoutIds;

public class FragmentSearchAllBinding extends SearchAllBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the FrameLayout root, 1 the RecyclerView, 2 the CustomRecyclerView, and
        // 3 and 4 the bindings of the history and search empty-view includes.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"empty_view_history", "empty_view_search"},
                new int[] {3, 4},
                new int[] {LayoutIds.empty_view_history, LayoutIds.empty_view_search});
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;

    public FragmentSearchAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, 0 to 3 in onFieldChange. The LiveData
        // registrations in executeBindings must use the same ids, 1 and 3, or their changes would
        // be sent to the wrong handler.
        super(bindingComponent, root, 4
            , (BindingBase) bindings[3]
            , (TitleSubtitleBinding) bindings[4]
            , (RecyclerView) bindings[1]
            , (CustomRecyclerView) bindings[2]
            );
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.customRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x20 alone makes every mask test in executeBindings nonzero, since it is
                // part of 0x3a, 0x32 and 0x38.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the view model variable
        if (6 == variableId) {
            setViewModel((SearchAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SearchAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of both 0x32 and 0x38, so a new model makes both LiveData fields be
            // read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4 and 3 gives 0x8, matching
        // the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySearch((TitleSubtitleBinding) object, fieldId);
            case 1 :
                return onChangeObsLoadSuccess((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeEmptyHistory((BindingBase) object, fieldId);
            case 3 :
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeEmptySearch(TitleSubtitleBinding EmptySearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsLoadSuccess(androidx.lifecycle.LiveData ObsLoadSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyHistory(BindingBase EmptyHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // These defaults stand when the model or a LiveData is null, so a missing model ends up as
        // obsLoadSuccess false and loadMore false.
        LiveData<Boolean> obsLoadSuccessGet = null;
        int obsRecyclerVisibility = 0;
        LiveData<Boolean> loadMoreGet = null;
        int resultRecyclerVisibility = 0;
        boolean loadMore = false;
        Boolean obsLoadSuccessBoolean = false;
        boolean obsLoadSuccess = false;
        SearchAllViewModel viewModel = mViewModel;
        Boolean loadMoreBoolean = false;

        // 0x3a is the union of the two masks below, so the block is skipped when only the include
        // bits 0x1 or 0x4 are set.
        if ((dirtyFlags & 0x3aL) != 0) {


            // 0x32 combines invalidateAll (0x20), viewModel (0x10) and obsLoadSuccess (0x2).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsLoadSuccess
                        obsLoadSuccessGet = viewModel.getObsLoadSuccess();
                    }
                    // The registration is redone on each read, so after a model swap the binding
                    // follows the new model's LiveData.
                    updateLiveDataRegistration(1, obsLoadSuccessGet);


                    if (obsLoadSuccessGet != null) {
                        // read viewModel.obsLoadSuccess.getValue()
                        obsLoadSuccessBoolean = obsLoadSuccessGet.getValue();
                    }

                    // getValue can return null before any value is posted; safeUnbox turns that
                    // into false.
                    obsLoadSuccess = ViewDataBinding.safeUnbox(obsLoadSuccessBoolean);

                if((dirtyFlags & 0x32L) != 0) {
                    if(obsLoadSuccess) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !obsLoadSuccess ? View.VISIBLE : View.GONE
                    obsRecyclerVisibility = ((obsLoadSuccess) ? (View.GONE) : (View.VISIBLE));
                    // read obsLoadSuccess ? View.VISIBLE : View.GONE
                    resultRecyclerVisibility = ((obsLoadSuccess) ? (View.VISIBLE) : (View.GONE));
            }


            // 0x38 combines invalidateAll, viewModel and loadMore (0x8). A change to
            // obsLoadSuccess alone, 0x2, gives 0x2 & 0x38 = 0, so loadMore is not read again.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMore
                        loadMoreGet = viewModel.isLoadMore();
                    }
                    updateLiveDataRegistration(3, loadMoreGet);


                    if (loadMoreGet != null) {
                        // read viewModel.loadMore.getValue()
                        loadMoreBoolean = loadMoreGet.getValue();
                    }

                    loadMore = ViewDataBinding.safeUnbox(loadMoreBoolean);
            }
        }
        // Example: if obsLoadSuccess holds true, recyclerView becomes GONE and customRecyclerView
        // VISIBLE. If it is false or null, the reverse applies, so exactly one list shows.
        if ((dirtyFlags & 0x32L) != 0) {

            this.recyclerView.setVisibility(obsRecyclerVisibility);
            this.customRecyclerView.setVisibility(resultRecyclerVisibility);
        }
        // setLoadMore is called only when its inputs changed, so a visibility-only pass leaves the
        // list's load-more state as it was.
        if ((dirtyFlags & 0x38L) != 0) {

            this.customRecyclerView.setLoadMore(loadMore);
        }
        // Both includes run their own pending bindings on every pass, whatever this binding's
        // flags are.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerBinding
        flag 1 (0x2L): viewModel.obsLoadSuccess
        flag 2 (0x4L): headerBinding
        flag 3 (0x8L): viewModel.loadMore
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): !obsLoadSuccess
        flag 7 (0x80L): obsLoadSuccess
        flag 8 (0x100L): !obsLoadSuccess
        flag 9 (0x200L): obsLoadSuccess
    flag mapping end*/
}
