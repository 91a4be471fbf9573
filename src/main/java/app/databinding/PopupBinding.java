/*
 * Binds a popup to a PopupViewModel that exposes two LiveData values: the popup content and a
 * visibility flag. setPopupViewModel marks bit 4, and LiveData updates mark bit 1 for content or
 * bit 2 for visibility. executeBindings copies and clears the flags, then chooses work by mask. A
 * content change refreshes the title, the link button and the image or player. A visibility change
 * shows or hides the root layout. Views found only by id are passed to the base class without
 * binding work here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.data.models.LinkHeader;
import com.prisario.kurashicom.data.models.Popup;
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.DimenIds;
import res.IdRes;

public class PopupBinding extends PopupPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // These three ids are mapped directly to their binding indexes rather than through tags.
        viewsWithIds = new SparseIntArray();
        PopupBinding.viewsWithIds.put(IdRes.popup_view, 6);
        PopupBinding.viewsWithIds.put(IdRes.popup_text, 7);
        PopupBinding.viewsWithIds.put(IdRes.closeBtn, 8);
    }

    // 1: popup data, 2: visibility data, 4: view model, 8: full rebind
    private long mDirtyFlags;

    public PopupBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine bound views: indexes 0 to 5 are tagged, and 6 to 8 come from viewsWithIds.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PopupBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observable slots are reserved: 0 for the popup LiveData and 1 for the visibility
        // LiveData.
        super(bindingComponent, root, 2, (CustomTextView) bindings[4], (CustomTextView) bindings[7],
                (CustomTextView) bindings[5], (CustomRatioImage) bindings[3],
                (ConstraintLayout) bindings[0], (PlayerView) bindings[2], (View) bindings[6],
                (ConstraintLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8]);
        // Mapping tags are cleared only on the six tag-mapped views.
        this.titleView.setTag(null);
        this.goToFavoriteBtn.setTag(null);
        this.imagePopup.setTag(null);
        this.contentLayout.setTag(null);
        this.playerView.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll overwrites the -1 with 8, the full-rebind bit contained in masks 13, 14
        // and 15.
        this.mDirtyFlags = -1L;
        this.invalidateAll();
    }

    /**
     * Slot 0 (popup LiveData) marks bit 1 only for property id 0; other ids return false.
     */
    private boolean onPopupChanged(LiveData popupData, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    PopupBinding.this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 1 (visibility LiveData) marks bit 2 in the same way.
     */
    private boolean onVisibleChanged(LiveData visibleData, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    PopupBinding.this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onPopupChanged((LiveData) object, fieldId);
            }
            case 1: {
                return this.onVisibleChanged((LiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            this.setPopupViewModel((PopupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPopupViewModel(@Nullable PopupViewModel popupViewModel) {
        this.mViewModel = popupViewModel;
        synchronized (this) {
            PopupBinding.this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a LiveData update during binding
        // triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PopupViewModel popupViewModel = this.mViewModel;
        String linkLabel = null;
        LiveData<Boolean> visible = null;
        int actionViewVISIBLE = 0;
        boolean popupIsImage = false;
        int contentLayoutGONE = 0;
        String imageUrl = null;
        String title = null;
        int titleViewVISIBLE = 0;
        LiveData<Popup> popup = null;
        int imageViewVISIBLE = 0;
        int rootLayoutVISIBLE = 0;
        // Mask 13 (bits 1, 4, 8) refreshes the popup content, and mask 14 (bits 2, 4, 8) refreshes
        // root visibility. A visibility change alone never reloads the image.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                if (popupViewModel != null) {
                    popup = popupViewModel.getPopup();
                }
                // Registration follows the current view model. With a null view model it registers
                // null and all content values stay at their defaults.
                this.updateLiveDataRegistration(0, popup);
                Popup popupGet = popup != null ? popup.getValue() : null;
                LinkHeader link = null;
                if (popupGet != null) {
                    popupIsImage = popupGet.isImage();
                    imageUrl = popupGet.getImage_url();
                    title = popupGet.getBody();
                    link = popupGet.getLink();
                }
                if ((dirtyFlags & 13L) != 0L) {
                    if (popupIsImage) {
                        dirtyFlags |= 128L | 2048L;
                    } else {
                        dirtyFlags |= 64L | 1024L;
                    }
                }
                // Example: an image popup makes imagePopup VISIBLE and playerView GONE through
                // contentLayoutGONE. A non-image or missing popup does the reverse, so exactly one
                // of the two is shown.
                imageViewVISIBLE = popupIsImage ? View.VISIBLE : View.GONE;
                contentLayoutGONE = popupIsImage ? View.GONE : View.VISIBLE;
                boolean titleIsEmpty = TextUtils.isEmpty(title);
                if ((dirtyFlags & 13L) != 0L) {
                    if (titleIsEmpty) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                if (link != null) {
                    linkLabel = link.getLabel();
                }
                // A null or empty body hides titleView.
                titleViewVISIBLE = titleIsEmpty ? View.GONE : View.VISIBLE;
                boolean actionViewIsEmpty = TextUtils.isEmpty(linkLabel);
                if ((dirtyFlags & 13L) != 0L) {
                    if (actionViewIsEmpty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // goToFavoriteBtn shows only for a non-empty link label; no link means a null label and
                // a hidden view.
                actionViewVISIBLE = actionViewIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (popupViewModel != null) {
                    visible = popupViewModel.getVisible();
                }
                this.updateLiveDataRegistration(1, visible);
                Boolean visibleValue = null;
                if (visible != null) {
                    visibleValue = visible.getValue();
                }
                // safeUnbox turns a null LiveData value into false, so rootLayout stays GONE until
                // the visibility LiveData holds true.
                boolean visibleGet = ViewDataBinding.safeUnbox(visibleValue);
                if ((dirtyFlags & 14L) != 0L) {
                    if (visibleGet) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                rootLayoutVISIBLE = visibleGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVISIBLE);
            TextViewBindingAdapter.setText(this.goToFavoriteBtn, linkLabel);
            this.goToFavoriteBtn.setVisibility(actionViewVISIBLE);
            this.imagePopup.setVisibility(imageViewVISIBLE);
            CustomRatioImage view = this.imagePopup;
            // The image loader runs on every content refresh, sized by popup_image_dimen, even
            // when no popup is present and imageUrl is null.
            BindingAdapters.loadImage(view, imageUrl, null, true, false, false, true, false,
                    view.getResources().getDimension(DimenIds.popup_image_dimen),
                    0.0F, 1.0F, false, false);
            this.playerView.setVisibility(contentLayoutGONE);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVISIBLE);
        }
    }

    /**
     * There are no includes, so pending work is only this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
