/*
 * Binds one product item's observable view-holder state onto twelve views: texts, suffixed texts,
 * icon visibilities, a title line limit and a ratio image load. Each of fourteen observable fields
 * owns a local id and a dirty bit, and a change in any of them, or a call to setModel, sets its
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * re-reads and re-registers only the dirty fields and writes only the affected views. Clicks on
 * the container and on the price text go through two ClickHandler instances back to
 * _internalCallbackOnClick, which forwards them to the current model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import db.ClickHandler;
import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;

public class ProductItemBinding3 extends ProductDetailBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // pending rebind bits; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    /**
     * These fields hold the same listener objects that are handed to the views. The listeners call
     * back into this binding, which reads the model only when a click arrives.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ProductItemBinding3(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private ProductItemBinding3(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Declares fourteen local observed fields (ids 0 to 13) and twelve view slots. bindings[0]
        // is the LinearLayout container at the root, and the other slots are the item's text and
        // image views.
        super(bindingComponent, root, 14
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[11]
                , (CustomRatioImage) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (CustomTextView) bindings[2]
        );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.titleText.setTag(null);
        this.salePriceText.setTag(null);
        this.favoriteImage.setTag(null);
        this.badgeImage.setTag(null);
        this.productImage.setTag(null);
        this.thumbImage.setTag(null);
        this.container.setTag(null);
        this.regularPriceText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        this.rankImage.setTag(null);
        this.ratingText.setTag(null);
        this.setRootTag(root);
        // Both listeners are built once and reused. Their ids 1 and 2 are what _internalCallbackOnClick
        // switches on.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidateAll must run after both callbacks exist, because its 0x8000 bit is the only
        // one that makes executeBindings attach them to the views.
        invalidateAll();
    }

    /**
     * Each onChange handler accepts only field id 0, the whole-value change. It sets one bit, from
     * 0x1 for local id 0 up to 0x2000 for id 13, and returns true so the base class schedules a
     * rebind. Other field ids return false and trigger nothing.
     */
    private boolean onChangeModelRatingVisibleText(ObservableField<String> modelRatingVisibleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOutOfStockFlag(ObservableBoolean modelOutOfStockFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDescriptionText(ObservableField<String> modelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFewStockFlag(ObservableBoolean modelFewStockFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPriceText(ObservableField<String> modelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 shares mask 0xe020 with the image URL bit 0x2000, so a ratio change also reloads
     * the image with the current URL.
     */
    private boolean onChangeModelImageRatio(ObservableFloat modelImageRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOriginalPriceVisible(ObservableBoolean modelOriginalPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStockVisible(ObservableBoolean modelStockVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBadgeText(ObservableField<String> modelBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRegularPriceText(ObservableField<String> modelRegularPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMaxLines(ObservableInt modelMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsNew(ObservableBoolean modelIsNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStockVisibleText(ObservableField<String> modelStockVisibleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 has the same effect on the image load as the ratio bit 0x20.
     */
    private boolean onChangeModelImageUrl(ObservableField<String> modelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here must stay in step with the updateRegistration ids in executeBindings,
        // and each handler's bit must match the masks used there. The unchecked casts rely on that
        // pairing.
        switch (localFieldId) {
            case 0:
                return onChangeModelRatingVisibleText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelOutOfStockFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelDescriptionText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelFewStockFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelPriceText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeModelImageRatio((ObservableFloat) object, fieldId);
            case 6:
                return onChangeModelOriginalPriceVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelStockVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeModelBadgeText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeModelRegularPriceText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeModelMaxLines((ObservableInt) object, fieldId);
            case 11:
                return onChangeModelIsNew((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeModelStockVisibleText((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeModelImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ObservableViewHolder model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x4000 is in every field mask, so a new model causes all fourteen fields to be
            // re-read and re-registered. It is not tested by the 0x8000 check, so the click
            // listeners and the strike-through are not reattached.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // source 1 is the item container, source 2 the price text
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Any id other than 1 or 2 is ignored, and a null model turns the click into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ObservableViewHolder model = this.mModel;
                if (model != null) {
                    model.onPriceTextClick();
                }
            }
        } else {
            ObservableViewHolder model = this.mModel;
            if (model != null) {
                model.onItemClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mModel is read once, so every field in this pass comes from the same model.
        ObservableViewHolder model = this.mModel;
        // These two are initialised here because they are assigned only when their field is
        // non-null.
        String modelStockVisibleText = null;
        float modelImageRatio = 0.0F;
        String modelRatingVisibleText;
        int outOfStockIconVisibility;
        String modelDescriptionText;
        String modelPriceText;
        int priceTextVisibility;
        int originalPriceIconVisibility;
        int stockIconVisibility;
        boolean modelIsNew;
        int fewStockIconVisibility;
        int modelMaxLines;
        int badgeTextVisibility;
        String modelImageUrl;
        String modelRegularPriceText;
        String modelBadgeText;

        // Mask 0xffff is the union of all sixteen bits. Every other mask is one field bit plus
        // 0x4000 (model) and 0x8000 (invalidate all); for example, 0xc004 is the description text.
        if ((dirtyFlags & 0xffffL) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                ObservableField<String> ratingVisibleTextField = model != null ? model.getRatingVisibleText() : null;
                // updateRegistration attaches this binding to the current field under local id 0.
                // Given null, it drops the listener for that id, so fields of a replaced model
                // stop reporting changes.
                updateRegistration(0, ratingVisibleTextField);
                modelRatingVisibleText = ratingVisibleTextField != null ? (String) ratingVisibleTextField.get() : null;
            } else {
                modelRatingVisibleText = null;
            }

            long outOfStockDirty = dirtyFlags & 0xc002L;
            if (outOfStockDirty != 0L) {
                ObservableBoolean outOfStockFlag = model != null ? model.getOutOfStockFlag() : null;
                updateRegistration(1, outOfStockFlag);
                // A null model or null field reads as false, which gives GONE.
                boolean outOfStock = outOfStockFlag != null && outOfStockFlag.get();
                if (outOfStockDirty != 0L) {
                    dirtyFlags |= outOfStock ? 0x2000000L : 0x1000000L;
                }
                // The out-of-stock flag drives rankImage's visibility further down.
                outOfStockIconVisibility = outOfStock ? View.VISIBLE : View.GONE;
            } else {
                outOfStockIconVisibility = 0;
            }

            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableField<String> descriptionTextField = model != null ? model.getDescriptionText() : null;
                updateRegistration(2, descriptionTextField);
                modelDescriptionText = descriptionTextField != null ? (String) descriptionTextField.get() : null;
            } else {
                modelDescriptionText = null;
            }

            long fewStockDirty = dirtyFlags & 0xc008L;
            if (fewStockDirty != 0L) {
                ObservableBoolean fewStockFlag = model != null ? model.getFewStockFlag() : null;
                updateRegistration(3, fewStockFlag);
                boolean fewStock = fewStockFlag != null && fewStockFlag.get();
                if (fewStockDirty != 0L) {
                    dirtyFlags |= fewStock ? 0x20000L : 0x10000L;
                }
                // The few-stock flag drives favoriteImage's visibility.
                fewStockIconVisibility = fewStock ? View.VISIBLE : View.GONE;
            } else {
                fewStockIconVisibility = 0;
            }

            long priceTextDirty = dirtyFlags & 0xc010L;
            if (priceTextDirty != 0L) {
                ObservableField<String> priceTextField = model != null ? model.getPriceText() : null;
                updateRegistration(4, priceTextField);
                modelPriceText = priceTextField != null ? (String) priceTextField.get() : null;
                // TextUtils.isEmpty is true for both null and "", so a missing model or an empty
                // price hides salePriceText. Example: the price field is set to "" and the flags
                // become 0x10; since 0x10 & 0xc010 is non-zero, salePriceText receives "" and
                // becomes GONE.
                boolean priceTextEmpty = TextUtils.isEmpty(modelPriceText);
                if (priceTextDirty != 0L) {
                    dirtyFlags |= priceTextEmpty ? 0x200000L : 0x100000L;
                }
                priceTextVisibility = priceTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                modelPriceText = null;
                priceTextVisibility = 0;
            }

            // Ratio and URL are read together because the single loadImage call needs both, and
            // either bit triggers a reload.
            if ((dirtyFlags & 0xe020L) != 0L) {
                ObservableFloat imageRatioField;
                ObservableField<String> imageUrlField;
                if (model != null) {
                    imageRatioField = model.getImageRatio();
                    imageUrlField = model.getImageUrl();
                } else {
                    imageRatioField = null;
                    imageUrlField = null;
                }
                updateRegistration(5, imageRatioField);
                updateRegistration(13, imageUrlField);
                // Without a ratio field, the ratio stays at 0.0F.
                if (imageRatioField != null) {
                    modelImageRatio = imageRatioField.get();
                }
                modelImageUrl = imageUrlField != null ? (String) imageUrlField.get() : null;
            } else {
                modelImageUrl = null;
            }

            long originalPriceDirty = dirtyFlags & 0xc040L;
            if (originalPriceDirty != 0L) {
                ObservableBoolean originalPriceVisibleField = model != null ? model.getOriginalPriceVisible() : null;
                updateRegistration(6, originalPriceVisibleField);
                boolean originalPriceVisible = originalPriceVisibleField != null && originalPriceVisibleField.get();
                if (originalPriceDirty != 0L) {
                    dirtyFlags |= originalPriceVisible ? 0x800000L : 0x400000L;
                }
                // The original-price flag drives thumbImage's visibility.
                originalPriceIconVisibility = originalPriceVisible ? View.VISIBLE : View.GONE;
            } else {
                originalPriceIconVisibility = 0;
            }

            long stockVisibleDirty = dirtyFlags & 0xc080L;
            if (stockVisibleDirty != 0L) {
                ObservableBoolean stockVisibleField = model != null ? model.getStockVisible() : null;
                updateRegistration(7, stockVisibleField);
                boolean stockVisible = stockVisibleField != null && stockVisibleField.get();
                if (stockVisibleDirty != 0L) {
                    dirtyFlags |= stockVisible ? 0x8000000L : 0x4000000L;
                }
                // The stock-visible flag drives badgeImage's visibility.
                stockIconVisibility = stockVisible ? View.VISIBLE : View.GONE;
            } else {
                stockIconVisibility = 0;
            }

            long badgeTextDirty = dirtyFlags & 0xc100L;
            if (badgeTextDirty != 0L) {
                ObservableField<String> badgeTextField = model != null ? model.getBadgeText() : null;
                updateRegistration(8, badgeTextField);
                modelBadgeText = badgeTextField != null ? (String) badgeTextField.get() : null;
                boolean badgeTextEmpty = TextUtils.isEmpty(modelBadgeText);
                if (badgeTextDirty != 0L) {
                    dirtyFlags |= badgeTextEmpty ? 0x80000L : 0x40000L;
                }
                // The badge text fills ratingText and, as with the price, hides it when null or
                // empty.
                badgeTextVisibility = badgeTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                modelBadgeText = null;
                badgeTextVisibility = 0;
            }

            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableField<String> regularPriceTextField = model != null ? model.getRegularPriceText() : null;
                updateRegistration(9, regularPriceTextField);
                modelRegularPriceText = regularPriceTextField != null ? (String) regularPriceTextField.get() : null;
            } else {
                modelRegularPriceText = null;
            }

            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableInt maxLinesField = model != null ? model.getMaxLines() : null;
                updateRegistration(10, maxLinesField);
                // A missing field gives 0, which is passed to setMaxLinesEllipsize unchanged.
                modelMaxLines = maxLinesField != null ? maxLinesField.get() : 0;
            } else {
                modelMaxLines = 0;
            }

            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableBoolean isNewField = model != null ? model.getIsNew() : null;
                updateRegistration(11, isNewField);
                modelIsNew = isNewField != null && isNewField.get();
            } else {
                modelIsNew = false;
            }

            if ((dirtyFlags & 0xd000L) != 0L) {
                ObservableField<String> stockVisibleTextField = model != null ? model.getStockVisibleText() : null;
                updateRegistration(12, stockVisibleTextField);
                if (stockVisibleTextField != null) {
                    modelStockVisibleText = (String) stockVisibleTextField.get();
                }
            }
        } else {
            // This branch runs only when none of the sixteen bits is set, and then no view update
            // below runs either, so these values are placeholders.
            modelRatingVisibleText = null;
            modelDescriptionText = null;
            modelPriceText = null;
            modelRegularPriceText = null;
            modelBadgeText = null;
            modelStockVisibleText = null;
            modelImageUrl = null;
            modelImageRatio = 0.0F;
            fewStockIconVisibility = 0;
            modelIsNew = false;
            originalPriceIconVisibility = 0;
            modelMaxLines = 0;
            priceTextVisibility = 0;
            stockIconVisibility = 0;
            outOfStockIconVisibility = 0;
            badgeTextVisibility = 0;
        }

        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, modelDescriptionText);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The line limit applies to the same titleText that shows the description.
            BindingAdapters.setMaxLinesEllipsize(this.titleText, modelMaxLines);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.salePriceText, modelPriceText);
            this.salePriceText.setVisibility(priceTextVisibility);
        }
        // Only the invalidate-all bit attaches the two debounced listeners and the strike-through
        // on discountText. This happens after construction or invalidateAll, not on model or field
        // changes.
        if ((dirtyFlags & 0x8000L) != 0L) {
            BindingAdapters.setDebouncedClickListener(this.salePriceText, this.mCallback2);
            BindingAdapters.setDebouncedClickListener(this.container, this.mCallback1);
            BindingAdapters.strikeThroughWithDesc(this.discountText, true);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            this.favoriteImage.setVisibility(fewStockIconVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.badgeImage.setVisibility(stockIconVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The isNew flag is passed straight to the product image.
            this.productImage.setIs_new(modelIsNew);
        }
        if ((dirtyFlags & 0xe020L) != 0L) {
            CustomRatioImage image = this.productImage;
            // The border width comes from the borderWidth dimension resource, which getDimension
            // returns in pixels.
            BindingAdapters.loadImage(image, modelImageUrl, null, true, false, false, true, false,
                    image.getResources().getDimension(R.dimen.borderWidth), 0.0F, modelImageRatio, false, false);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.thumbImage.setVisibility(originalPriceIconVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // The rating text fills regularPriceText, and the regular price text below fills
            // discountText, each through setTextWithSuffix.
            BindingAdapters.setTextWithSuffix(this.regularPriceText, modelRatingVisibleText);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            BindingAdapters.setTextWithSuffix(this.discountText, modelRegularPriceText);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // stockVisibleText fills stockText. Its mask 0xd000 pairs its own bit 0x1000 with the
            // model and invalidate-all bits.
            BindingAdapters.setTextWithSuffix(this.stockText, modelStockVisibleText);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.rankImage.setVisibility(outOfStockIconVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, modelBadgeText);
            this.ratingText.setVisibility(badgeTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, because no included bindings exist here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8000 is in every mask, so the next executeBindings rewrites all views and
            // attaches the click listeners.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
}
