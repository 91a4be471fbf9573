/*
 * Binds a search screen layout and its included header layout to a SearchViewModel, and pushes
 * that view model into the nested header binding. The constructor maps six views from the root and
 * registers the header binding as a contained child. It then calls invalidateAll to schedule the
 * first pass. setViewModel and header change notifications OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then forwards the view model
 * and runs the header's own pending bindings. Invalidation and the lifecycle owner are passed down
 * to the header binding too.
 */
package app.databinding;

import android.annotation.SuppressLint;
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

public class ActivitySearchBinding extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the view in slot 1 includes the header_search layout, and that
        // layout's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"header_search"}, new int[] {2}, new int[] {res.LayoutRes.header_search});
        // Views found by id go into slots 3 to 5, which must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(res.IdRes.appBarLayout, 3);
        sViewsWithIds.put(res.IdRes.tabLayout, 4);
        sViewsWithIds.put(res.IdRes.viewPager, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the view tree once and fills a six-element array; each slot is cast
        // below, so slot numbers here and in the static block must stay in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding, handled as local field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (SearchBindingBase) bindings[2]
            , (CustomTablayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        // Clears the tags mapBindings used to locate these views so they do not linger on them.
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);

        setContainedBinding(toolbar);
        setRootTag(root);
        // Done after the views and the contained binding are set, so the first pass finds
        // everything in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the header's pending state is checked outside
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 lies inside the 0x6 mask, so the next pass pushes the
            // view model even if it is still null.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled; any other id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderSearch((app.databinding.SearchBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderSearch(app.databinding.SearchBindingBase HeaderSearch, int fieldId) {
        // Only fieldId 0 marks bit 0x1; a true result reports the change to the base class.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = this.mViewModel;



        // 0x6 means the view model changed (0x2) or a full invalidation (0x4); e.g. after
        // setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the view model is pushed; a
        // header-only 0x1 gives zero and skips this.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs the header's pending bindings in this same pass, whatever the flags.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): headerSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
