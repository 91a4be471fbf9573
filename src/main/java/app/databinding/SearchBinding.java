/*
 * Concrete binding for the search screen: an app bar whose collapsing toolbar includes a
 * header_search layout, a tab layout and a view pager. The view model set here is pushed into the
 * included header binding during executeBindings. Invalidation, pending checks and the lifecycle
 * owner are also passed down to that child. onFieldChange treats local field 0 as the header
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import res.R;

public class SearchBinding extends FragmentSearchBinding {
    // include
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; the collapsing toolbar (slot 1) includes header_search, whose binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1, new String[]{"header_search"}, new int[]{2}, new int[]{R.layout.header_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    /**
     * Bits: 0x1 header changed, 0x2 view model set, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included header binding.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[1], (CoordinatorLayout) bindings[0], (SearchBindingBase) bindings[2], (CustomTablayout) bindings[4], (ViewPager2) bindings[5]
        );
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Makes the included binding send its rebind requests through this one, so both update in
        // one pass.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it binds is observed for the
        // same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((SearchBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(SearchBindingBase object, int fieldId) {
        // Only field id 0 marks the header dirty (0x1); other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        SearchViewModel viewModel = mViewModel;
        // Only a new view model or a full invalidation pushes the model into the header. A header
        // change alone skips it: 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind reaches the header layout's views.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the header has changes not yet applied.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
