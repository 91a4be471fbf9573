/*
 * Binds two text views from the view model: titleText shows the getImageUrl2 field and
 * subtitleText the getDescriptionText field. Each field is registered in its own slot, and a
 * change sets its own bit in dirtyFlags. executeBindings rewrites only the text view whose mask
 * matches, while a new view model or invalidateAll refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.product.viewholder.ObservableViewHolder;
import app.ui.audiodetail.ArticleViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class TextPairBinding2 extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bits: 0x1 marks a change to the slot 0 field (getImageUrl2), 0x2 to the slot 1 field
     * (getDescriptionText), 0x4 a new view model and 0x8 invalidateAll.
     */
    private long dirtyFlags = ~0L;

    private final LinearLayout rootLayout;

    public TextPairBinding2(DataBindingComponent bindingComponent, View view) {
        // Three entries: index 0 is the root layout and indices 1 and 2 are the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private TextPairBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeSecondaryText(ObservableField<String> SecondaryText, int fieldId) {
        // Reached for slot 1, the field shown in subtitleText, so 0x2 selects the subtitle path.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryText(ObservableField<String> PrimaryText, int fieldId) {
        // Reached for slot 0, the field shown in titleText, so 0x1 selects the title path.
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
        switch (localFieldId) {
            case 0:
                return onChangePrimaryText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondaryText((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    // variable id 6 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ArticleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ArticleViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, 0xd and 0xe, so both texts are re-read from the new view
            // model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Executes the data binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change during binding sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder mViewModel = this.mViewModel;
        String secondaryText = null;
        String primaryText = null;

        if ((dirtyFlags & 0xf) != 0) {

            // Example: the getDescriptionText value changes, onFieldChange gets slot 1 and sets
            // 0x2; 0x2 & 0xd is 0, so titleText is left alone, while 0x2 & 0xe matches and
            // subtitleText is rewritten.
            if ((dirtyFlags & 0xd) != 0) {
                ObservableField<String> secondaryTextField = null;
                if (mViewModel != null) {
                    secondaryTextField = mViewModel.getImageUrl2();
                }
                this.updateRegistration(0, secondaryTextField);

                // A null view model or field yields null text.
                secondaryText = secondaryTextField != null ? secondaryTextField.get() : null;
            }

            if ((dirtyFlags & 0xe) != 0) {
                ObservableField<String> primaryTextField = null;
                if (mViewModel != null) {
                    primaryTextField = mViewModel.getDescriptionText();
                }
                this.updateRegistration(1, primaryTextField);

                primaryText = primaryTextField != null ? primaryTextField.get() : null;
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.titleText, secondaryText);
        }
        if ((dirtyFlags & 0xe) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, primaryText);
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
            // 0x8 is in both masks, so the first pass after construction fills both text views.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }
}
