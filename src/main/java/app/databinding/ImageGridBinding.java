/*
 * Binds a two-image row. Each side's URL and ratio come from observable fields of the view model
 * and are loaded into leftImage or rightImage through BindingAdapters.loadImageWithFit. The two
 * side layouts get debounced click listeners that call addPrimary or addSecondary. Field changes
 * and setViewModel only set bits in dirtyFlags, and requestRebind later runs executeBindings,
 * which snapshots and clears the bits and redraws only the sides whose bits are set. The slot
 * passed to updateRegistration is the localFieldId that onFieldChange later receives, which is how
 * a field change maps back to a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import db.ClickHandler;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import movie.list.MovieTitleViewHolder;

public class ImageGridBinding extends ImagePairBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final LinearLayout rootLayout;

    private final View.OnClickListener rightClickCallback;
    private final View.OnClickListener leftClickCallback;


    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    /**
     * Pending-work bits: 0x1 and 0x2 mark the fields in registration slots 0 and 1 (right URL and
     * ratio), 0x4 and 0x8 mark slots 2 and 3 (left URL and ratio), 0x10 marks a new view model and
     * 0x20 a full invalidateAll.
     */
    private long dirtyFlags = ~0L;

    public ImageGridBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ImageGridBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable slots, matching registrations 0 to 3 made in
        // executeBindings.
        super(bindingComponent, view, 4
                , (CustomRatioImage) bindings[2]
                , (CustomRatioImage) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared now that the views are
        // resolved.
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.setRootTag(view);
        // The ids 1 and 2 given here are the values _internalCallbackOnClick switches on, so the
        // right layout reaches addSecondary and the left one addPrimary.
        this.rightClickCallback = new ClickHandler(this, 2);
        this.leftClickCallback = new ClickHandler(this, 1);
        // Sets only the 0x20 bit, which both side masks and the click-listener check include, so
        // the first pass binds everything.
        invalidateAll();
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeRightImage(ObservableFloat RightImage, int fieldId) {
        // Reached for slot 3, the field read as leftImageRatio, so 0x8 triggers the left-side
        // reload.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the field read as rightImageRatio; 0x2 falls under the right-side mask
     * 0x33.
     */
    private boolean onChangeLeftImage(ObservableFloat LeftImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, the left URL field; 0x4 falls under the left-side mask 0x3c.
     */
    private boolean onChangeRightText(ObservableField<String> RightText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the right URL field; 0x1 falls under the right-side mask 0x33.
     */
    private boolean onChangeLeftText(ObservableField<String> LeftText, int fieldId) {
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
        // Returning true requests a rebind; a slot outside 0 to 3, or a fieldId other than 0, is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLeftText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLeftImage((ObservableFloat) object, fieldId);
            case 2:
                return onChangeRightText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRightImage((ObservableFloat) object, fieldId);
        }
        return false;
    }


    // variable id 6 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MovieTitleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int fieldId, View view) {
        switch (fieldId) {
            case 1: {
                // The view model is read at click time, so a click before setViewModel, or after
                // it is set to null, does nothing.
                ObservableViewHolder mViewModel = this.mViewModel;
                boolean mViewModelNotNull = (mViewModel) != null;
                if (mViewModelNotNull) {
                    mViewModel.addPrimary();
                }
                break;

            }
            case 2: {
                ObservableViewHolder mViewModel = this.mViewModel;
                boolean mViewModelNotNull = (mViewModel) != null;
                if (mViewModelNotNull) {
                    mViewModel.addSecondary();
                }
                break;

            }
        }
    }

    public void setViewModel(MovieTitleViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 belongs to both side masks, so a new view model re-reads and reloads both
            // images but leaves the click listeners alone.
            dirtyFlags |= 0x10L;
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
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder mViewModel = this.mViewModel;
        float leftImageRatio = 0f;
        String leftImageUrl = null;
        String rightImageUrl;
        float rightImageRatio;

        // 0x3f covers every bit; when none is set, all values stay at their empty defaults.
        if ((dirtyFlags & 0x3f) != 0) {
            // Example: only the slot 2 field changed, so dirtyFlags is 0x4; 0x4 & 0x33 is 0, so
            // the right side is skipped, while 0x4 & 0x3c is nonzero and the left side reloads
            // below.
            if ((dirtyFlags & 0x33) != 0) {
                ObservableField<String> rightImageUrlField;
                ObservableFloat rightImageRatioField;
                if (mViewModel != null) {
                    rightImageUrlField = mViewModel.getSecondaryImageUrl();
                    rightImageRatioField = mViewModel.getSecondaryTitleText();
                } else {
                    rightImageUrlField = null;
                    rightImageRatioField = null;
                }
                // Registering on each pass moves the listener to whatever field the current view
                // model returns.
                this.updateRegistration(0, rightImageUrlField);
                this.updateRegistration(1, rightImageRatioField);
                rightImageUrl = rightImageUrlField != null ? rightImageUrlField.get() : null;
                // A missing view model or field gives a null URL and a ratio of 0f.
                rightImageRatio = rightImageRatioField != null ? rightImageRatioField.get() : 0f;
            } else {
                rightImageRatio = 0f;
                rightImageUrl = null;
            }
            if ((dirtyFlags & 0x3c) != 0) {
                ObservableField<String> leftImageUrlField;
                ObservableFloat leftImageRatioField;
                if (mViewModel != null) {
                    leftImageUrlField = mViewModel.getBadgeVisible();
                    leftImageRatioField = mViewModel.getTitleText();
                } else {
                    leftImageRatioField = null;
                    leftImageUrlField = null;
                }
                this.updateRegistration(2, leftImageUrlField);
                this.updateRegistration(3, leftImageRatioField);
                if (leftImageUrlField != null) {
                    leftImageUrl = leftImageUrlField.get();
                }
                if (leftImageRatioField != null) {
                    leftImageRatio = leftImageRatioField.get();
                }
            }
        } else {
            leftImageRatio = 0f;
            rightImageRatio = 0f;
            rightImageUrl = null;
            leftImageUrl = null;
        }
        if ((dirtyFlags & 0x3c) != 0) {
            BindingAdapters.loadImageWithFit(this.leftImage, leftImageUrl, null, true, false, false, true, false, 0f, 0f, leftImageRatio, false, false, true);
        }
        if ((dirtyFlags & 0x33) != 0) {
            BindingAdapters.loadImageWithFit(this.rightImage, rightImageUrl, null, true, false, false, true, false, 0f, 0f, rightImageRatio, false, false, true);
        }
        // 0x20 is set only by invalidateAll, so the listeners are attached once per full
        // invalidation rather than on each data change.
        if ((dirtyFlags & 0x20) != 0) {
            BindingAdapters.setDebouncedClickListener(this.leftLayout, this.leftClickCallback);
            BindingAdapters.setDebouncedClickListener(this.rightLayout, this.rightClickCallback);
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
            dirtyFlags = 0x20;
        }
        requestRebind();
    }
}
