/*
 * Binds a store screen made of a coordinator layout, a collapsing toolbar holding an included
 * header, an app bar, a tab layout and a pager, and wires the header's click to the model's
 * nav-drawer handler. Only the header include is observed. setModel and invalidateAll mark dirty
 * bits and request a rebind; executeBindings gives the click listener to the header on a full
 * invalidate and then runs the header's pending bindings. Bit 0x1 is a header change, 0x2 a new
 * model and 0x4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import db.ClickHandler;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.store.StoreViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

public class StoreBinding4 extends StoreBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots; the header layout is included inside the collapsing toolbar at slot 1, and
        // its binding takes slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"header"}, new int[]{2}, new int[]{LayoutIds.header});
        // The app bar, tab layout and pager are found by view id in slots 3, 4 and 5.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.appBarLayout, 3);
        VIEWS_WITH_IDS.put(ViewIds.tabLayout, 4);
        VIEWS_WITH_IDS.put(ViewIds.viewPager, 5);
    }

    public StoreBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent
                , view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private StoreBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed local field, the header include; slot 0 is the coordinator root.
        super(bindingComponent, view, 1
                , (AppBarLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (HeaderBinding) bindings[2],
                (CustomTablayout) bindings[4],
                (ViewPager2) bindings[5]);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Makes the header's rebind requests run through this binding.
        this.setContainedBinding(this.headerStore);
        setRootTag(view);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (headerStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, the only bit that reattaches the header's click
            // listener.
            dirtyFlags = 0x4L;
        }
        headerStore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setModel((StoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Header changes set 0x1, which only leads to running the header's bindings.
     */
    private boolean onChangeHeader(HeaderBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's LiveData observation tied to the same lifecycle.
        headerStore.setLifecycleOwner(lifecycleOwner);
    }

    public void setModel(@Nullable StoreViewModel model) {
        // Writes the superclass field viewModel; bit 0x2 changes no view here, but the rebind it
        // requests still runs the header.
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // With no model set, a header click is ignored.
        final BaseViewModel viewModelLocal = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelLocal.headerNavDrawerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // A model change (0x2) rebinds nothing here, because _internalCallbackOnClick looks the model up when
        // clicked. Only a full invalidate reattaches the listener.
        if ((dirtyFlagsLocal & 0x4L) != 0) {

            this.headerStore.setClickListener(clickCallback);
        }
        // Runs after setClickListener, so the header binds the listener in this same pass.
        ViewDataBinding.executeBindingsOn(headerStore);
    }
}
