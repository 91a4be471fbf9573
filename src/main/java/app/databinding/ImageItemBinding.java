/*
 * Keeps an image-and-text row in step with an ImageTextViewModelHolder: the view model's photo and
 * rating drive the image load into ratioImage, its title fills textView, and a tap on the
 * container calls addPrimary on it. setViewModel, invalidateAll and the three onChange handlers
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads and re-registers only the observables whose masks are hit, and
 * writes only the matching views. The constructor's invalidateAll sets the full-rebind bit, so the
 * first pass also attaches the click listener and sets the image orientation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import db.ClickHandler;
import mediaaudio.ImageTextViewModelHolder;
import resources.DimenIds;

/**
 * Bit layout of mDirtyFlags: 0x1, 0x2 and 0x4 belong to observable slots 0, 1 and 2, 0x8 marks a
 * new view model and 0x10 a full invalidate.
 */
public class ImageItemBinding extends ImageTextItemBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10, which every
     * mask in executeBindings contains, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout container3;
    // listeners
    private final View.OnClickListener callback;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views: index 0 is the outer LinearLayout kept as container3, and
        // indices 1 to 3 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration and onFieldChange
        // address by local field ids 0 to 2.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomRatioImage) bindings[2]
            );
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the fields hold them.
        this.container.setTag(null);
        this.textView.setTag(null);
        this.container3 = (LinearLayout) bindings[0];
        this.container3.setTag(null);
        this.ratioImage.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // Sets the full bit so the first executeBindings pass runs every section.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x10 alone already selects every section of
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from a change until the executeBindings pass
        // that clears it.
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
        // Only variable id 6, the view model, is taken; any other id changes nothing and returns
        // false so the caller knows it was not handled.
        if (6 == variableId) {
            setViewModel((ImageTextViewModelHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ImageTextViewModelHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x1d and 0x1a masks, so a new view model re-reads photo,
            // rating and title and moves all three registrations to its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRating((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value notification, marks the row dirty; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // Slot 1 holds the title, so this sets 0x2, which only the title mask 0x1a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableFloat ViewModelRating, int fieldId) {
        // Slot 2 holds the rating; 0x4 falls in the 0x1d mask, so the image is reloaded with the
        // new rating.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ImageTextViewModelHolder viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this class creates just one ClickHandler; with no view
        // model bound the tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.addPrimary();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // the views are being written sets a fresh bit and triggers another pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ImageTextViewModelHolder viewModel = this.mViewModel;
        String viewModelTitleGet = null;
        float viewModelRatingGet = 0.0F;
        String viewModelPhotoGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d = 0x1 photo | 0x4 rating | 0x8 | 0x10. Example: a rating change sets 0x4, 0x4 &
            // 0x1d is nonzero so photo and rating are both re-read, while 0x4 & 0x1a is zero so
            // the title stays as it is.
            if ((dirtyFlags & 0x1dL) != 0) {
                    ObservableField<String> viewModelPhoto;
                    ObservableFloat viewModelRating;
                    if (viewModel != null) {
                        viewModelPhoto = viewModel.getPhoto();
                        viewModelRating = viewModel.getRating();
                    } else {
                        viewModelPhoto = null;
                        viewModelRating = null;
                    }
                    // updateRegistration moves each slot's listener to the current observable, or
                    // drops it when null, so fields of a replaced view model stop marking this row
                    // dirty.
                    updateRegistration(0, viewModelPhoto);
                    updateRegistration(2, viewModelRating);
                    // A missing view model or photo gives a null path, and a missing rating leaves
                    // the 0.0F default.
                    viewModelPhotoGet = viewModelPhoto != null ? viewModelPhoto.get() : null;
                    if (viewModelRating != null) {
                        viewModelRatingGet = viewModelRating.get();
                    }
            } else {
                    viewModelPhotoGet = null;
            }
            // 0x1a = 0x2 title | 0x8 | 0x10; a null view model or title observable leaves the text
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelTitle;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    } else {
                        viewModelTitle = null;
                    }
                    updateRegistration(1, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        } else {
            viewModelPhotoGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                BindingAdapters.setOnClick(this.container, this.callback);
                this.ratioImage.setOrientation_width(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.textView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                CustomRatioImage image = this.ratioImage;
                // Runs under the same 0x1d mask that filled the photo and rating values, so the
                // null fallback for the photo set above when the mask is clear never reaches this
                // call.
                BindingAdapters.loadImage(image, viewModelPhotoGet, null, true, false, false, true, false, 0.0F, image.getResources().getDimension(DimenIds.imageTextDimension), viewModelRatingGet, false, false);
        }
    }
}
