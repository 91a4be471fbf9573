/*
 * Binds a popup layout to a PopupViewModel through two LiveData values: the current Popup and a
 * Boolean for overall visibility. The Popup decides the body text, the link label, and whether the
 * image view or the player view is shown. The Boolean shows or hides rootLayout. Each LiveData is
 * registered under its own id, so a change to one refreshes only the views that depend on it.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.data.models.LinkHeader;
import com.prisario.kurashicom.data.models.Popup;
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import resources.DimenIds;
import resources.ViewIds;

@SuppressWarnings("unchecked")
public class PopupDialogBinding extends PopupPlayerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views found by id (title, closeView, closeBtn) into slots 6, 7 and 8, after the six
     * bound views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.closeView, 7);
        sViewsWithIds.put(ViewIds.closeBtn, 8);
    }

    /**
     * Bit 0x1 is getPopup() (id 0), 0x2 getVisible() (id 1), 0x4 a new model, 0x8 full
     * invalidation.
     */
    private long dirtyFlags = -1;

    public PopupDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private PopupDialogBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Nine slots are mapped, and two local field ids are reserved, one for each LiveData.
        super(bindingComponent, root, 2,
                (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[4],
                (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[7],
                (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[5],
                (com.prisario.kurashicom.ui.widgets.CustomRatioImage) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.exoplayer2.ui.PlayerView) bindings[2],
                (android.view.View) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8]);
        // Only the six bound views have their tags cleared; the three id-only views in slots 6 to
        // 8 are left as they are.
        this.titleView.setTag(null);
        this.goToFavoriteBtn.setTag(null);
        this.imagePopup.setTag(null);
        this.contentLayout.setTag(null);
        this.playerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLabel((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 0, the getPopup() LiveData: fieldId 0 sets bit 0x1.
     */
    private boolean onChangeViewModelTitle(
            androidx.lifecycle.LiveData ViewModelTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1, the getVisible() LiveData: fieldId 0 sets bit 0x2.
     */
    private boolean onChangeViewModelLabel(
            androidx.lifecycle.LiveData ViewModelLabel1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which appears in both masks, so both LiveData values are reread and
     * re-registered from the new model.
     */
    public void setModel(PopupViewModel Model) {
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((PopupViewModel) variable);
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
                dirtyFlags = 0x8L;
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
        PopupViewModel model = this.mViewModel;
        boolean popupIsImage = false;
        String popupImage_url = null;
        String popupGetBody = null;
        boolean popupGetBodyIsEmpty = false;
        boolean linkGetLabelIsEmpty = false;
        LinkHeader popupGetLink = null;
        Popup modelPopupValue = null;
        String linkGetLabel = null;
        LiveData modelPopup = null;
        LiveData modelVisible = null;
        Boolean modelVisibleValue = null;
        boolean modelVisibleValueBooleanUnbox = false;
        int popupIsImageViewVISIBLEViewGONE = 0;
        int popupIsImageViewGONEViewVISIBLE = 0;
        int popupGetBodyIsEmptyViewGONEViewVISIBLE = 0;
        int linkGetLabelIsEmptyViewGONEViewVISIBLE = 0;
        int modelVisibleValueBooleanUnboxViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd combines the popup bit, the model bit and full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read model.getPopup()
                        modelPopup = ((model != null) ? model.getPopup() : null);
                        // LiveData registered here delivers changes to onFieldChange only once a
                        // lifecycle owner has been set on the binding.
                        updateLiveDataRegistration(0, modelPopup);

                        // read model.getPopup().getValue()
                        modelPopupValue = modelPopup != null ? (Popup) modelPopup.getValue() : null;
                        // Example: when no popup is set, isImage stays false, so the image is GONE
                        // and the player VISIBLE. The body and label stay null, so titleView and
                        // goToFavoriteBtn are both GONE.
                        if (modelPopupValue != null) {
                                popupIsImage = modelPopupValue.isImage();
                                popupImage_url = modelPopupValue.getImage_url();
                                popupGetBody = modelPopupValue.getBody();
                                popupGetLink = modelPopupValue.getLink();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(popupIsImage) {
                                dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                        }
                    }
                        // read model.getPopup().getValue().isImage() ? View.VISIBLE : View.GONE
                        popupIsImageViewVISIBLEViewGONE = popupIsImage ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read model.getPopup().getValue().isImage() ? View.GONE : View.VISIBLE
                        popupIsImageViewGONEViewVISIBLE = popupIsImage ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read TextUtils.isEmpty(model.getPopup().getValue().getBody())
                        popupGetBodyIsEmpty = TextUtils.isEmpty(popupGetBody);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(popupGetBodyIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // A popup with no link leaves the label null, which hides the link button.
                    if (popupGetLink != null) {
                        // read model.getPopup().getValue().getLink().getLabel()
                        linkGetLabel = popupGetLink.getLabel();
                    }
                    // read TextUtils.isEmpty(model.getPopup().getValue().getBody()) ? View.GONE : View.VISIBLE
                    popupGetBodyIsEmptyViewGONEViewVISIBLE = popupGetBodyIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read TextUtils.isEmpty(model.getPopup().getValue().getLink().getLabel())
                        linkGetLabelIsEmpty = TextUtils.isEmpty(linkGetLabel);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(linkGetLabelIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read TextUtils.isEmpty(model.getPopup().getValue().getLink().getLabel()) ? View.GONE : View.VISIBLE
                        linkGetLabelIsEmptyViewGONEViewVISIBLE = linkGetLabelIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0xe combines the visibility bit, the model bit and full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read model.getVisible()
                        modelVisible = ((model != null) ? model.getVisible() : null);
                        updateLiveDataRegistration(1, modelVisible);

                        // read model.getVisible().getValue()
                        modelVisibleValue = modelVisible != null ? (Boolean) modelVisible.getValue() : null;
                        // safeUnbox turns a null Boolean into false, so a missing or unset value
                        // hides rootLayout.
                        modelVisibleValueBooleanUnbox = ViewDataBinding.safeUnbox(modelVisibleValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelVisibleValueBooleanUnbox) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        modelVisibleValueBooleanUnboxViewVISIBLEViewGONE = modelVisibleValueBooleanUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The body text goes to titleView, and each text view is hidden when its text is null or
        // empty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, popupGetBody);
            this.titleView.setVisibility(popupGetBodyIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.goToFavoriteBtn, linkGetLabel);
            this.goToFavoriteBtn.setVisibility(linkGetLabelIsEmptyViewGONEViewVISIBLE);
            this.imagePopup.setVisibility(popupIsImageViewVISIBLEViewGONE);
            // Called even when the popup is not an image, with a null URL in that case. The corner
            // radius comes from the popup_image_radius dimension resource.
            BindingAdapters.loadImage(this.imagePopup, popupImage_url, null, true, false, false, true, false, this.imagePopup.getResources().getDimension(DimenIds.popup_image_radius), 0f, 1f, false, false);
            // Always the opposite of the image view, so exactly one of the two is visible.
            this.playerView.setVisibility(popupIsImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only rootLayout reacts to the visibility LiveData; the views inside it keep their
            // last state.
            this.rootLayout.setVisibility(modelVisibleValueBooleanUnboxViewVISIBLEViewGONE);
        }
    }
}
