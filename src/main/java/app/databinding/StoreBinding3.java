/*
 * Connects the store screen's included header to its view model, with the header binding held as a
 * contained binding. Each lifecycle owner, invalidation, pending check and binding pass is
 * forwarded to that header. A full rebind hands the header a click listener, and each click calls
 * headerNavDrawerClick on whatever view model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.R;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.store.StoreViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;
import db.ClickHandler;

/**
 * Binds the store screen around an included header binding. The bits are 0x1 header change, 0x2
 * view model, and 0x4 full rebind from invalidateAll().
 */
public class StoreBinding3 extends StoreBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header layout is included inside index 1, the collapsing toolbar, and bound at index
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"header"}, new int[]{2}, new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeAppBarLayout, 3);
        sViewsWithIds.put(R.id.storeTabLayout, 4);
        sViewsWithIds.put(R.id.storeViewPager, 5);
    }

    private final View.OnClickListener headerClickListener;
    private long mDirtyFlags;

    public StoreBinding3(DataBindingComponent bindingComponent, View root) {
        // The array has six entries: the coordinator at 0, the collapsing toolbar at 1, the header
        // at 2 and the id-mapped views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreBinding3(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // One local field slot, slot 0, is the one onFieldChange handles for the header.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (HeaderBinding) bindings[2],
                (CustomTablayout) bindings[4], (ViewPager2) bindings[5]);
        // Replaced with 0x4 by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(this.headerStore);
        setRootTag(root);
        // The source id 1 is never read by _internalCallbackOnClick.
        headerClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets 0x1, yet no block in executeBindings() reads that bit, because the
     * header is rebound on every pass.
     */
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this binding's lifecycle owner.
        headerStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Anything other than a StoreViewModel makes this cast throw ClassCastException.
            setViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Clicks made before a view model is set are ignored.
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.headerNavDrawerClick();
        }
    }

    /**
     * Bit 0x2 has no block in executeBindings(), because the click handler reads the view model directly.
     */
    public void setViewModel(StoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The id 6 here matches the variable id in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, on a full rebind, and then stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerStore.setClickListener(this.headerClickListener);
        }
        // The header's own pending bindings run inside every pass of this binding.
        executeBindingsOn(this.headerStore);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the header still has work.
        if (headerStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes it fully rebind in the next pass.
        this.headerStore.invalidateAll();
        requestRebind();
    }
}
