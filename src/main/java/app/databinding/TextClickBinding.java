/*
 * Binds a single text label. Its text follows the view model's getDescriptionText field, and a
 * debounced click on it calls addPrimary on the current view model. Changes set bits in
 * dirtyFlags; executeBindings clears them, rewrites the text on any change and attaches the click
 * listener only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import db.ClickHandler;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class TextClickBinding extends SingleTextBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final View.OnClickListener clickCallback;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    /**
     * Bits: 0x1 marks a change to the text field in slot 0, 0x2 a new view model and 0x4
     * invalidateAll.
     */
    private long dirtyFlags = ~0L;

    public TextClickBinding(DataBindingComponent bindingComponent, View view) {
        // One binding entry: the label at index 0 is the root view itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private TextClickBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (CustomTextView) bindings[0]
        );
        this.label.setTag(null);
        this.setRootTag(view);
        // Created once per binding. _internalCallbackOnClick reads mViewModel at click time, so a later view model
        // change needs no new listener.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in executeBindings for the description field.
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    // variable id 6 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ObservableViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls in the 0x7 text mask but not in the 0x4 listener mask, so a new view model
            // refreshes only the text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int fieldId, View view) {
        // fieldId is ignored: every click from this binding goes to addPrimary, and nothing
        // happens without a view model.
        ObservableViewHolder mViewModel = this.mViewModel;
        boolean mViewModelNotNull = (mViewModel) != null;
        if (mViewModelNotNull) {
            mViewModel.addPrimary();
        }
    }

    /**
     * Executes the data binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during binding
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder mViewModel = this.mViewModel;
        String text = null;

        if ((dirtyFlags & 0x7) != 0) {
            ObservableField<String> textField = null;
            if (mViewModel != null) {
                textField = mViewModel.getDescriptionText();
            }
            // Moves the listener to the field of the current view model; a null view model
            // registers null.
            this.updateRegistration(0, textField);

            text = textField != null ? textField.get() : null;
        }
        if ((dirtyFlags & 0x7) != 0) {
            // A null view model or value sets the label text to null.
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // 0x4 comes only from invalidateAll, so the listener is attached once per full
            // invalidation.
            BindingAdapters.setDebouncedClickListener(this.label, this.clickCallback);
        }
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
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
