/*
 * Binds a screen with a title, a back icon, a loading-aware list and an included empty-state
 * layout to an AllLittlePressViewModel. Observable changes and setModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views whose bits are set. Each LiveData is re-registered under a fixed slot, so that slot's
 * change handler marks the right bit. The back icon's clicks come back through
 * _internalCallbackOnClick to the model's onBack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import db.ClickHandler;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class AllLittlePressBinding extends HeaderListBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    static {
        // mapBindings gets six slots. Slot 0 is the root, whose include of empty_view_in_list
        // fills slot 4. Slot 5 is top_bar, found by view id. Slots 1 to 3 are the tagged image,
        // list and title views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"empty_view_in_list"},new int[]{4}, new int[]{R.LayoutRes.empty_view_in_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.IdRes.top_bar, 5);
    }

    public AllLittlePressBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns the six views in slot order,
        // which the private constructor casts to the field types the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AllLittlePressBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 is the number of locally observed fields. Slot 0 is the included empty view, and
        // slots 1 to 3 are the empty, title and load-more LiveData registered in executeBindings.
        super(bindingComponent, view, 4
                , (EmptyViewBinding) objects[4]
                , (AppCompatImageView) objects[1]
                , (CustomRecyclerView) objects[3]
                , (CustomTextView) objects[2]
                , (View) objects[5]
        );
        this.setContainedBinding(this.header);
        // The binding tags were only needed by mapBindings to locate these views, so they are
        // cleared once the views are held in fields.
        this.imageView.setTag((Object)null);
        this.mRoot = (ConstraintLayout)objects[0];
        this.mRoot.setTag((Object)null);
        this.listView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        // Source id 1 is passed but never read, because _internalCallbackOnClick treats every
        // click as a back press.
        this.mCallback = new ClickHandler((ClickHandler.ClickListener)this, 1);
        // Replaces the initial -1 with only the full-rebind bit 32, so the first executeBindings
        // runs every branch.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which observer callbacks and setModel may write from other
        // threads.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included empty view also counts, because its bindings run from this
        // binding's executeBindings.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone is enough for a full rebind, because every mask tested in
            // executeBindings includes 32.
            this.mDirtyFlags = 32L;
        }

        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each observed slot maps to one dirty bit: slot 0 to 1, slot 1 to 2, slot 2 to 4 and slot
        // 3 to 8. A true result asks the framework for a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeEmptyView((EmptyViewBinding)observable, fieldId);
            case 1:
                return this.onChangeDataEmpty((androidx.lifecycle.LiveData)observable, fieldId);
            case 2:
                return this.onChangeTitle((androidx.lifecycle.LiveData)observable, fieldId);
            case 3:
                return this.onChangeLoadMore((androidx.lifecycle.LiveData)observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyView(EmptyViewBinding emptyView, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDataEmpty(androidx.lifecycle.LiveData dataEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData titleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData more, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts. Any other id returns false so the
        // caller knows it was not taken.
        if (6 != variableId) {
            variableSet = false;
        } else {
            this.setModel((AllLittlePressViewModel)variable);
        }

        return variableSet;
    }

    public void setModel(AllLittlePressViewModel model) {
        // Bit 16 is in every LiveData mask, so a new model makes executeBindings fetch and
        // re-register all three LiveData from it.
        this.mViewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The model is read at click time, so a click before setModel, or after a null model, does
        // nothing.
        BaseViewModel model = this.mViewModel;
        boolean modelNotNull = model != null;
        if (modelNotNull)
            model.onBack();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps changes that arrive during binding
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData dataEmptyObs;
        AllLittlePressViewModel viewModel = this.mViewModel;
        int dataEmptyVis = 0;
        String obsTextTitle = null;
        boolean dataEmpty = false;
        boolean isLoadMore = false;

        // Mask 62 is bits 2 to 32. For example, a title change sets only bit 4. Then 4 & 50 is 0,
        // 4 & 52 is 4 and 4 & 56 is 0, so only the title is re-read and the listener is not reset.
        if ((dirtyFlags & 62L) != 0L) {
            if ((dirtyFlags & 50L) != 0L) {
                dataEmptyObs = viewModel != null ? viewModel.getObsEmpty() : null;
                // The slot must match onFieldChange case 1 so a later change of this LiveData sets
                // bit 2. A null model passes null, which drops the old registration.
                this.updateLiveDataRegistration(1, dataEmptyObs);
                dataEmpty = ViewDataBinding.safeUnbox(dataEmptyObs != null ? (Boolean)dataEmptyObs.getValue() : null);

                if ((dirtyFlags & 50L) != 0L)
                    dirtyFlags = dataEmpty ? dirtyFlags | 128L : dirtyFlags | 64L;

                // Empty data shows the header (VISIBLE, 0), and anything else, including a null
                // value unboxed to false, hides it (GONE, 8).
                dataEmptyVis = dataEmpty ? 0 : 8;
            }

            if ((dirtyFlags & 52L) != 0L) {
                dataEmptyObs = viewModel != null ? viewModel.getObsTextTitle() : null;
                // Slot 2 ties this LiveData's changes to bit 4 through onChangeTitle.
                this.updateLiveDataRegistration(2, dataEmptyObs);

                if (dataEmptyObs != null)
                    obsTextTitle = (String) dataEmptyObs.getValue();
            }

            if ((dirtyFlags & 56L) != 0L) {
                dataEmptyObs = viewModel != null ? viewModel.isLoadMore() : null;
                this.updateLiveDataRegistration(3, dataEmptyObs);
                // safeUnbox turns a missing model or null value into false, so the list is then
                // told it is not loading more.
                isLoadMore = ViewDataBinding.safeUnbox(dataEmptyObs != null ? (Boolean)dataEmptyObs.getValue() : null);
            }
        }

        // The view updates run after all values are read, each guarded by the same mask as its
        // read, so a view is only touched when its inputs were recomputed.
        if ((dirtyFlags & 50L) != 0L)
            this.header.getRoot().setVisibility(dataEmptyVis);

        // Bit 32 is set only by invalidateAll, so the listener is attached on a full rebind and
        // not on every data change.
        if ((dirtyFlags & 32L) != 0L)
            BindingAdapters.setDebouncedClickListener(this.imageView, this.mCallback);

        if ((dirtyFlags & 56L) != 0L)
            this.listView.setLoadMore(isLoadMore);

        if ((dirtyFlags & 52L) != 0L)
            TextViewBindingAdapter.setText(this.titleView, obsTextTitle);

        // Always runs, so the included empty view applies its own pending bindings even when none
        // of this binding's bits are set.
        ViewDataBinding.executeBindingsOn(this.header);
    }

}
