/*
 * Binds one text view to an ObservableViewHolder: the view model's subtitle observable supplies
 * the text, and a tap on the view calls addPrimary on the view model. A subtitle change,
 * setViewModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers the subtitle on any dirty
 * pass, and attaches the click listener only on a full invalidate.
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

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import db.ClickHandler;

/**
 * mDirtyFlags bits: 0x1 is observable slot 0, which holds the subtitle, 0x2 a new view model and
 * 0x4 a full invalidate.
 */
public class TitleBinding extends TextItemBinding3 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener callback;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // One view is mapped, the CustomTextView at index 0, handed to the superclass as textView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit 0x4 re-attaches the click listener, so the constructor's call
                // here is what wires it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ObservableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model re-reads its subtitle and moves the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to getSubtitle, so a subtitle change arrives through
        // onChangeViewModelTitle and sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only the whole-value notification, fieldId 0, marks the view dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ObservableViewHolder viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one ClickHandler exists, so sourceId is not checked; with no view model bound the
        // tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.addPrimary();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a change made during this pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableViewHolder viewModel = this.mViewModel;
        // 0x7 covers every bit, so any dirty pass (subtitle 0x1, new view model 0x2 or full
        // invalidate 0x4) re-reads the subtitle and rewrites the text.
        long subtitleDirtyFlags = dirtyFlags & 0x7L;
        String viewModelSubtitleGet = null;

        if (subtitleDirtyFlags != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // A null view model or subtitle observable leaves the text null.
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // batch finished
        if (subtitleDirtyFlags != 0) {
                TextViewBindingAdapter.setText(this.textView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Only a full invalidate sets the listener; replacing the view model keeps it,
                // since the callback reads mViewModel at tap time.
                BindingAdapters.setOnClick(this.textView, this.callback);
        }
    }
}
