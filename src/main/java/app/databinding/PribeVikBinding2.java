/*
 * Binds a view model's two Boolean LiveData values to a list screen. One shows or hides an
 * included empty-state layout, and the other sets the recycler view's load-more state.
 * setViewModel or a LiveData change sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits, re-registers observers on the current LiveData objects and updates
 * only the views whose bits are set. The included binding shares this binding's lifecycle owner,
 * pending-state check and invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

import app.R;

public class PribeVikBinding2 extends PribeVikBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three view slots; the root at index 0 holds one empty_view_in_list include,
        // whose binding is placed at bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"empty_view_in_list"},
                new int[]{2},
                new int[]{R.layout.empty_view_in_list});
        sViewsWithIds = null;
    }

    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public PribeVikBinding2(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private PribeVikBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // There are three local observed fields: 0 is the empty-state LiveData, 1 is the included
        // binding and 2 is the load-more LiveData.
        super(bindingComponent, root, 3
                , (EmptyViewBinding) bindings[2]
                , (CustomRecyclerView) bindings[1]
        );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includeList);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeIncludeList(EmptyViewBinding includeList, int fieldId) {
        // Only field id 0, a whole-value change, is handled. Returning true lets the base class
        // schedule a rebind, while false leaves the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMore(androidx.lifecycle.LiveData viewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData viewModelEmptyState, int fieldId) {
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
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeIncludeList((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeViewModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so LiveData used by the included layout is observed for the
        // same lifecycle.
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((PribeVikViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PribeVikViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of every read mask, so a new view model causes both LiveData values
            // to be fetched and re-registered.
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
            mDirtyFlags = 0L;
        }
        PribeVikViewModel viewModel = this.mViewModel;
        int emptyViewVisibility;
        boolean loadMore = false;

        // The bits are 0x1 empty state, 0x2 included binding, 0x4 load more, 0x8 view model and
        // 0x10 invalidate all. Mask 0x1d covers everything that needs the view model, and 0x19 and
        // 0x1c narrow it to the empty-state and load-more values. Example: the empty-state
        // LiveData turns true, so the flags become 0x1. The empty view then becomes VISIBLE, and
        // the load-more block is skipped because 0x1 & 0x1c is 0.
        if ((dirtyFlags & 0x1dL) != 0L) {
            long emptyStateDirty = dirtyFlags & 0x19L;
            if (emptyStateDirty != 0L) {
                LiveData viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                // Moves the observer to the current LiveData, or drops it when the view model is
                // null, so changes from a replaced view model no longer arrive.
                updateLiveDataRegistration(0, viewModelEmptyState);
                // safeUnbox turns null into false, so a missing view model or an unset value hides
                // the empty view.
                boolean emptyState = ViewDataBinding.safeUnbox(
                        viewModelEmptyState != null ? (Boolean) viewModelEmptyState.getValue() : null);
                if (emptyStateDirty != 0L) {
                    dirtyFlags |= emptyState ? 0x40L : 0x20L;
                }
                emptyViewVisibility = emptyState ? View.VISIBLE : View.GONE;
            } else {
                // This is a placeholder only, because the visibility is applied only under the
                // same 0x19 mask that computes it.
                emptyViewVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData viewModelLoadMoreLiveData;
                if (viewModel != null) {
                    viewModelLoadMoreLiveData = viewModel.isLoadMore();
                } else {
                    viewModelLoadMoreLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelLoadMoreLiveData);
                loadMore = ViewDataBinding.safeUnbox(
                        viewModelLoadMoreLiveData != null ? (Boolean) viewModelLoadMoreLiveData.getValue() : null);
            }
        } else {
            emptyViewVisibility = 0;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.includeList.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.recyclerView.setLoadMore(loadMore);
        }
        // This runs on every pass, so the included layout's own pending bindings execute even when
        // none of this binding's bits were set.
        executeBindingsOn(includeList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in all three masks, so everything is recomputed; the included binding is
            // invalidated along with it.
            mDirtyFlags = 0x10L;
        }
        includeList.invalidateAll();
        requestRebind();
    }
}
