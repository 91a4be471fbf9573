/*
 * Binds one click listener and one string onto a ConstraintLayout that holds an image and a text
 * view. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and pushes only the changed values to the views.
 * Setters can therefore be called at any time, and the view work happens once per rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import app.display.BindingAdapters;

public class ImageTextBinding extends ClickableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final CustomTextView mText;

    public ImageTextBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ImageTextBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // There are zero local observable fields, so onFieldChange never has anything to handle.
        // bindings[1] is the image view handed up to the base class.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.image.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mText = (CustomTextView) bindings[2];
        this.mText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 4 and 5 return false, which tells the caller that this layout has no such
        // variable.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener and bit 0x2 marks the text; setText follows the same
            // pattern.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        // Mask 0x5 is the listener bit plus the invalidate-all bit 0x4, and mask 0x6 is the text
        // bit plus 0x4. Example: after only setText the flags are 0x2, so 0x2 & 0x5 is 0 and the
        // listener is not reapplied, while the text is.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.image, clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks, so the next executeBindings reapplies both the listener
            // and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
