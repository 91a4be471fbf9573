/*
 * Connects a list screen layout to its view model. One LiveData Boolean shows or hides an included
 * empty-view layout, and another sets the list's load-more state. The included EmptyViewBinding is
 * a child binding, so pending checks, full invalidation, the lifecycle owner and each pass are
 * forwarded to it. Observers and setters only OR bits into mDirtyFlags. executeBindings() takes
 * them under the lock, rereads only the LiveData whose bits are set, updates those views, and then
 * always runs the included binding.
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

import com.prisario.kurashicom.ui.screen.media.media_little_press.MediaLittlePressViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import res.LayoutRes;

/**
 * Binds the view model's empty-view flag and load-more LiveData, and wraps an included empty-view
 * layout. Dirty bits: 0x1 included binding changed, 0x2 slot-1 LiveData changed, 0x4 load-more
 * changed, 0x8 view model replaced, 0x10 full rebind set by invalidateAll().
 */
public class MediaLittlePressBinding2 extends MediaLittlePressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 is the slot count, matching mapBindings() below. The include sits inside the root at
        // slot 0, and its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"empty_view_in_list"}, new int[] {2}, new int[] {LayoutRes.empty_view_in_list});
        // No views are looked up by id. The root and the list fill slots 0 and 1.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MediaLittlePressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaLittlePressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 is the included binding, 1 is the empty-view LiveData,
        // and 2 is the load-more LiveData.
        super(bindingComponent, root, 3
            , (EmptyViewBinding) bindings[2]
            , (CustomRecyclerView) bindings[1]
            );
        // Makes this binding the container of includeList, so the include's rebind requests run
        // through this binding.
        setContainedBinding(this.includeList);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts, because this binding's pass is what runs
        // it.
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MediaLittlePressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MediaLittlePressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object localFieldObj, int bitMask) {
            switch (localFieldId) {
                case 0 :
                    return onChangeHeader((EmptyViewBinding) localFieldObj, bitMask);
                case 1 :
                    // Slot 1 holds the LiveData from isShowEmptyView(), as registered in executeBindings().
                    return onChangeTitle((androidx.lifecycle.LiveData) localFieldObj, bitMask);
                case 2 :
                    return onChangeLoadMore((androidx.lifecycle.LiveData) localFieldObj, bitMask);
            }
            return false;
        }
        private boolean onChangeHeader(EmptyViewBinding Header, int fieldId) {
            // field id 0 stands for a change of the whole value
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeLoadMore(androidx.lifecycle.LiveData ViewModelLoadMore, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MediaLittlePressViewModel viewModel = this.mViewModel;
        // viewModelLoadMore
        LiveData viewModelLoadMore = null;
        // viewModelLoadMoreValue
        java.lang.Boolean viewModelLoadMoreValue = null;
        // viewModelShowEmptyView
        LiveData viewModelShowEmptyView = null;
        // viewModelLoadMoreValueBooleanGetValue
        boolean viewModelLoadMoreValueBooleanGetValue = false;
        // showEmptyView
        boolean showEmptyView = false;
        // viewModelShowEmptyViewValue
        java.lang.Boolean viewModelShowEmptyViewValue = null;
        // emptyViewVisibility
        int emptyViewVisibility = 0;

        // 0x1e covers every bit except 0x1. An include-only change skips these reads but still
        // reaches executeBindingsOn() at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is 0x2 | 0x8 | 0x10: empty-view LiveData changed, view model replaced, or full
            // rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEmptyView()
                        viewModelShowEmptyView = viewModel.isShowEmptyView();
                    }
                    // Slot 1 is registered even with null, so a replaced view model's LiveData is
                    // no longer the one observed.
                    updateLiveDataRegistration(1, viewModelShowEmptyView);
                if (viewModelShowEmptyView != null) {
                    // read viewModel.isShowEmptyView().getValue()
                    viewModelShowEmptyViewValue = (java.lang.Boolean) viewModelShowEmptyView.getValue();
                }


                // read viewModel.isShowEmptyView().getValue() == null ? false : viewModel.isShowEmptyView().getValue()
                showEmptyView = ViewDataBinding.safeUnbox(viewModelShowEmptyViewValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(showEmptyView) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // showEmptyView ? View.VISIBLE : View.GONE
                emptyViewVisibility = (showEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1c is 0x4 | 0x8 | 0x10. Example: a load-more change alone gives 0x4, which matches
            // 0x1c but not 0x1a, so only the list is updated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMore()
                        viewModelLoadMore = viewModel.isLoadMore();
                    }
                    updateLiveDataRegistration(2, viewModelLoadMore);
                if (viewModelLoadMore != null) {
                    // read viewModel.isLoadMore().getValue()
                    viewModelLoadMoreValue = (java.lang.Boolean) viewModelLoadMore.getValue();
                }


                // read ViewModel.LoadMore.getValue() == null ? false : ViewModel.LoadMore.getValue()
                viewModelLoadMoreValueBooleanGetValue = ViewDataBinding.safeUnbox(viewModelLoadMoreValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a null view model or a null LiveData value leaves showEmptyView false, so
            // the included root becomes GONE rather than INVISIBLE.
            this.includeList.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.recyclerView.setLoadMore(viewModelLoadMoreValueBooleanGetValue);
        }
        // Runs on every pass, after this binding's own views, so any work the include has pending
        // is flushed here.
        ViewDataBinding.executeBindingsOn(this.includeList);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then on the include, so both use the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches both 0x1a and 0x1c, so both views are rebound.
            mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so its next run under executeBindingsOn() is a full
        // pass.
        includeList.invalidateAll();
        requestRebind();
    }
}
