/*
 * Binds a screen that shows a token string from the model's LiveData, hides one text view when
 * that string is empty, and sends a close-icon click to the model's back handler. A token change
 * sets 0x1, setModel sets 0x2 and invalidateAll sets 0x4. executeBindings snapshots those bits,
 * rereads the token for any of them and sets the text and visibility. The click listener is
 * attached only on a full invalidate.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import db.ClickHandler;
import app.res.ViewIds;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ViewFcmTokenBinding extends FcmTokenBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickCallback;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // No includes; the divider, label and caption views are found by id in slots 4, 5 and 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.dividerView, 4);
        VIEWS_WITH_IDS.put(ViewIds.labelTextView, 5);
        VIEWS_WITH_IDS.put(ViewIds.captionTextView, 6);
    }

    public ViewFcmTokenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent
                , view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewFcmTokenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed local field, the token LiveData; slot 0 is the root layout.
        super(bindingComponent, view, 1
                , (CustomTextView) bindings[3],
                (AppCompatImageView) bindings[1],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (View) bindings[4]);
        this.copyText.setTag(null);
        this.imgCloseToken.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hint.setTag(null);
        setRootTag(view);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, only this binding's own bits decide.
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
            // 0x4 lies in both masks of executeBindings, so it reapplies the text, the visibility
            // and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setModel((ViewFCMTokenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the token LiveData; its change sets 0x1 and redoes the text and visibility.
     */
    private boolean onChangeModelText(androidx.lifecycle.LiveData data, int fieldId) {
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
                return onChangeModelText((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    public void setModel(@Nullable ViewFCMTokenViewModel model) {
        // A new model sets 0x2, so the next pass moves the LiveData registration to that model's
        // token.
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Looks up the model at click time, so a null model makes the click a no-op.
        final BaseViewModel viewModelLocal = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelLocal.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ViewFCMTokenViewModel modelLocal = mViewModel;
        // 7 is every bit this binding sets, so any change rereads the token.
        long textFlags = dirtyFlagsLocal & 7L;
        String modelTextGetValue = null;
        // 0 is View.VISIBLE, which is kept unless the token is empty.
        int titleTextVisibility = 0;

        if (textFlags != 0) {
            LiveData modelText;
            if (modelLocal != null) {
                // read model.getToken()
                modelText = modelLocal.getToken();
            } else {
                modelText = null;
            }
            // Observes the token as local field 0 in place of the previous one; passing null
            // unregisters it.
            updateLiveDataRegistration(0, modelText);

            if (modelText != null) {
                // read model.getToken().getValue()
                modelTextGetValue = (String) modelText.getValue();
            }

            // Example: a null model, null LiveData, null value or "" all give true, so copyText
            // becomes GONE; "abc" gives false, so it stays VISIBLE.
            boolean textEmpty = TextUtils.isEmpty(modelTextGetValue);
            if (textFlags != 0) {
                if (textEmpty) {
                    dirtyFlagsLocal |= 0x10L;
                } else {
                    dirtyFlagsLocal |= 0x8L;
                }
            }
            if (textEmpty) {
                titleTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlagsLocal & 7L) != 0) {
            this.copyText.setVisibility(titleTextVisibility);
            // The token itself goes to hint, and null is passed through as is.
            TextViewBindingAdapter.setText(this.hint, modelTextGetValue);
        }
        if ((dirtyFlagsLocal & 4L) != 0) {
            // Attached only on a full invalidate, since the callback looks up the model by itself.
            BindingAdapters.setDebouncedClickListener(this.imgCloseToken, clickCallback);
        }
    }
}
