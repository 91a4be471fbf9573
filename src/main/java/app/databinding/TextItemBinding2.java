/*
 * Binds a single text view inside a LinearLayout to the name LiveData of a CategoryViewHolder. The
 * LiveData is registered under local id 0, and a change to it or to the holder rereads the value
 * and sets it as the text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.storecategory.CategoryViewHolder;

@SuppressWarnings("unchecked")
public class TextItemBinding2 extends BaseScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout container;
    private final com.prisario.kurashicom.ui.widgets.CustomTextView titleText;
    /**
     * Bit 0x1 is the name LiveData, 0x2 a new model, 0x4 full invalidation; it starts at -1 so the
     * binding is pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private TextItemBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Reserves one local field id, for the name LiveData.
        super(bindingComponent, root, 1);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelText((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 from the LiveData registered under id 0 sets bit 0x1.
     */
    private boolean onChangeViewModelText(
            androidx.lifecycle.LiveData ViewModelText1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which forces the LiveData to be reread and re-registered from the new holder.
     */
    public void setModel(CategoryViewHolder Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((CategoryViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryViewHolder model = this.viewModel;
        java.lang.String modelGetNameLiveDataValue = null;
        LiveData modelGetNameLiveData = null;
        // 0x7 covers all three bits, so any change rereads and resets the text.
        if ((dirtyFlags & 0x7L) != 0) {
                // read model.getNameLiveData()
                modelGetNameLiveData = ((model != null) ? model.getNameLiveData() : null);
                // Passing null when there is no holder drops the earlier LiveData registration
                // under id 0.
                updateLiveDataRegistration(0, modelGetNameLiveData);

                // read model.getNameLiveData().getValue()
                if (modelGetNameLiveData != null) {
                    // The cast requires the LiveData to hold a String; a missing LiveData or value
                    // leaves the text null.
                    modelGetNameLiveDataValue = (String) modelGetNameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Repeats the 0x7 test; with no holder or no value the view's text is set to null.
            TextViewBindingAdapter.setText(this.titleText, modelGetNameLiveDataValue);
        }
    }
}
