/*
 * Binds a horizontal list row: three observable flags on the row's view model decide whether two
 * divider views are shown and which color the container background takes. Setting the model, or a
 * change in any flag, sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits, re-registers the observed flags and updates only the views whose bits are
 * dirty. Bits 0x1, 0x2 and 0x4 belong to observed slots 0 to 2, 0x8 to the model and 0x10 to a
 * full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class HorizontalListBinding2 extends AbstractHorizontalListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the recycler's view id to binding slot 3; the other slots are filled from views
        // tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.horizontal_recycler, 3);
    }

    // views
    @NonNull
    private final android.view.View dividerView;
    /**
     * Starts with every bit set, so the object reads as dirty until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long dirtyFlags = -1;

    public HorizontalListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // mapBindings walks the root once and returns a four-slot view array, which the private
        // constructor then casts into place.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HorizontalListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the observable registrations 0 to 2 made in
        // executeBindings. Slot 2 becomes the divider, slot 0 the container and slot 3 the
        // recycler.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView) bindings[3]
        );
        // Clearing the tags removes the binding markers from the views once they have been
        // located.
        this.divider.setTag(null);
        this.container.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        setRootTag(root);
        // The first bind runs with no model, so all flags read false: both dividers become GONE
        // and the container gets the yellow_border color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone falls inside all three masks (0x19, 0x1a
            // and 0x1c) and so rebinds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type fails the cast with a ClassCastException.
        if (6 == variableId) {
            setItemModel((app.product.viewholder.ListingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable app.product.viewholder.ListingViewHolder itemModel) {

        // The model reference is written outside the lock. The 0x8 bit makes the next
        // executeBindings re-read and re-register all three flags from it.
        this.mViewModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the registration slot used in executeBindings: 0 is
        // thumbVisibleFlag, 1 is ratingVisible and 2 is thumbVisible.
        switch (localFieldId) {
            case 0:
                return onChangeListData(
                        (androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoadingData(
                        (androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmptyData(
                        (androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observed value
    private boolean onChangeListData(
            androidx.databinding.ObservableBoolean holderColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies only in mask 0x19, so this change rebinds just the divider's
                    // visibility. Returning true lets the base class request the rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingData(
            androidx.databinding.ObservableBoolean holderColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 lies only in mask 0x1a, so this change rebinds just the container
                    // background.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyData(
            androidx.databinding.ObservableBoolean holderColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 lies only in mask 0x1c, so this change rebinds just dividerView's
                    // visibility.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setItemModel runs
        // concurrently.
        app.product.viewholder.ObservableViewHolder recyclerViewModel = mViewModel;
        androidx.databinding.ObservableBoolean recyclerViewModelThumbVisibleFlag = null;
        androidx.databinding.ObservableBoolean recyclerViewModelThumbVisible = null;
        int recyclerViewModelThumbVisibleFlagInt_dividerViewVISIBLEInt_dividerViewGONE = 0;
        androidx.databinding.ObservableBoolean recyclerViewModelRatingVisible = null;
        int recyclerViewModelThumbVisibleInt_dividerViewVISIBLEInt_dividerViewGONE = 0;
        int recyclerViewModelRatingVisibleColor = 0;

        // 0x1f covers every bit that a setter, a flag change or invalidateAll can set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (recyclerViewModel != null) {
                        // read recyclerViewModel.thumbVisibleFlag
                        recyclerViewModelThumbVisibleFlag = recyclerViewModel.getThumbVisibleFlag();
                    }
                    // Re-registers slot 0 on the flag object of the current model, so later
                    // changes of that flag reach onFieldChange.
                    updateRegistration(0, recyclerViewModelThumbVisibleFlag);


                // read recyclerViewModel.thumbVisibleFlag.get()
                boolean recyclerViewModelThumbVisibleFlagGet = false;
                // A null model or a null flag counts as false, which gives GONE.
                if (recyclerViewModelThumbVisibleFlag != null) {
                    recyclerViewModelThumbVisibleFlagGet = recyclerViewModelThumbVisibleFlag.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(recyclerViewModelThumbVisibleFlagGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read recyclerViewModel.thumbVisibleFlag.get() ? View.VISIBLE : View.GONE
                recyclerViewModelThumbVisibleFlagInt_dividerViewVISIBLEInt_dividerViewGONE = ((recyclerViewModelThumbVisibleFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: ratingVisible true picks gray_border, while false or missing picks
            // yellow_border. The color id is resolved against the container's context.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (recyclerViewModel != null) {
                        // read recyclerViewModel.ratingVisible
                        recyclerViewModelRatingVisible = recyclerViewModel.getRatingVisible();
                    }
                    updateRegistration(1, recyclerViewModelRatingVisible);


                // read recyclerViewModel.ratingVisible.get()
                boolean recyclerViewModelRatingVisibleGet = false;
                if (recyclerViewModelRatingVisible != null) {
                    recyclerViewModelRatingVisibleGet = recyclerViewModelRatingVisible.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(recyclerViewModelRatingVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read recyclerViewModel.ratingVisible.get() ? color gray_border : color yellow_border
                recyclerViewModelRatingVisibleColor = getColorFromResource(this.container, ((recyclerViewModelRatingVisibleGet) ? (app.res.ColorIds.gray_border) : (app.res.ColorIds.yellow_border)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (recyclerViewModel != null) {
                        // read recyclerViewModel.thumbVisible
                        recyclerViewModelThumbVisible = recyclerViewModel.getThumbVisible();
                    }
                    updateRegistration(2, recyclerViewModelThumbVisible);


                // read recyclerViewModel.thumbVisible.get()
                boolean recyclerViewModelThumbVisibleGet = false;
                if (recyclerViewModelThumbVisible != null) {
                    recyclerViewModelThumbVisibleGet = recyclerViewModelThumbVisible.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(recyclerViewModelThumbVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read recyclerViewModel.thumbVisible.get() ? View.VISIBLE : View.GONE
                recyclerViewModelThumbVisibleInt_dividerViewVISIBLEInt_dividerViewGONE = ((recyclerViewModelThumbVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Only views whose mask intersects the snapshot are touched. For example, a snapshot
            // of 0x2 alone skips this call and the dividerView call.
            this.divider.setVisibility(recyclerViewModelThumbVisibleFlagInt_dividerViewVISIBLEInt_dividerViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The resolved color int is wrapped as a drawable and set as the container's
            // background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(recyclerViewModelRatingVisibleColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.dividerView.setVisibility(recyclerViewModelThumbVisibleInt_dividerViewVISIBLEInt_dividerViewGONE);
        }
    }
}
