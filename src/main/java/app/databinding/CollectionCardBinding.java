/*
 * Binds a collection card made of an included product-detail layout and two plain views. The
 * visibility of the two views follows observable flags on an ObservableViewHolder. Setting the
 * view model marks bit 8, and the registered ObservableBoolean listeners mark bit 2 or bit 4 when
 * a flag changes. executeBindings copies and clears the flags, re-reads and re-registers only the
 * flags whose masks match, then sets the two visibilities and passes the view model to the
 * include. The include's bindings run on every pass, and lifecycle owner, invalidation and pending
 * checks are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;
import res.LayoutRes;

public class CollectionCardBinding extends ProductRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are four bound views: the root at 0, firstView at 1, secondView at 2, and the
        // included layout at 3, nested inside view 0.
        includes = new ViewDataBinding.IncludedLayouts(4);
        String[] layouts = new String[]{"item_card_collection_include"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{LayoutRes.item_card_collection_include};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = null;
    }

    // 1: included binding, 2: original price flag, 4: thumb flag, 8: view model, 16: full rebind
    private long mDirtyFlags;
    @NonNull
    private final View firstView;
    @NonNull
    private final View secondView;

    public CollectionCardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CollectionCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three observable slots are reserved: 0 for the include, 1 for the original price flag
        // and 2 for the thumb flag, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3, (ProductDetailBinding) bindings[3],
                (LinearLayout) bindings[0]);
        setContainedBinding(this.productCardInclude);
        this.rootLayout.setTag(null);
        this.firstView = (View) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (View) bindings[2];
        this.secondView.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces -1 with 16, the full-rebind bit that every mask in
        // executeBindings contains.
        this.mDirtyFlags = -1L;
        this.invalidateAll();
    }

    private boolean onIncludeChanged(ProductDetailBinding include, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    CollectionCardBinding.this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * This is reached for slot 1 and sets bit 2 only for property id 0. Any other id returns
     * false.
     */
    private boolean onFirstFlagChanged(ObservableBoolean flag, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    CollectionCardBinding.this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * This is reached for slot 2 and sets bit 4 in the same way, so only the thumb flag's view is
     * refreshed.
     */
    private boolean onSecondFlagChanged(ObservableBoolean flag, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    CollectionCardBinding.this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onIncludeChanged((ProductDetailBinding) object, fieldId);
            }
            case 1: {
                return this.onFirstFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onSecondFlagChanged((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.productCardInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setCollectionViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCollectionViewModel(@Nullable ObservableViewHolder collectionViewModel) {
        this.mViewModel = collectionViewModel;
        synchronized (this) {
            CollectionCardBinding.this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a concurrent flag change from being wiped out;
        // it simply triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableViewHolder collectionViewModel = this.mViewModel;
        ObservableBoolean thumbVisibleFlag = null;
        boolean firstFlagGet = false;
        int secondViewVisibility = 0;
        int firstViewVisibility = 0;
        // Mask 30 is bits 2, 4, 8 and 16. A pass caused only by the include (bit 1) skips all flag
        // work and just runs the include's bindings.
        if ((dirtyFlags & 30L) != 0L) {
            // Mask 26 is bits 2, 8 and 16: the original price flag is re-read when it changed,
            // when the view model changed, or on a full rebind.
            long firstFlag = dirtyFlags & 26L;
            if (firstFlag != 0L) {
                ObservableBoolean firstFlagPrivate = null;
                if (collectionViewModel != null) {
                    firstFlagPrivate = collectionViewModel.getOriginalPriceFlag();
                }
                // Registration follows the current view model. Replacing the view model moves slot
                // 1 to the new flag, and a null view model clears the slot.
                this.updateRegistration(1, firstFlagPrivate);
                if (firstFlagPrivate != null) {
                    firstFlagGet = firstFlagPrivate.get();
                }
                if (firstFlag != 0L) {
                    if (firstFlagGet) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // A null view model or null flag leaves firstFlagGet false, so secondView becomes
                // GONE.
                secondViewVisibility = firstFlagGet ? View.VISIBLE : View.GONE;
            }
            long thumbVisible = dirtyFlags & 28L;
            if (thumbVisible != 0L) {
                if (collectionViewModel != null) {
                    thumbVisibleFlag = collectionViewModel.getThumbVisible();
                }
                this.updateRegistration(2, thumbVisibleFlag);
                // The same local is reused for the thumb flag, so it is reset first. Otherwise a
                // true price flag would carry over when the thumb flag is null.
                firstFlagGet = false;
                if (thumbVisibleFlag != null) {
                    firstFlagGet = thumbVisibleFlag.get();
                }
                if (thumbVisible != 0L) {
                    if (firstFlagGet) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                firstViewVisibility = firstFlagGet ? View.VISIBLE : View.GONE;
            }
        }
        // Example: after setCollectionViewModel the flags are 8. Then 8 & 24, 8 & 28 and 8 & 26
        // are all non-zero, so the include and both views update. If only the thumb flag fires,
        // the flags are 4: 4 & 28 updates firstView, while 4 & 26 and 4 & 24 are 0.
        if ((dirtyFlags & 24L) != 0L) {
            this.productCardInclude.setProduct(collectionViewModel);
        }
        if ((dirtyFlags & 28L) != 0L) {
            this.firstView.setVisibility(firstViewVisibility);
        }
        if ((dirtyFlags & 26L) != 0L) {
            this.secondView.setVisibility(secondViewVisibility);
        }
        executeBindingsOn(this.productCardInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.productCardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.productCardInclude.invalidateAll();
        this.requestRebind();
    }
}
