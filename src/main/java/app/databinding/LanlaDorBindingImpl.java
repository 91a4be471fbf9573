/*
 * Binds a ConstraintLayout root, a CustomRecyclerView and an included empty-view layout to a
 * LanlaDorViewModel. It observes two LiveData values: showEmpty, which shows or hides the empty
 * view's root, and loadMore, which sets the list's load-more state. Bits in mDirtyFlags record the
 * cause of a change (0x1 showEmpty, 0x2 the included binding, 0x4 loadMore, 0x8 a new model, 0x10
 * invalidateAll). executeBindings masks those bits so it refreshes only the affected views. The
 * included binding shares this binding's lifecycle owner and is invalidated along with it. It also
 * counts toward pending bindings and is executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class LanlaDorBindingImpl extends LanlaDorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots; the root at index 0 includes empty_view_in_list, and that included
        // binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"empty_view_in_list"},
                new int[]{2},
                new int[]{res.LayoutIds.empty_view_in_list});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LanlaDorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanlaDorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots, matching the switch in onFieldChange: 0 for showEmpty, 1 for
        // the included binding and 2 for loadMore.
        super(bindingComponent, root, 3, (EmptyViewBinding) bindings[2], (CustomRecyclerView) bindings[1]);
        // Registers the included binding as a child of this binding, so the two are linked as
        // parent and child.
        this.setContainedBinding(this.emptyView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeData(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyViewBinding emptyView, int fieldId) {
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
                return onChangeData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setModel((LanlaDorViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LanlaDorViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x8 lies in both masks 0x19 and 0x1c, so a new model causes both showEmpty and
            // loadMore to be read again.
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
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelShowEmpty = null;
        boolean viewModelLoadMoreGet = false;
        LanlaDorViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelLoadMore = null;
        boolean viewModelShowEmptyGet = false;

        // 0x1d is the union of 0x19 and 0x1c; the included binding's bit 0x2 lies outside it,
        // because executeBindingsOn below handles that binding's changes.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers showEmpty changes, a new model and invalidateAll. For example, a
            // showEmpty update sets only 0x1, and 0x1 & 0x1c is zero, so loadMore is not read
            // again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.isShowEmpty();
                    }
                    // With no model this registers null, which drops any earlier observation in
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelShowEmpty);


                // A null LiveData or a null value leaves showEmpty false, so the empty view ends
                // up GONE.
                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.getValue()
                    viewModelShowEmptyGet = ViewDataBinding.safeUnbox(viewModelShowEmpty.getValue());
                }


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelShowEmptyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showEmpty.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowEmptyViewVISIBLEViewGONE = viewModelShowEmptyGet ? View.VISIBLE : View.GONE;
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
        if ((dirtyFlags & 0x19L) != 0) {
            // The empty view's root is VISIBLE when showEmpty is true and GONE when it is false or
            // missing.
            this.emptyView.getRoot().setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreGet);
        }
        // Runs any pending bindings of the included layout after this binding's own views are set.
        executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a rebind is not skipped when only
        // the child is dirty.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every view mask, so both LiveData values are read again; the
            // included binding is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }
}
