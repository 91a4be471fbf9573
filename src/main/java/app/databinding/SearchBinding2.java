/*
 * Connects a search screen, with a collapsing toolbar, tabs and a pager, to its view model. It
 * hands the view model to an included header_search binding and runs that binding from its own
 * pass. The include receives the view model only inside executeBindings() when bit 0x2 or 0x4 is
 * set, so setViewModel() reaches the header only after a rebind. Pending state, full invalidation
 * and the lifecycle owner are all forwarded to the include.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.screen.search.SearchViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;
import res.IdRes;
import res.LayoutRes;

/**
 * Forwards the view model to the included header_search binding and has no expressions of its own.
 * Dirty bits: 0x1 toolbar binding changed, 0x2 view model replaced, 0x4 full rebind set by invalidateAll().
 */
public class SearchBinding2 extends FragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots. The include sits under the collapsing toolbar at slot 1, and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"header_search"}, new int[] {2}, new int[] {LayoutRes.header_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.appBar, 3);
        sViewsWithIds.put(IdRes.tabLayout, 4);
        sViewsWithIds.put(IdRes.viewPager, 5);
    }

    public SearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only 1 observable slot exists: slot 0, for the included header binding, handled in
        // onFieldChange().
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (SearchBindingBase) bindings[2]
            , (CustomTablayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Makes this binding the container, so the include's rebind requests are run through this
        // binding.
        setContainedBinding(this.toolbar);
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
        // Also pending when the toolbar binding's hasPendingBindings() is true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object localFieldObj, int bitMask) {
            switch (localFieldId) {
                case 0 :
                    return onChangeHeader((SearchBindingBase) localFieldObj, bitMask);
            }
            return false;
        }
        private boolean onChangeHeader(SearchBindingBase Header, int fieldId) {
            // field id 0 stands for a change of the whole value
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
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
        // viewModel
        SearchViewModel viewModel = this.mViewModel;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: flags of only 0x1 (the header changed) do not match 0x6, so the view model
            // is not passed again, but the header still runs below.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, so the header's pending work is flushed together with this
        // binding's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is set on this binding first and then on the include, so both use the same
        // owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches the 0x6 mask, so the next pass passes the view model to the header
            // again.
            mDirtyFlags = 0x4L;
        }
        // The toolbar binding gets invalidateAll() too, so a full rebind covers both.
        toolbar.invalidateAll();
        requestRebind();
    }
}
