/*
 * Binds an ObservableViewHolder item to a media row: a title, subtitle, thumbnail, favorite icon
 * and icon inside a clickable container. Eight observable fields of the item drive the views:
 * description text and rating set the title text and its line limit, price text fills and shows
 * the subtitle, two flags set the visibility of the favorite icon and the icon, a stock flag picks
 * the icon's drawable, and badge text with ratio load the thumbnail. Field changes and setItem
 * only set bits in mDirtyFlags and request a rebind; executeBindings reads and clears them, then
 * recomputes and applies only the affected values. Clicks on the container and icon call
 * addPrimary and removeItem on the item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import db.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import res.BindingColorIds;
import res.DimenIds;
import app.product.viewholder.ObservableViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class MediaItemBinding2 extends ProductItemBinding5 implements ClickHandler.ClickListener {

    /**
     * No nested layouts or id lookups; mapBindings finds the six views by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per observed field, the bound variable and the initial bind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public MediaItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields six views with the root ConstraintLayout at index 0; the private
        // constructor casts each to the type of the matching ProductItemBinding5 parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed fields, matching registration slots 0 to 7 in executeBindings.
        super(bindingComponent, root, 8
            , (CustomTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (CustomRatioImage) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; setRootTag then
        // links the root back to this binding.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.thumbnail.setTag(null);
        this.favoriteIcon.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is the container, 2 the icon.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x200 is in every mask in executeBindings, so the first pass
                // refreshes all views and attaches both listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any field change or setItem until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows it does
        // not belong to this layout.
        if (6 == variableId) {
            setItem((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 top flag, 1 original-price
        // visibility, 2 price text, 3 description, 4 rating, 5 few-stock flag, 6 secondary badge
        // text, 7 ratio; each handler sets bit 1 << slot, and a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRating((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProgress((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; any other id returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableBoolean ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableInt ViewModelRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableFloat ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ObservableViewHolder Item) {
        // Bit 0x100 is in every read mask, so a new item re-reads and re-registers all eight
        // fields; a null item unregisters them and binds the defaults.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id each ClickHandler was built with; any other id does nothing, as does
        // a click while no item is bound.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ObservableViewHolder item = this.item;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.addPrimary();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ObservableViewHolder item = this.item;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.removeItem();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a change that arrives mid-pass set a new bit
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableViewHolder item = this.item;
        int favoriteIconVisibility;
        int iconVisibility;
        Drawable iconDrawable;
        float itemBadgeVisibleGet;
        int subtitleVisibility;
        java.lang.String itemBadgeTextSecondaryGet;
        java.lang.String itemDescriptionTextGet;
        int itemRatingObservableGet;
        java.lang.String itemPriceTextGet;

        // 0x3ff covers all eight field bits plus 0x100 and 0x200. Each source uses its own bit
        // joined with 0x300; for example, a rating change alone gives 0x10, so only the 0x310 read
        // and setMaxLinesEllipsize run.
        if ((dirtyFlags & 0x3ffL) != 0) {
            long showTopFlagStateDirty = dirtyFlags & 0x301L;
            // Starts as GONE so that a null or empty price text hides the subtitle; only non-empty
            // text turns it VISIBLE.
            subtitleVisibility = View.GONE;
            if (showTopFlagStateDirty != 0) {
                ObservableBoolean itemShowTopFlagState = ((item) != (null)) ? item.getShowTopFlagState() : null;
                updateRegistration(0, itemShowTopFlagState);
                // A null item or field reads as false, giving GONE for the favorite icon.
                boolean itemShowTopFlagStateGet = (itemShowTopFlagState != null) ? itemShowTopFlagState.get() : false;
                if (showTopFlagStateDirty != 0) {
                    dirtyFlags |= itemShowTopFlagStateGet ? 0x20000L : 0x10000L;
                }
                favoriteIconVisibility = itemShowTopFlagStateGet ? View.VISIBLE : View.GONE;
            }
            else {
                favoriteIconVisibility = 0;
            }

            long originalPriceVisibleDirty = dirtyFlags & 0x302L;
            if (originalPriceVisibleDirty != 0) {
                ObservableBoolean itemOriginalPriceVisible = ((item) != (null)) ? item.getOriginalPriceVisible() : null;
                updateRegistration(1, itemOriginalPriceVisible);
                boolean itemOriginalPriceVisibleGet = (itemOriginalPriceVisible != null) ? itemOriginalPriceVisible.get() : false;
                if (originalPriceVisibleDirty != 0) {
                    // These bits only record the chosen branch in the local copy; mDirtyFlags is
                    // not updated with them.
                    dirtyFlags |= itemOriginalPriceVisibleGet ? 0x2000L : 0x1000L;
                }
                // The original-price flag sets the icon's visibility, while the stock flag below
                // sets its drawable.
                iconVisibility = itemOriginalPriceVisibleGet ? View.VISIBLE : View.GONE;
            }
            else {
                iconVisibility = 0;
            }

            long priceTextDirty = dirtyFlags & 0x304L;
            if (priceTextDirty != 0) {
                ObservableField<String> itemPriceText = ((item) != (null)) ? item.getPriceText() : null;
                updateRegistration(2, itemPriceText);
                itemPriceTextGet = (itemPriceText != null) ? itemPriceText.get() : null;
                // Example: price text "980" is non-empty, so the subtitle gets the text and
                // VISIBLE; null or empty text leaves it GONE.
                boolean itemPriceTextNotEmpty = !TextUtils.isEmpty(itemPriceTextGet);
                if (priceTextDirty != 0) {
                    dirtyFlags |= itemPriceTextNotEmpty ? 0x8000L : 0x4000L;
                }
                if (itemPriceTextNotEmpty) {
                    subtitleVisibility = View.VISIBLE;
                }
            }
            else {
                itemPriceTextGet = null;
                // 0 equals View.VISIBLE, but it is never applied, because the subtitle update
                // needs the same 0x304 mask that was not set here.
                subtitleVisibility = 0;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> itemDescriptionText = ((item) != (null)) ? item.getDescriptionText() : null;
                updateRegistration(3, itemDescriptionText);
                itemDescriptionTextGet = (itemDescriptionText != null) ? itemDescriptionText.get() : null;
            }
            else {
                itemDescriptionTextGet = null;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt itemRatingObservable = ((item) != (null)) ? item.getRatingObservable() : null;
                updateRegistration(4, itemRatingObservable);
                // A null item or field reads as rating 0, which is what setMaxLinesEllipsize then
                // receives.
                itemRatingObservableGet = (itemRatingObservable != null) ? itemRatingObservable.get() : 0;
            }
            else {
                itemRatingObservableGet = 0;
            }

            long fewStockFlagDirty = dirtyFlags & 0x320L;
            if (fewStockFlagDirty != 0) {
                ObservableBoolean itemFewStockFlag = ((item) != (null)) ? item.getFewStockFlag() : null;
                updateRegistration(5, itemFewStockFlag);
                boolean itemFewStockFlagGet = (itemFewStockFlag != null) ? itemFewStockFlag.get() : false;
                if (fewStockFlagDirty != 0) {
                    dirtyFlags |= itemFewStockFlagGet ? 0x800L : 0x400L;
                }
                // The stock flag chooses between the stateOn and stateOff drawables, resolved with
                // the icon's context.
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), itemFewStockFlagGet ? BindingColorIds.stateOn : BindingColorIds.stateOff);
            }
            else {
                iconDrawable = null;
            }

            // Badge text and ratio are read together because loadImage takes both; a change in
            // either reloads the thumbnail with both current values.
            if ((dirtyFlags & 0x3c0L) != 0) {
                ObservableField<String> itemBadgeTextSecondary;
                ObservableFloat itemBadgeVisible;
                if (item != null) {
                    itemBadgeTextSecondary = item.getBadgeTextSecondary();
                    itemBadgeVisible = item.getRatio();
                }
                else {
                    itemBadgeVisible = null;
                    itemBadgeTextSecondary = null;
                }
                // Registering null stops observing any field left from a previous item.
                updateRegistration(6, itemBadgeTextSecondary);
                updateRegistration(7, itemBadgeVisible);
                itemBadgeTextSecondaryGet = (itemBadgeTextSecondary != null) ? itemBadgeTextSecondary.get() : null;
                itemBadgeVisibleGet = (itemBadgeVisible != null) ? itemBadgeVisible.get() : 0.0F;
            }
            else {
                itemBadgeVisibleGet = 0.0F;
                itemBadgeTextSecondaryGet = null;
            }
        }
        else {
            // Defaults when nothing is dirty; none is applied because every update below is
            // guarded by a mask that was not set.
            itemBadgeVisibleGet = 0.0F;
            subtitleVisibility = 0;
            favoriteIconVisibility = 0;
            itemRatingObservableGet = 0;
            iconVisibility = 0;
            itemDescriptionTextGet = null;
            itemPriceTextGet = null;
            iconDrawable = null;
            itemBadgeTextSecondaryGet = null;
        }

        // Each update runs under the mask of the read that computed its value, so a stale default
        // is never written.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemDescriptionTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setMaxLinesEllipsize(this.title, itemRatingObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        // Listeners are attached only on a full rebind. They read item when clicked, so they need
        // no refresh when the item changes.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setOnClick(this.icon, mCallback2);
            BindingAdapters.setOnClick(this.container, mCallback1);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            CustomRatioImage thumbnail = this.thumbnail;
            // getDimension returns the thumbnailDimension resource already converted to pixels as
            // a float.
            BindingAdapters.loadImage(thumbnail, itemBadgeTextSecondaryGet, null, true, false, false, true, false, thumbnail.getResources().getDimension(DimenIds.thumbnailDimension), 0.0F, itemBadgeVisibleGet, false, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Text and visibility are set together, so an empty price both clears the text and
            // hides the subtitle.
            TextViewBindingAdapter.setText(this.subtitle, itemPriceTextGet);
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }
}
