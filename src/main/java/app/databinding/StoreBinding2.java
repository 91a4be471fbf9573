/*
 * Binds the store screen, with a header layout included as a nested HeaderBinding, to a
 * StoreViewModel that here only receives the header's nav-drawer click. The constructor maps the
 * views and links the header as a contained binding. Its closing invalidateAll sets the
 * full-rebind bit, and only that bit makes executeBindings give the header its click listener.
 * Each pass then binds the header, which also shares this binding's lifecycle owner, invalidation
 * and pending-work check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import res.Ids;
import res.Layouts;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.store.StoreViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

public class StoreBinding2 extends StoreBinding implements db.ClickHandler.ClickListener {

    /**
     * Six slots. The collapsing toolbar in slot 1 includes the header layout, and its binding
     * fills slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"header"}, new int[]{2}, new int[]{Layouts.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.storeAppBar, 3);
        sViewsWithIds.put(Ids.storeTabLayout, 4);
        sViewsWithIds.put(Ids.storeViewPager, 5);
    }

    // region[CLICK_VARIABLES]
    private final View.OnClickListener mHeaderNavDrawerListener;

    //endregion

    // Binding lifecycle
    private long mDirtyFlags = -1;


    public  StoreBinding2(DataBindingComponent bc, View view) {
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 6, sIncludes, sViewsWithIds));
    }

    private  StoreBinding2(DataBindingComponent bc, View view, Object[] b) {
        // A single observable slot, 0, handled by onFieldChange for the header binding.
        super(bc, view, 1,
                (AppBarLayout) b[3]
                , (CollapsingToolbarLayout) b[1]
                , (CoordinatorLayout) b[0]
                , (HeaderBinding) b[2]
                , (CustomTablayout) b[4]
                , (ViewPager2) b[5]
        );

        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Links the header binding to this one as its container.
        setContainedBinding(headerStore);

        setRootTag(view);

        // Listeners
        mHeaderNavDrawerListener = new db.ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((HeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on because the header observes LiveData of its own.
        this.headerStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean varSet = false;
        if (6 == variableId) {
            setViewModel((StoreViewModel) variable);
            varSet = true;
        }
        return varSet;
    }

    public void setViewModel(StoreViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // There is only one listener, so the source id is ignored; without a view model nothing
        // happens.
        BaseViewModel baseViewModel = viewModel;
        boolean viewModelNotNull = (baseViewModel != null);
        if (viewModelNotNull) {
            baseViewModel.headerNavDrawerClick();
        }
    }

    @Override
    protected void executeBindings() {

        // region[SYNCHRONIZED]
        long dF;
        synchronized (this) {
            dF = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // endregion


        if ((dF & 4L) != 0L) {
            // Only invalidateAll sets bit 4, so the listener is handed to the header on a full
            // rebind and not on later passes.
            headerStore.setClickListener(mHeaderNavDrawerListener);
        }
        // The header's bindings run on every pass, after the work above.
        ViewDataBinding.executeBindingsOn(headerStore);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while the header has work left.
        if (headerStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit and invalidates the header too.
            mDirtyFlags = 4L;
        }
        headerStore.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(HeaderBinding headerStore, int fieldId) {
        // A header change (fieldId 0) sets bit 1 and returns true to request a rebind; other ids
        // return false.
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
}
