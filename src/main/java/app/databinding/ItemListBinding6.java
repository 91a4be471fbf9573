/*
 * Binds a horizontal list row to a view holder through two ObservableBoolean slots: loading turns
 * the container background black or white, and empty shows or hides the divider.
 * setVisibilityModel and the observables set dirty bits; executeBindings snapshots them, re-reads
 * the affected flags from the current holder, re-registers observers and applies the results.
 * Bits: 0x1 loading, 0x2 empty, 0x4 holder, 0x8 full rebind.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView;
import res.ColorIds;
import res.ViewIds;
import app.product.viewholder.ObservableViewHolder;
import app.product.viewholder.RecommendedViewHolder;

public class ItemListBinding6 extends HorizontalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is found by view id into slot 2 and passed to the superclass; slots 0 and 1 are
        // the tagged container and divider.
        sViewsWithIds.put(ViewIds.list, 2);
    }
    // views
    @NonNull
    private final View mDivider;

    public ItemListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count, matching slot 0 (loading) and slot 1 (empty) in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (HorizontalRecyclerView) bindings[2]
        );
        this.container.setTag(null);
        this.mDivider = (View) bindings[1];
        this.mDivider.setTag(null);
        setRootTag(root);
        // The first bind works because invalidateAll sets 0x8, which lies in both masks 0xd and
        // 0xe.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged.
        case 6 :
            setVisibilityModel((RecommendedViewHolder) variable);
        break;
        default :
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are those registered in executeBindings: 0 loading, 1 empty. A fieldId of 0
        // (whole-value change) sets the bit and returns true, which requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setVisibilityModel(@Nullable RecommendedViewHolder visibilityModel) {
        // The holder goes into the inherited item field, which executeBindings reads as
        // ObservableViewHolder; bit 0x4 is in both masks, so both flags are re-read and their
        // registrations moved to the new holder.
        this.item = visibilityModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes that arrive mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableViewHolder visibilityModel = this.item;
        int containerBackgroundColor = 0;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is full 0x8, holder 0x4 and loading 0x1. No holder or no observable counts
            // as not loading, which gives white.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean visibilityModelLoading = null;
                if (visibilityModel != null) {
                    visibilityModelLoading = visibilityModel.getLoading();
                }
                updateRegistration(0, visibilityModelLoading);
                boolean loading = false;
                if (visibilityModelLoading != null) {
                    loading = visibilityModelLoading.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // The 0x10 to 0x80 bits set here and below only record the branch taken in the
                    // local copy; nothing reads them afterwards.
                    dirtyFlags |= loading ? 0x20L : 0x10L;
                }
                // The colour is resolved through the container view's resources;
                // convertColorToDrawable wraps it so setBackground below can take it.
                containerBackgroundColor = ViewDataBinding.getColorFromResource(this.container, loading ? ColorIds.black : ColorIds.white);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean visibilityModelEmpty = null;
                if (visibilityModel != null) {
                    visibilityModelEmpty = visibilityModel.getEmpty();
                }
                updateRegistration(1, visibilityModelEmpty);
                boolean empty = false;
                if (visibilityModelEmpty != null) {
                    empty = visibilityModelEmpty.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= empty ? 0x80L : 0x40L;
                }
                // dividerVisibility stays 0, which is View.VISIBLE, when empty is true and becomes
                // GONE otherwise; with no holder empty is false, so the divider is hidden.
                if (!empty) {
                    dividerVisibility = View.GONE;
                }
            }
        }
        // The apply phase reuses the read masks, so the background is reset only on loading,
        // holder or full-rebind changes, and the divider only on empty, holder or full-rebind
        // changes.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mDivider.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
