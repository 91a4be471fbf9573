/*
 * Concrete binding for a popup screen that shows either an image or a player view, plus body text,
 * a link-label button and an overall visibility. executeBindings reads two LiveData from
 * PopupViewModel, popup and visible, each registered under its own local field id. A change in
 * either sets one dirty bit, and only the views that depend on it are rewritten. The body and
 * label are hidden when their strings are empty, and isImage picks which one of the image and the
 * player is shown.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.data.models.LinkHeader;
import com.prisario.kurashicom.data.models.Popup;
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.display.BindingAdapters;

public class PopupBinding2 extends PopupPlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids get fixed slots 6 to 8 in the nine-slot bindings array, and mapBindings
     * fills the other slots from the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.policyView, 6);
        sViewsWithIds.put(R.id.backgroundView, 7);
        sViewsWithIds.put(R.id.closeBtn, 8);
    }

    /**
     * Dirty bits: 0x1 popup LiveData changed, 0x2 visible LiveData changed, 0x4 new view model,
     * 0x8 full invalidation. The value is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;

    public PopupBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PopupBinding2(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Two local fields are observed: 0 for the popup LiveData and 1 for the visible LiveData,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5]
                , (com.prisario.kurashicom.ui.widgets.CustomRatioImage) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopupViewModel viewModel = this.mViewModel;
        String popupImageUrl = null;
        boolean viewModelPopupIsImage = false;
        String viewModelPopupBody = null;
        int playerVisibility = 0;
        String viewModelPopupLinkLabel = null;
        int rootVisibility = 0;
        boolean labelEmpty = false;
        int bodyVisibility = 0;
        int imageVisibility = 0;
        int labelVisibility = 0;
        boolean viewModelPopupBodyEmpty = false;

        // 15 covers all four bits and 13 is 0x8|0x4|0x1. A change of only visible (0x2) therefore
        // skips the popup read and its view writes.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                @Nullable Popup viewModelPopup = null;
                LiveData<Popup> viewModelPopupData = null;
                if (viewModel != null) {
                    // read viewModel.popup
                    viewModelPopupData = viewModel.getPopup();
                }
                // Registered on every pass so the observation follows the current view model's
                // LiveData. With no view model, null is registered and the old observation is
                // dropped.
                updateLiveDataRegistration(0, viewModelPopupData);

                if (viewModelPopupData != null) {
                    // read viewModel.popup.getValue()
                    viewModelPopup = viewModelPopupData.getValue();
                }

                // With no popup, isImage stays false and the URL and body stay null, so the player
                // is shown and the body and label are hidden. Otherwise isImage true shows the
                // image and hides the player, and false does the reverse.
                if (viewModelPopup != null) {
                    // read viewModel.popup.isImage
                    viewModelPopupIsImage = viewModelPopup.isImage();
                    // read viewModel.popup.image_url
                    popupImageUrl = viewModelPopup.getImage_url();
                    // read viewModel.popup.body
                    viewModelPopupBody = viewModelPopup.getBody();
                }
                if ((dirtyFlags & 13L) != 0) {
                    if (viewModelPopupIsImage) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.popup.isImage ? VISIBLE : GONE
                imageVisibility = viewModelPopupIsImage ? View.VISIBLE : View.GONE;
                // read viewModel.popup.isImage ? GONE : VISIBLE
                playerVisibility = viewModelPopupIsImage ? View.GONE : View.VISIBLE;

                // read TextUtils.isEmpty(viewModel.popup.body)
                viewModelPopupBodyEmpty = TextUtils.isEmpty(viewModelPopupBody);
                // TextUtils.isEmpty is true for null and for an empty string alike, so a missing
                // body and an empty body both hide titleView.
                if ((dirtyFlags & 13L) != 0) {
                    if (viewModelPopupBodyEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.popup.body) ? GONE : VISIBLE
                bodyVisibility = viewModelPopupBodyEmpty ? View.GONE : View.VISIBLE;

                // The link is optional. A null link or a null label leaves the label null, which
                // hides goToFavoriteBtn.
                if (viewModelPopup != null) {
                    // read viewModel.popup.link
                    @Nullable LinkHeader viewModelPopupLink = viewModelPopup.getLink();

                    if (viewModelPopupLink != null) {
                        // read viewModel.popup.link.label
                        viewModelPopupLinkLabel = viewModelPopupLink.getLabel();
                    }
                }

                // read TextUtils.isEmpty(viewModel.popup.link.label)
                labelEmpty = TextUtils.isEmpty(viewModelPopupLinkLabel);
                if ((dirtyFlags & 13L) != 0) {
                    if (labelEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.popup.link.label) ? GONE : VISIBLE
                labelVisibility = labelEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // 14 is 0x8|0x4|0x2, so a popup change alone (0x1) leaves rootLayout's visibility
        // untouched.
        if ((dirtyFlags & 14L) != 0) {
            LiveData<Boolean> viewModelVisible = null;
            if (viewModel != null) {
                // read viewModel.visible
                viewModelVisible = viewModel.getVisible();
            }
            updateLiveDataRegistration(1, viewModelVisible);

            // Stays null until visible has a value, and safeUnbox maps that null to false, so the
            // whole root is then GONE.
            Boolean viewModelVisibleGetValue = null;
            if (viewModelVisible != null) {
                // read viewModel.visible.getValue()
                viewModelVisibleGetValue = viewModelVisible.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.getValue())
            boolean viewModelVisibleIsTrue = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
            if ((dirtyFlags & 14L) != 0) {
                if (viewModelVisibleIsTrue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.getValue()) ? VISIBLE : GONE
            rootVisibility = viewModelVisibleIsTrue ? View.VISIBLE : View.GONE;
        }

        // Written only under mask 13 because the values above are computed only then; otherwise
        // they keep their initial null, false and 0.
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPopupBody);
            this.titleView.setVisibility(bodyVisibility);
            TextViewBindingAdapter.setText(this.goToFavoriteBtn, viewModelPopupLinkLabel);
            this.goToFavoriteBtn.setVisibility(labelVisibility);
            this.imagePopup.setVisibility(imageVisibility);
            // Passes the image URL, which may be null, with the large_margin_bigger dimension
            // resolved to pixels by getDimension on each bind.
            BindingAdapters.loadImage(this.imagePopup, popupImageUrl, null, true, false
                    , false, true, false, this.imagePopup.getResources().getDimension(R.dimen.large_margin_bigger), 0.0f, 1.0f, false
                    , false);
            this.playerView.setVisibility(playerVisibility);
        }
        // rootVisibility is 0, which equals View.VISIBLE, unless it was computed, so this write
        // uses the same mask 14 as that computation.
        if ((dirtyFlags & 14L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPopupChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onVisibilityChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a new value of the LiveData, sets bit 0x1. Returning true makes the base
     * class schedule a rebind.
     */
    private boolean onPopupChanged(androidx.lifecycle.LiveData viewModelPopup, int fieldId) {
        switch (fieldId) {
            // 0: the whole observed value changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works like onPopupChanged but sets bit 0x2, which only mask 14 includes.
     */
    private boolean onVisibilityChanged(androidx.lifecycle.LiveData viewModelVisible, int fieldId) {
        switch (fieldId) {
            // 0: the whole observed value changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((PopupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which is in both mask 13 and mask 14, so the next pass rereads popup and
     * visible from the new view model and moves both registrations.
     */
    public void setViewModel(@Nullable PopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
