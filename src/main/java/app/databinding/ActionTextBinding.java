/*
 * Binds a clickable row, made of a linear container and a text view, to a CollapsedBlockHolder
 * item model. The container's background colour and the text each come from an observable on that
 * model. Setting the model, a change in either observable, or invalidateAll sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose inputs are marked. Clicks on the text view reach _internalCallbackOnClick,
 * which forwards them to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import home.blocks.CollapsedBlockHolder;
import db.ClickHandler;
import res.R;
import app.product.viewholder.ObservableViewHolder;
import app.display.BindingAdapters;

public class ActionTextBinding extends SimpleTextBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    private final View.OnClickListener clickListener;
    /**
     * Bits of pending work, guarded by synchronized(this): 0x1 means slot 0 (getRatingVisible)
     * changed, 0x2 means slot 1 (getImageUrl2) changed, 0x4 means the item model was replaced and
     * 0x8 means a full refresh.
     */
    private long dirtyFlags;

    public ActionTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (CustomTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Created once and kept final, with this binding as its callback target, so
        // executeBindings attaches it only on a full refresh.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 on its own already falls inside both the
            // 0xd and 0xe masks and so refreshes every view.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelLabel((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLabel(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in both update masks, so the next pass re-reads both observables from the new
     * model; 6 is the same variable id that setVariable accepts.
     */
    public void setItemModel(CollapsedBlockHolder ItemModel) {
        this.viewModel = ItemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemModel((CollapsedBlockHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int y, View source) {
        // Reads the field once, so a null model simply ignores the click; the id and view
        // arguments are not used.
        CollapsedBlockHolder itemModel = this.viewModel;
        boolean itemModelNotNull = itemModel != null;
        if (itemModelNotNull) {
            itemModel.notifyCollapsedClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder itemModel = this.viewModel;
        boolean itemModelRatingVisibleI0 = false;
        String itemModelImageUrl2Text = null;
        ObservableBoolean itemModelRatingVisible = null;
        ObservableField<String> itemModelImageUrl2 = null;
        int itemModelDescColorCOLOR0AppCompatTextViewDescColorCOLOR0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0x1, 0x4 and 0x8, so the background is recomputed for a rating
            // change, a new model or a full refresh, but not for a text-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemModel != null) {
                    itemModelRatingVisible = itemModel.getRatingVisible();
                }
                // Moves the slot 0 listener to the current model's observable; with no model
                // nothing is observed and the flag reads as false.
                updateRegistration(0, itemModelRatingVisible);
                itemModelRatingVisibleI0 = itemModelRatingVisible != null ? itemModelRatingVisible.get() : false;

                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemModelRatingVisibleI0) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
                // Example: rating visible true picks R.color.backgroundActive, while false or
                // missing picks R.color.backgroundDefault; the resource id is then resolved to a
                // colour int through the container view.
                itemModelDescColorCOLOR0AppCompatTextViewDescColorCOLOR0 = itemModelRatingVisibleI0 ? R.color.backgroundActive : R.color.backgroundDefault;
                itemModelDescColorCOLOR0AppCompatTextViewDescColorCOLOR0 = ViewDataBinding.getColorFromResource(this.container, itemModelDescColorCOLOR0AppCompatTextViewDescColorCOLOR0);
            }
            // 0xe covers 0x2, 0x4 and 0x8; a null model or field value leaves the text null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (itemModel != null) {
                    itemModelImageUrl2 = itemModel.getImageUrl2();
                }
                updateRegistration(1, itemModelImageUrl2);
                itemModelImageUrl2Text = itemModelImageUrl2 != null ? itemModelImageUrl2.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(itemModelDescColorCOLOR0AppCompatTextViewDescColorCOLOR0));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.textView, this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemModelImageUrl2Text);
        }
    }
}
