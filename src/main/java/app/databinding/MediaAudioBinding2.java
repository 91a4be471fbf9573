/*
 * Concrete binding for an audio media list with a ConstraintLayout root, a CustomRecyclerView and
 * an included empty_view_in_list layout held as headerBinding. executeBindings reads two
 * LiveData<Boolean> values from MediaAudioViewModel: listEmpty sets the included view's visibility
 * and isLoadMore sets the recycler's load-more state. Each LiveData is registered under a local
 * field id, so a new value calls onFieldChange, sets a dirty bit and triggers a rebind. The
 * lifecycle owner, invalidation and pending checks are passed on to the included binding so the
 * two rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class MediaAudioBinding2 extends MediaAudioBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that view slot 0, the root, contains one include, empty_view_in_list, which
        // goes to index 2 of the three-slot bindings array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{2}, new int[]{R.layout.empty_view_in_list});
        sViewsWithIds = null;
    }

    private final ConstraintLayout root;
    /**
     * Dirty bits: 0x1 listEmpty changed, 0x2 included binding changed, 0x4 isLoadMore changed, 0x8
     * new view model, 0x10 full invalidation. The value is -1 until the constructor's
     * invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1;

    public MediaAudioBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MediaAudioBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Three local fields are observed: 0 for the listEmpty LiveData, 1 for the included
        // binding and 2 for the isLoadMore LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (EmptyViewBinding) bindings[2]
                , (CustomRecyclerView) bindings[1]
        );
        // Registers the include as a child of this binding so its changes are routed here.
        setContainedBinding(this.headerBinding);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaAudioViewModel viewModel = this.mViewModel;
        int emptyViewVisibility = 0;
        int viewModelLoadMoreValue = 0;

        // 29 is 0x10|0x8|0x4|0x1 and the inner test uses 25, which is 0x10|0x8|0x1. A change of
        // only isLoadMore (0x4) therefore skips the listEmpty read.
        if ((dirtyFlags & 29L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                LiveData<Boolean> headerViewModelListEmpty = null;
                if (viewModel != null) {
                    // read viewModel.getListEmpty()
                    headerViewModelListEmpty = viewModel.getListEmpty();
                }
                // Registered on every pass so the observation follows the current view model's
                // LiveData. With no view model, null is registered, which drops the old
                // observation.
                updateLiveDataRegistration(0, headerViewModelListEmpty);

                // Stays null when there is no view model or the LiveData holds no value. safeUnbox
                // then turns null into false, which makes the empty view GONE.
                Boolean headerViewModelListEmptyGetValue = null;
                if (headerViewModelListEmpty != null) {
                    // read viewModel.getListEmpty().getValue()
                    headerViewModelListEmptyGetValue = headerViewModelListEmpty.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getListEmpty().getValue())
                boolean headerViewModelListEmptyIsTrue = ViewDataBinding.safeUnbox(headerViewModelListEmptyGetValue);
                if ((dirtyFlags & 25L) != 0) {
                    if (headerViewModelListEmptyIsTrue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getListEmpty().getValue()) ? VISIBLE : GONE
                emptyViewVisibility = headerViewModelListEmptyIsTrue ? View.VISIBLE : View.GONE;
            }
        }

        // 28 is 0x10|0x8|0x4, so a listEmpty change alone (0x1) leaves the load-more state
        // untouched.
        if ((dirtyFlags & 28L) != 0) {
            LiveData<Boolean> viewModelLoadMore = null;
            if (viewModel != null) {
                // read viewModel.isLoadMore()
                viewModelLoadMore = viewModel.isLoadMore();
            }
            updateLiveDataRegistration(2, viewModelLoadMore);

            Boolean viewModelLoadMoreGetValue = null;
            if (viewModelLoadMore != null) {
                // read viewModel.isLoadMore().getValue()
                viewModelLoadMoreGetValue = viewModelLoadMore.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadMore().getValue())
            viewModelLoadMoreValue = ViewDataBinding.safeUnbox(viewModelLoadMoreGetValue) ? 1 : 0;
        }
        // Guarded by the same mask as the computation, because otherwise emptyViewVisibility keeps
        // its initial 0, which equals View.VISIBLE.
        if ((dirtyFlags & 25L) != 0) {
            this.headerBinding.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreValue != 0);
        }
        // Runs the included binding's pending work in the same pass, after its root visibility has
        // been set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidates the include too, so a full rebind refreshes both.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListEmptyChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onEmptyViewChanged((EmptyViewBinding) object, fieldId);
            case 2:
                return onLoadMoreChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a new value of the whole LiveData, sets bit 0x1. Returning true makes the
     * base class schedule a rebind.
     */
    private boolean onListEmptyChanged(androidx.lifecycle.LiveData headerViewModelListEmpty, int fieldId) {
        switch (fieldId) {
            // 0: the whole observed value changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEmptyViewChanged(EmptyViewBinding emptyView, int fieldId) {
        switch (fieldId) {
            // 0: the whole observed value changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadMoreChanged(androidx.lifecycle.LiveData viewModelLoadMore, int fieldId) {
        switch (fieldId) {
            // 0: the whole observed value changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((MediaAudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which is in both mask 25 and mask 28, so the next pass rereads both LiveData
     * from the new view model and moves both registrations.
     */
    public void setViewModel(@Nullable MediaAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
