/*
 * Binds a product categories screen that embeds two included layouts, a header and an empty-state
 * view, next to a recycler view. Three LiveData values from the view model (an empty-view flag, a
 * title and a load-more flag) are observed in slots 0, 3 and 4, while slots 1 and 2 carry the
 * included binding types; each change sets a bit in mDirtyFlags. executeBindings recomputes the
 * dirty values and writes them to the header visibility, the empty-state text and the recycler
 * view, then flushes both included bindings on every pass. Lifecycle owner, invalidation and
 * pending checks are forwarded to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import db.ClickHandler;

import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class ProductCategoriesBinding2 extends ProductCategoriesBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the view in slot 0 includes header_product_list, placed in slot 2,
        // and empty_view_in_list, placed in slot 3, which the constructor then casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {
                "header_product_list",
                "empty_view_in_list"
            },
            new int[] {
                2,
                3
            },
            new int[] {
                res.LayoutIds.header_product_list,
                res.LayoutIds.empty_view_in_list
            }
        );
        // No id-only views are mapped.
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the root layout that holds both includes.
     */
    private final ConstraintLayout rootLayout;
    /**
     * A single ClickHandler, attached to the empty-state binding only on a full rebind.
     */
    private final View.OnClickListener backClickListener;
    // Bits 0-4 mark the observed fields, bit 5 the view model, bit 6 a full rebind.
    private long mDirtyFlags = -1L;

    public ProductCategoriesBinding2(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private ProductCategoriesBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 5 is the observer slot count, matching the cases in onFieldChange; slot 3 goes in as
        // EmptyViewBinding and slot 2 as ClickableTextBinding, following the base class parameter
        // order.
        super(
            bindingComponent,
            root,
            5,
            (EmptyViewBinding) bindings[3],
            (ClickableTextBinding) bindings[2],
            (CustomRecyclerView) bindings[1]
        );
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.header);
        setContainedBinding(this.emptyState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick has a single source, so the id 1 is never checked.
        this.backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 2 handler: fieldId 0 sets bit 0x4 and returns true so a rebind is scheduled.
     */
    private boolean onChangeHeaderBinding(
        EmptyViewBinding headerBinding,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler, bit 0x2, same contract.
     */
    private boolean onChangeEmptyViewBinding(
        ClickableTextBinding emptyViewBinding,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the load-more LiveData, bit 0x10.
     */
    private boolean onChangeLoadMore(
        androidx.lifecycle.LiveData loadMore,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1; the LiveData registered in this slot is the one from getShowEmptyView.
     */
    private boolean onChangeViewModelLoading(
        androidx.lifecycle.LiveData viewModelLoading,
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

    /**
     * Slot 3, the title LiveData, bit 0x8.
     */
    private boolean onChangeTitle(
        androidx.lifecycle.LiveData title,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoading(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 1 :
                return onChangeEmptyViewBinding(
                    (ClickableTextBinding) object,
                    fieldId
                );
            case 2 :
                return onChangeHeaderBinding(
                    (EmptyViewBinding) object,
                    fieldId
                );
            case 3 :
                return onChangeTitle(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 4 :
                return onChangeLoadMore(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(
        int variableId,
        Object variable
    ) {
        var handled = true;
        // Only variable id 6 is accepted, cast to ProductCategoriesViewModel; other ids return
        // false.
        if (6 == variableId) {
            setViewModel((ProductCategoriesViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void _internalCallbackOnClick(
        int sourceId,
        View callbackArg_0
    ) {
        // Does nothing until a view model is set.
        var viewModelOnBack = this.viewModel;
        var viewModelOnBackJavaLangObjectNull = viewModelOnBack != null;
        if (viewModelOnBackJavaLangObjectNull) {
            viewModelOnBack.onBack();
        }
    }

    /**
     * Bit 0x20 is in every value mask, so the next pass re-reads all three LiveData from the new
     * view model; the click listener is not rewired.
     */
    public void setViewModel(ProductCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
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
        String title = null;
        boolean loadMore;
        int emptyVisibility;
        // 0x79 is bits 0, 3, 4, 5 and 6; changes in slots 1 and 2 (bits 0x2 and 0x4) are outside
        // it, so such a change only causes a pass in which the included bindings are flushed at
        // the end.
        final var hasDrawable = (dirtyFlags & 0x79L) != 0;
        if (hasDrawable) {
            final var hasDrawable0 = (dirtyFlags & 0x61L) != 0;
            if (hasDrawable0) {
                LiveData viewModelShowEmpty = null;
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.getShowEmptyView();
                }
                updateLiveDataRegistration(0, viewModelShowEmpty);
                // A missing view model, LiveData or value counts as false.
                boolean showEmpty = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? (Boolean) viewModelShowEmpty.getValue() : null);
                if (hasDrawable0) {
                    if (showEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The header root is visible only while showEmpty is true: true gives 0
                // (View.VISIBLE) and false gives 8 (View.GONE).
                emptyVisibility = showEmpty ? 0 : 8;
            }
            else {
                emptyVisibility = 0;
            }
            final var hasDrawable1 = (dirtyFlags & 0x68L) != 0;
            if (hasDrawable1) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);
                // title stays null when the LiveData is missing, and that null is then passed to
                // setText.
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                }
            }
            final var hasDrawable2 = (dirtyFlags & 0x70L) != 0;
            if (hasDrawable2) {
                LiveData viewModelIsLoadMore = null;
                if (viewModel != null) {
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(4, viewModelIsLoadMore);
                // A missing view model, LiveData or value gives false.
                loadMore = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? (Boolean) viewModelIsLoadMore.getValue() : null);
            }
            else {
                loadMore = false;
            }
        }
        else {
            loadMore = false;
            emptyVisibility = 0;
        }
        // Each write reuses the mask of its computation, so the defaults for skipped groups are
        // never applied.
        final var hasDrawable3 = (dirtyFlags & 0x61L) != 0;
        if (hasDrawable3) {
            this.header.getRoot().setVisibility(emptyVisibility);
        }
        final var hasDrawable4 = (dirtyFlags & 0x40L) != 0;
        if (hasDrawable4) {
            // Set only on a full rebind; a click on it ends in onBack.
            this.emptyState.setClickListener(this.backClickListener);
        }
        final var hasDrawable5 = (dirtyFlags & 0x68L) != 0;
        if (hasDrawable5) {
            this.emptyState.setText(title);
        }
        final var hasDrawable6 = (dirtyFlags & 0x70L) != 0;
        if (hasDrawable6) {
            this.recyclerView.setLoadMore(loadMore);
        }
        // Runs on every pass, even when this binding's own bits were all clear, so pending work in
        // either include is flushed here.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in either include count as pending here too.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x40 alone triggers every group because each mask includes it; the includes are
        // invalidated as well so that their own passes run in full.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        this.emptyState.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }
}
