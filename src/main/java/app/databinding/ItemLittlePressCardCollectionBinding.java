/*
 * setViewModel stores the holder and raises the model bit. A change in any of the six observed
 * values raises that value's own bit through onFieldChange. executeBindings takes and clears the
 * flags in one locked step. It then re-registers and reads only the groups whose bits are set, and
 * pushes the images and text into the buttonRow views. Taps go through ClickHandler into
 * _internalCallbackOnClick, which chooses the first-card or second-card action by source id.
 * Setters and callbacks only mark bits under the monitor; all view work happens in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import db.ClickHandler;

/**
 * Binds the two little press cards of a row to an ObservableViewHolder: each card's image from its
 * URL and ratio, its text from the description, and a tap on a card to the holder. Dirty bits: 0x1
 * imageUrl, 0x2 ratio, 0x4 descriptionText, 0x8 secondaryImageUrl, 0x10 secondaryRatio, 0x20
 * secondaryDescriptionText, 0x40 view model, 0x80 full rebind.
 */
public class ItemLittlePressCardCollectionBinding extends ActionsBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The plain buttonRow include is found by its id into slot 1; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prisario.kurashicom.R.id.buttonRow, 1);
    }
    // listeners
    private final View.OnClickListener firstClickListener;
    /**
     * Both listeners are built once in the constructor and are reused for every rebind.
     */
    private final View.OnClickListener secondClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemLittlePressCardCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root, and the buttonRow view found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLittlePressCardCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: 0 to 2 for the first card, 3 to 5 for the second.
        super(bindingComponent, root, 6
            , bindings[1] != null ? ItemLittlePressCardIncludeBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // listeners: id 1 is the first card, id 2 the second.
        firstClickListener = new ClickHandler(this, 1);
        // Source id 2 is what sends a tap to the secondary action in _internalCallbackOnClick.
        secondClickListener = new ClickHandler(this, 2);
        // The first executeBindings therefore sees 0x80, runs every group and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every group mask (0xc3, 0xc4, 0xd8, 0xe0) and in the listener check, so
            // all views refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6, the view model, is taken; any other id returns false so the caller knows it
        // was not consumed.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ObservableViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in all four group masks, so a new model rereads all six values and moves
            // each registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        // This schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for a change of the whole observed object; slot n sets bit 1 << n.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized (this) {
                // Example: a change on slot 4 (the second ratio) sets 1 << 4 = 0x10, which only
                // 0xd8 contains, so only the second image is reloaded.
                mDirtyFlags |= 1L << localFieldId;
            }
            // True tells the base class the change matters, so it schedules a rebind.
            return true;
        }
        // Changes with a nonzero field id, and slots outside 0 to 5, cause no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read once into a local; with no model the click does nothing.
        ObservableViewHolder viewModel = this.mViewModel;
        if (viewModel != null) {
            // Any source id other than 1 runs the secondary action.
            if (sourceId == 1) {
                viewModel.addFavoriteClick();
            } else {
                viewModel.addSecondaryFavoriteClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // One read means all groups use the same model even if setViewModel runs during the bind.
        ObservableViewHolder viewModel = this.mViewModel;
        // These defaults reach the views when the model or a field is null: no URL, no text, ratio
        // 0.
        String firstImageUrl = null;
        float firstRatio = 0f;
        String firstText = null;
        String secondImageUrl = null;
        float secondRatio = 0f;
        String secondText = null;

        // 0xff covers all eight bits, so every pass that has any flag set enters this block.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc3L) != 0) {
                ObservableField<String> imageUrlField = viewModel != null ? viewModel.getImageUrl() : null;
                ObservableFloat ratioField = viewModel != null ? viewModel.getRatio() : null;
                // updateRegistration moves slot 0 to the current field, or to nothing when it is
                // null; later sets on that field come back through onFieldChange.
                updateRegistration(0, imageUrlField);
                updateRegistration(1, ratioField);
                firstImageUrl = imageUrlField != null ? imageUrlField.get() : null;
                firstRatio = ratioField != null ? ratioField.get() : 0f;
            }
            // 0xc4 is the first text bit 0x4 plus the model and full-rebind bits.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> textField = viewModel != null ? viewModel.getDescriptionText() : null;
                updateRegistration(2, textField);
                firstText = textField != null ? textField.get() : null;
            }
            // 0xd8 joins bits 0x8 and 0x10 because the second URL and ratio feed the same image
            // call.
            if ((dirtyFlags & 0xd8L) != 0) {
                ObservableField<String> imageUrlField = viewModel != null ? viewModel.getSecondaryImageUrl() : null;
                ObservableFloat ratioField = viewModel != null ? viewModel.getSecondaryRatio() : null;
                updateRegistration(3, imageUrlField);
                updateRegistration(4, ratioField);
                secondImageUrl = imageUrlField != null ? imageUrlField.get() : null;
                secondRatio = ratioField != null ? ratioField.get() : 0f;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> textField = viewModel != null ? viewModel.getSecondaryDescriptionText() : null;
                updateRegistration(5, textField);
                secondText = textField != null ? textField.get() : null;
            }
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // The flag and size arguments are constant; only the target view, URL and ratio differ
            // between the two cards.
            BindingAdapters.loadImageWithFit(this.buttonRow.imageFirst, firstImageUrl, null, true, false, false, true, false, 0f, 0f, firstRatio, false, false, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.buttonRow.viewFirst, firstText);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            BindingAdapters.loadImageWithFit(this.buttonRow.imageSecond, secondImageUrl, null, true, false, false, true, false, 0f, 0f, secondRatio, false, false, true);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.buttonRow.viewSecond, secondText);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.buttonRow.layoutFirst, firstClickListener);
            // Both listeners go through the debounced setter, the same as the first card.
            BindingAdapters.setDebouncedClickListener(this.buttonRow.layoutSecond, secondClickListener);
        }
    }
}
