/*
 * Binds one media list row to an ArticleViewHolder item. setItem stores the item, and
 * executeBindings reads its image URL, scale and name ObservableFields and pushes them into the
 * image and title views. Each field has an observable slot from 0 to 2 and a dirty bit (0x1 for
 * the URL, 0x4 for the scale, 0x2 for the name), which onFieldChange sets. Bit 0x8 marks a new
 * item and 0x10 a full refresh, and both are in every update mask. A single ClickHandler sends
 * container clicks to the item's notifyItemClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.display.BindingAdapters;

import db.ClickHandler;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import ui.searchaudio.ArticleViewHolder;

public class ItemMediaBinding extends EmptyLayoutBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CustomRatioImage imageView;
    @NonNull
    private final CustomTextView titleText;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemMediaBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills three slots: the container in 0, the image in 1 and the title in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMediaBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Three observable slots: 0 for the image URL, 1 for the name and 2 for the scale.
        super(bindingComponent, root, 3);

        // initialize components
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.imageView = ((CustomRatioImage) bindings[1]);
        this.imageView.setTag(null);
        this.titleText = ((CustomTextView) bindings[2]);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x10, so the first pass attaches the click listener.
        invalidateAll();
    }

    /**
     * Slot 2 is registered on item.getScale(). Bit 0x4 reloads the image with the new scale.
     */
    private boolean onChangeRatioObservable(ObservableField ratioField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the image URL. Bit 0x1 reloads the image.
     */
    private boolean onChangeImageUrlObservable(ObservableField imageUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the name. Bit 0x2 re-sets only the title text.
     */
    private boolean onChangeTitleObservable(ObservableField titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only for fieldId 0 on a known slot, and only a true result schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageUrlObservable((ObservableField) object, fieldId);
            case 1:
                return onChangeTitleObservable((ObservableField) object, fieldId);
            case 2:
                return onChangeRatioObservable((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and cast to ArticleViewHolder. Any other id returns
        // false.
        if (6 == variableId) {
            setItem((ArticleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is only one listener (id 1), so sourceId is ignored. A click with no item set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        ArticleViewHolder item = this.viewModel;
        if (item != null) {
            item.notifyItemClicked();
        }
    }

    /**
     * Bit 0x8 is in both update masks, so the next pass re-registers all three fields on the new
     * item and rewrites the image and title.
     */
    public void setItem(@Nullable ArticleViewHolder item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags, then recomputes and writes only the parts whose mask hits.
     * Example: a name change gives 0x2. Since 0x2 & 0x1d is 0, the image is not reloaded. Since
     * 0x2 & 0x1a is nonzero, only the title text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleViewHolder item = this.viewModel;
        String itemName = null;
        float itemScale = 0f;
        String itemImageUrl;
        if ((dirtyFlags & 0x1fL) != 0) {
            // The URL and the scale are read together because both feed one loadImage call, so a
            // change to either reloads the image.
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableField imageUrlField;
                ObservableField scaleField;
                if (item != null) {
                    imageUrlField = item.getImageUrl();
                    scaleField = item.getScale();
                } else {
                    imageUrlField = null;
                    scaleField = null;
                }
                // Registration follows the current item's fields, or drops the observers when the
                // item is null.
                updateRegistration(0, imageUrlField);
                updateRegistration(2, scaleField);
                itemImageUrl = imageUrlField != null ? (String) imageUrlField.get() : null;
                // A missing or null scale becomes 0f.
                itemScale = safeUnbox(scaleField != null ? (Float) scaleField.get() : null);
            } else {
                itemImageUrl = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField nameField;
                if (item != null) {
                    nameField = item.getName();
                } else {
                    nameField = null;
                }
                updateRegistration(1, nameField);
                // itemName stays null when the item or its name field is missing, which clears the
                // title.
                if (nameField != null) {
                    itemName = (String) nameField.get();
                }
            }
        } else {
            itemImageUrl = null;
        }
        // 0x10 is only set by invalidateAll(), so these run on the first binding
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.container, this.clickListener);
            this.imageView.setOrientation_width(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            CustomRatioImage image = this.imageView;
            // A null URL is passed through when there is no item. The dimension comes from
            // media_item_image_dimen, and itemScale is passed as is.
            BindingAdapters.loadImage(image, itemImageUrl, null, true, false, false, true, false, 0.0f,
                    image.getResources().getDimension(R.dimen.media_item_image_dimen), itemScale, false, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }

    /**
     * Returns true while any dirty bit is set.
     */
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
            // Assigns rather than ORs, replacing pending bits with 0x10. That bit is in every
            // mask, so everything is recomputed and the click setup runs again.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
