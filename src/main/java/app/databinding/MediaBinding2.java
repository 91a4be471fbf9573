/*
 * Connects a media screen's included header to its view model and ties the header's binding cycle
 * to this one. The header binding is a contained binding, and setLifecycleOwner, invalidateAll,
 * hasPendingBindings and executeBindings each pass on to it. A full rebind gives the header a
 * click listener, and a click calls headerNavDrawerClick on the current view model, which is the
 * only use this class makes of it.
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
import com.prisario.kurashicom.ui.screen.media.MediaViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;
import db.ClickHandler;

/**
 * Binds the media screen around an included header binding. The bits are 0x1 header change, 0x2
 * view model, and 0x4 full rebind from invalidateAll().
 */
public class MediaBinding2 extends MediaScreenBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1, the collapsing toolbar, contains the header layout, which mapBindings binds at
        // index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"header"}, new int[]{2}, new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaAppBarLayout, 3);
        sViewsWithIds.put(R.id.mediaTabLayout, 4);
        sViewsWithIds.put(R.id.mediaViewPager, 5);
    }

    private final View.OnClickListener headerClickListener;
    private long mDirtyFlags;

    public MediaBinding2(DataBindingComponent bindingComponent, View root) {
        // Six indexes: 0 the root coordinator, 1 the collapsing toolbar, 2 the header, and 3 to 5
        // the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaBinding2(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Local field count 1 matches the single slot, 0, that onFieldChange handles for the
        // header.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (HeaderBinding) bindings[2],
                (CustomTablayout) bindings[4], (ViewPager2) bindings[5]);
        // invalidateAll() at the end of the constructor replaces this -1 with 0x4.
        this.mDirtyFlags = -1L;
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Makes the header a child binding of this one.
        setContainedBinding(this.headerMedia);
        setRootTag(root);
        // _internalCallbackOnClick ignores the source id 1 and handles every click the same way.
        headerClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Sets 0x1 on a whole-value change of the header, but executeBindings() has no block for that
     * bit; the header is rebound on every pass in any case.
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
        // The header is given the same lifecycle owner as this binding.
        headerMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A value that is not a MediaViewModel makes this cast throw ClassCastException.
            setViewModel((MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no view model set, a click does nothing.
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.headerNavDrawerClick();
        }
    }

    /**
     * This sets 0x2, but executeBindings() binds nothing for that bit. Only the click handler uses the view
     * model.
     */
    public void setViewModel(MediaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 6 is the same id that setVariable accepts.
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
        // Only a full rebind sets the listener; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerMedia.setClickListener(this.headerClickListener);
        }
        // Runs the header's own pending bindings within this pass, whatever bits are set.
        executeBindingsOn(this.headerMedia);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (headerMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so the next pass rebinds it fully.
        this.headerMedia.invalidateAll();
        requestRebind();
    }
}
