/*
 * Binds a ratio image to an ArticleViewHolder. The model's image URL and aspect ratio observables
 * are loaded into the CustomRatioImage through BindingAdapters.setRatioImageUrl, and clicks on the
 * image call the model's onImageClick. setViewModel, observable changes and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings takes those bits and reapplies the image
 * with both values together.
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

import movietitle.ArticleViewHolder;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;

public class RatioImageBinding extends RatioImageBindingBase implements db.ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 image URL and 0x2 ratio (local field ids 0 and 1), 0x4 the view model, 0x8 a full
     * rebind. Starting at -1 keeps everything dirty until invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RatioImageBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, includes, sViewsWithIds));
    }
    private RatioImageBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // 2 observable slots, matching the URL and ratio registrations. Array index 0 is the root
        // layout and index 1 is the image.
        super(bindings, root, 2
            , (CustomRatioImage) bindingComponent[1]
            );
        this.rootLayout = (LinearLayout) bindingComponent[0];
        this.rootLayout.setTag(null);
        this.ratioImage.setTag(null);
        setRootTag(root);
        // Source ID 1 routes clicks to _internalCallbackOnClick. The listener is created once and reused.
        clickCallback = new db.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps both masks, so the first pass attaches the click listener and also
                // loads the image.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the ratio and slot 0 is the URL. Any other slot returns false.
        switch (localFieldId) {
            case 1 :
                return onChangeRatio((ObservableFloat) object, fieldId);
            case 0 :
                return onChangeImageUrl((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Both handlers mark their bit only for BR._all notifications and return true, so a rebind
     * follows.
     */
    private boolean onChangeRatio(ObservableFloat Ratio, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField ImageUrl, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Other ids return false.
        if (6 == variableId) {
            setViewModel((ArticleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ArticleViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xf mask, so the next pass registers both observables on the
            // new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleViewHolder viewModel = this.viewModel;
        ObservableField imageUrlString = null;
        ObservableFloat ratioObservable = null;
        float ratioRatio = 0.0F;
        java.lang.String imageUrlJavaLangStringNull_a = null;

        // Any dirty bit re-reads both values, because setRatioImageUrl needs the URL and the ratio
        // together. A null model unregisters both slots and leaves the URL null and the ratio at
        // 0.0F.
        if ((dirtyFlags & 0xfL) != 0) {
                    if (viewModel != null) {
                        imageUrlString = viewModel.getImageUrl();
                        ratioObservable = viewModel.getImageRatio();
                    }
                updateRegistration(0, imageUrlString);
                updateRegistration(1, ratioObservable);

                        if (imageUrlString != null) {
                            imageUrlJavaLangStringNull_a = (java.lang.String) imageUrlString.get();
                        }

                        if (ratioObservable != null) {
                            ratioRatio = ratioObservable.get();
                        }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind. _internalCallbackOnClick reads viewModel when the click happens, so
            // swapping the model needs no new listener.
            BindingAdapters.setOnClick(this.ratioImage, this.clickCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The ratio is the argument after the two 0.0F values. The other flags and zeros are
            // fixed options passed to the adapter.
            BindingAdapters.setRatioImageUrl(this.ratioImage, imageUrlJavaLangStringNull_a, null, true, false, false, true, false, 0.0F, 0.0F, ratioRatio, false, false, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ArticleViewHolder viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onImageClick();
        }
    }
}
