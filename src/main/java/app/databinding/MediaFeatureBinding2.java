/*
 * Binds one recycler view's load-more state to a view model. The LiveData from isLoadMore is
 * observed in slot 0, each change sets bit 0x1, and executeBindings copies its boolean into
 * recyclerView.setLoadMore. setViewModel sets bit 0x2 and invalidateAll sets 0x4, and either makes
 * the next pass re-register the observer on the current LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.screen.media.media_feature.MediaFeatureViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class MediaFeatureBinding2 extends MediaFeatureBinding {

    /**
     * No includes and no id-only views, so mapBindings collects only the one tagged view into a
     * one-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the load-more LiveData, 0x2 the view model and 0x4 a full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MediaFeatureBinding2(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private MediaFeatureBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            1,
            (CustomRecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 signals a new LiveData value; it sets bit 0x1 and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeLoadMore(
        androidx.lifecycle.LiveData loadMore,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch(localFieldId) {
            case 0 :
                return onChangeLoadMore(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
        }
        return false;
    }

    @Override
    public boolean setVariable(
        int variableId,
        Object variable
    ) {
        var handled = true;
        // Only variable id 6 is accepted, cast to MediaFeatureViewModel; any other id returns
        // false.
        if (6 == variableId) {
            setViewModel((MediaFeatureViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(MediaFeatureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change during the pass gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        var viewModel = this.viewModel;
        boolean dirtyFlags0 = false;
        // 0x7 is every bit this binding uses, so any dirty state re-reads the LiveData; for
        // example, a value change gives 0x1 and a new view model gives 0x2, and both pass.
        final var hasDrawable = (dirtyFlags & 0x7L) != 0;
        if (hasDrawable) {
            LiveData viewModelIsLoadMore = null;
            if (viewModel != null) {
                viewModelIsLoadMore = viewModel.isLoadMore();
            }
            updateLiveDataRegistration(0, viewModelIsLoadMore);
            // A missing view model, LiveData or value unboxes to false, which turns load-more off.
            dirtyFlags0 = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? (java.lang.Boolean)viewModelIsLoadMore.getValue() : null);
        }
        // Same test as above, so the recycler view receives exactly the value just computed.
        final var hasDrawable0 = (dirtyFlags & 0x7L) != 0;
        if (hasDrawable0) {
            this.recyclerView.setLoadMore(dirtyFlags0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
