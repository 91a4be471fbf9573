/*
 * Binds the bookmarks screen: a coordinator root whose collapsing toolbar holds an included header
 * binding, plus an app bar, tab layout and view pager found by id. The view model arrives through
 * setVariable or setViewModel, which marks a dirty bit and schedules a rebind that executeBindings
 * later consumes. The only thing bound is a click listener on the header, set on full rebinds, and
 * _internalCallbackOnClick forwards clicks to the view model's headerNavDrawerClick. Invalidation,
 * pending checks and the lifecycle owner are passed on to the header so it rebinds together with
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import db.ClickHandler;
import res.IdRes;
import res.LayoutRes;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

public class BookmarksBinding extends BookmarksBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        // There are six binding slots: 0 is the coordinator root, 1 the collapsing toolbar, 2 the
        // header include placed inside slot 1, and 3 to 5 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"header"},
                new int[]{2}, new int[]{LayoutRes.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.appBar, 3);
        sViewsWithIds.put(IdRes.tabLayout, 4);
        sViewsWithIds.put(IdRes.viewPager, 5);
    }

    public BookmarksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookmarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the header include, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (CollapsingToolbarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (ClickableImageTextBinding) bindings[2]
                , (CustomTablayout) bindings[4]
                , (ViewPager2) bindings[5]
        );
        dirtyFlags = -1L;
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Replaces the -1 start value with the full-rebind bit 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind; 0x1 marks header changes and 0x2 a new view model.
                dirtyFlags = 0x4L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ClickableImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ClickableImageTextBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BookmarksViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once keeps the null check and the call on the same object; only one
        // listener exists, so sourceId is not read.
        BaseViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.headerNavDrawerClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so any change arriving during binding
            // sets fresh bits and schedules another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a full rebind sets the listener; a new view model (0x2) needs nothing here because
        // the listener reads viewModel at click time.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.contentLayout.setClickListener(clickListener);
        }
        // Runs the header's own pending bindings right after this binding's writes.
        executeBindingsOn(contentLayout);
    }
}
