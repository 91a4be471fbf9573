/*
 * Binds a section model to a container layout, two divider views and a horizontal recycler view.
 * Three boolean observables toggle the dividers' visibility and the container's background. Bits
 * 0x1, 0x2 and 0x4 of mDirtyFlags belong to thumbVisibleFlag, ratingVisible and thumbVisible
 * (local ids 0 to 2), 0x8 to a new model and 0x10 to full invalidation. Setters and change
 * callbacks set bits under a lock and request a rebind; executeBindings takes and clears them and
 * updates only the views whose masks match. The recycler view is passed to the base class but
 * receives no value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import app.product.viewholder.FeaturedViewHolder;
import app.product.viewholder.ObservableViewHolder;
import com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView;
import res.ColorRes;
import res.IdRes;

public class SectionBinding3 extends HorizontalListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // recycler_view is located by its id rather than by a binding tag and is stored at index
        // 3. That is why its tag is the one not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.recycler_view, 3);
    }
    // views
    private final View divider9;

    /**
     * The -1 is only the starting value; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted. Its value is cast to FeaturedViewHolder, so a value of any other
        // type throws ClassCastException.
        if (6 == variableId) {
            setSectionModel((FeaturedViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setSectionModel(FeaturedViewHolder SectionModel) {
        this.viewModel = SectionModel;
        synchronized (this) {
            // 0x8 is in every field mask, so all three observables are re-read and re-registered
            // for the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public SectionBinding3(DataBindingComponent bindingComponent, View root)  {
        // 4 is the number of views mapBindings fills: three by tag and recycler_view by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids. bindings[2], [0] and [3] go to the base fields,
        // while bindings[1] is kept here as divider9.
        super(bindingComponent, root, 3
            , (View) bindings[2]
            , (LinearLayout) bindings[0]
            , (HorizontalRecyclerView) bindings[3]
            );
        this.divider.setTag(null);
        this.container.setTag(null);
        this.divider9 = (View) bindings[1];
        this.divider9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings()  {
        // The flags are snapshotted and cleared together, so bits set during the pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves all three booleans false. Both dividers then become GONE and the
        // container gets the background color.
        ObservableViewHolder viewModel = this.viewModel;
        ObservableBoolean viewModelPrimary = null;
        boolean viewModelPrimaryGet = false;
        int viewModelPrimaryVisibility = 0;
        ObservableBoolean viewModelSecondary = null;
        boolean viewModelSecondaryGet = false;
        int viewModelSecondaryBackgroundColor = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingVisibility = 0;
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is thumbVisibleFlag's bit 0x1 plus the model bit 0x8 and the invalidation
            // bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbVisibleFlag
                    viewModelPrimary = viewModel.getThumbVisibleFlag();
                }
                updateRegistration(0, viewModelPrimary);

                if (viewModelPrimary != null) {
                    viewModelPrimaryGet = viewModelPrimary.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelPrimaryGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The divider is VISIBLE (0) only when the flag is true; otherwise it is GONE (8).
                viewModelPrimaryVisibility = viewModelPrimaryGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingVisible
                    viewModelSecondary = viewModel.getRatingVisible();
                }
                updateRegistration(1, viewModelSecondary);

                if (viewModelSecondary != null) {
                    viewModelSecondaryGet = viewModelSecondary.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSecondaryGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // True selects background_active and false selects background, resolved through
                // the container view.
                viewModelSecondaryBackgroundColor = getColorFromResource(container, viewModelSecondaryGet ? ColorRes.background_active : ColorRes.background);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbVisible
                    viewModelLoading = viewModel.getThumbVisible();
                }
                updateRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // thumbVisible controls divider9 the same way thumbVisibleFlag controls divider.
                viewModelLoadingVisibility = viewModelLoadingGet ? 0 : 8;
            }
        }
        // Example: thumbVisible becomes false, so dirtyFlags is 0x4. Only mask 0x1c matches, so
        // divider9 is set to GONE while divider and the background stay untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.divider.setVisibility(viewModelPrimaryVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelSecondaryBackgroundColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.divider9.setVisibility(viewModelLoadingVisibility);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in 0x19, 0x1a and 0x1c, so a full invalidation recomputes all three
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration order: 0 is thumbVisibleFlag, 1 ratingVisible
        // and 2 thumbVisible. Their callbacks set 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimary(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelSecondary(((ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewModelLoading(((ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimary(ObservableBoolean ViewModelPrimary, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the flag dirty; returning true asks the base
        // class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondary(ObservableBoolean ViewModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
