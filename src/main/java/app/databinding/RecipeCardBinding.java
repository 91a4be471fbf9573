/*
 * Keeps a two-item card in step with an ObservableViewHolder and sends taps on its controls back
 * to that holder. setProduct and invalidateAll set high dirty bits and request a rebind.
 * executeBindings then reads the holder's observables and registers a listener on each one under a
 * local id. It writes text, visibility, backgrounds, tints and images into the views. Later
 * changes on a registered observable come back through onFieldChange, which sets one bit in
 * mDirtyFlags, so the next pass touches only the views that depend on that value. Both dirty words
 * are read and written while holding the lock on this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import app.res.BindingColorIds;
import app.res.ColorRes;
import app.res.DimenIds;
import app.res.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomTitleTextView;

import db.ClickHandler;

/**
 * Binds one ObservableViewHolder (variable id 6) to a card layout with a primary and a secondary
 * item. It tracks 34 observable fields of the holder, each with one dirty bit. Clicks go through
 * numbered ClickHandler callbacks into _internalCallbackOnClick.
 */
public class RecipeCardBinding extends ProductDetailBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 31–34 in the bindings
     * array, so that mapBindings can place them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.primaryInfoLayout, 31);
        sViewsWithIds.put(ViewIds.secondaryInfoLayout, 32);
        sViewsWithIds.put(ViewIds.primaryDetailLayout, 33);
        sViewsWithIds.put(ViewIds.secondaryDetailLayout, 34);
    }

    /**
     * These four views are not held by the superclass. The private constructor takes them from
     * bindings slots 11, 12, 3 and 4, and executeBindings drives their visibility and images.
     */
    private final RelativeLayout mTopBadgeLayout;
    private final AppCompatImageView mTopBadgeIcon;
    private final RelativeLayout mBottomBadgeLayout;
    private final AppCompatImageView mBottomBadgeIcon;
    /**
     * There is one listener per tappable view. Each is a ClickHandler whose number picks a branch
     * in _internalCallbackOnClick, and executeBindings attaches them only when bit 35 is set.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    /**
     * Bit n (0–33) marks local observable n as changed, bit 34 marks a new product, and bit 35
     * marks a full rebind. Starting at -1 sets every bit, but the constructor's invalidateAll
     * replaces that with bit 35 alone.
     */
    private long mDirtyFlags = -1;
    /**
     * In the shown code this second dirty word is only ever reset to zero, yet hasPendingBindings
     * still reports pending work while it is nonzero.
     */
    private long mDirtyFlagsHigh = -1;

    /**
     * mapBindings walks the root view and fills a 35-slot array (indices 0–34) with the tagged
     * views plus those listed in sViewsWithIds.
     */
    public RecipeCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The 34 passed to super is the number of local observable ids, which matches cases 0–33 in
     * onFieldChange. The casts fix which array slot becomes which superclass view, so the slot
     * numbers must agree with the layout.
     */
    private RecipeCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 34,
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[14],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[16],
                (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[22],
                (AppCompatImageView) bindings[29],
                (CustomRatioImage) bindings[2],
                (CustomRatioImage) bindings[10],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[15],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[31],
                (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[24],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[25],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[26],
                (LinearLayout) bindings[33],
                (LinearLayout) bindings[34],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[27],
                (LinearLayout) bindings[0],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[28],
                (CustomTitleTextView) bindings[5],
                (CustomTitleTextView) bindings[13]);
        // Clears the binding tags that mapBindings used to find each view, so no view keeps its
        // lookup tag after binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.cartIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.primaryThumb.setTag(null);
        this.secondaryThumb.setTag(null);
        this.mTopBadgeLayout = (RelativeLayout) bindings[11];
        this.mTopBadgeLayout.setTag(null);
        this.mTopBadgeIcon = (AppCompatImageView) bindings[12];
        this.mTopBadgeIcon.setTag(null);
        this.mBottomBadgeLayout = (RelativeLayout) bindings[3];
        this.mBottomBadgeLayout.setTag(null);
        this.mBottomBadgeIcon = (AppCompatImageView) bindings[4];
        this.mBottomBadgeIcon.setTag(null);
        this.primaryPanel.setTag(null);
        this.secondaryPanel.setTag(null);
        this.primaryName.setTag(null);
        this.primaryDescription.setTag(null);
        this.ratingText.setTag(null);
        this.stockText.setTag(null);
        this.secondaryName.setTag(null);
        this.secondaryDescription.setTag(null);
        this.secondaryBadgeContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.primaryTitle.setTag(null);
        this.secondaryTitle.setTag(null);
        // Ties the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        // Callback numbers, together with mCallback5 above: 1 and 5 call addPrimary, 3 and 7 call
        // addSecondary, 2 calls removePrimary, 4 calls removeSecondary, 6 calls onPrimaryClick and
        // 8 calls onSecondaryClick. The numbers must stay in step with the switch in
        // _internalCallbackOnClick.
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback8 = new ClickHandler(this, 8);
        // invalidate all to trigger the binding.
        invalidateAll();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration, and the matching handler sets that id's dirty bit. A true result tells
     * ViewDataBinding to request a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The casts rely on each id always being registered with the observable type used here.
        // For example, id 0 is always an ObservableFloat from getSecondaryImageRatio.
        switch (localFieldId) {
            case 0:
                return onFloatChanged0((ObservableFloat) object, fieldId);
            case 1:
                return onStringChanged1((ObservableField<String>) object, fieldId);
            case 2:
                return onBooleanChanged2((ObservableBoolean) object, fieldId);
            case 3:
                return onStringChanged3((ObservableField<String>) object, fieldId);
            case 4:
                return onBooleanChanged4((ObservableBoolean) object, fieldId);
            case 5:
                return onStringChanged5((ObservableField<String>) object, fieldId);
            case 6:
                return onStringChanged6((ObservableField<String>) object, fieldId);
            case 7:
                return onFloatChanged7((ObservableFloat) object, fieldId);
            case 8:
                return onBooleanChanged8((ObservableBoolean) object, fieldId);
            case 9:
                return onBooleanChanged9((ObservableBoolean) object, fieldId);
            case 10:
                return onStringChanged10((ObservableField<String>) object, fieldId);
            case 11:
                return onBooleanChanged11((ObservableBoolean) object, fieldId);
            case 12:
                return onStringChanged12((ObservableField<String>) object, fieldId);
            case 13:
                return onStringChanged13((ObservableField<String>) object, fieldId);
            case 14:
                return onBooleanChanged14((ObservableBoolean) object, fieldId);
            case 15:
                return onStringChanged15((ObservableField<String>) object, fieldId);
            case 16:
                return onStringChanged16((ObservableField<String>) object, fieldId);
            case 17:
                return onBooleanChanged17((ObservableBoolean) object, fieldId);
            case 18:
                return onIntChanged18((ObservableInt) object, fieldId);
            case 19:
                return onStringChanged19((ObservableField<String>) object, fieldId);
            case 20:
                return onBooleanChanged20((ObservableBoolean) object, fieldId);
            case 21:
                return onStringChanged21((ObservableField<String>) object, fieldId);
            case 22:
                return onStringChanged22((ObservableField<String>) object, fieldId);
            case 23:
                return onBooleanChanged23((ObservableBoolean) object, fieldId);
            case 24:
                return onBooleanChanged24((ObservableBoolean) object, fieldId);
            case 25:
                return onStringChanged25((ObservableField<String>) object, fieldId);
            case 26:
                return onBooleanChanged26((ObservableBoolean) object, fieldId);
            case 27:
                return onBooleanChanged27((ObservableBoolean) object, fieldId);
            case 28:
                return onIntChanged28((ObservableInt) object, fieldId);
            case 29:
                return onStringChanged29((ObservableField<String>) object, fieldId);
            case 30:
                return onStringChanged30((ObservableField<String>) object, fieldId);
            case 31:
                return onBooleanChanged31((ObservableBoolean) object, fieldId);
            case 32:
                return onBooleanChanged32((ObservableBoolean) object, fieldId);
            case 33:
                return onStringChanged33((ObservableField<String>) object, fieldId);
        }
        // An unknown local id reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Sets bit 0 for the secondary image ratio. executeBindings then re-reads it together with the
     * secondary image URL (bit 25) and reloads secondaryImage.
     */
    private boolean onFloatChanged0(final ObservableFloat IObservableFloat, final int fieldId) {
        // Only a notification with fieldId 0 sets the bit. Any other property id returns false and
        // leaves the dirty flags alone.
        if (fieldId == 0) {
            // Taking the lock keeps this OR from racing with executeBindings, which copies and
            // clears mDirtyFlags under the same lock.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 for the rating text. This drives the primaryName view's text and its visibility,
     * which is GONE when the text is empty.
     */
    private boolean onStringChanged1(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2 for the secondary active flag. This chooses which drawable becomes the shareIcon
     * background.
     */
    private boolean onBooleanChanged2(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 3 for the value from getSecondaryPrice. It is written, with its visibility, into
     * the secondaryDescription view.
     */
    private boolean onStringChanged3(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4 for the primary active flag. This chooses which drawable becomes the favoriteIcon
     * background.
     */
    private boolean onBooleanChanged4(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 5 for the secondary title. It controls the secondaryTitle text and the visibility
     * of both secondaryTitle and mTopBadgeLayout.
     */
    private boolean onStringChanged5(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 6 for the secondary description. It is shown in subtitleText, which is hidden when
     * the description is empty.
     */
    private boolean onStringChanged6(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 7 for the primary image ratio. It is re-read together with the primary image URL
     * (bit 30) to reload primaryImage.
     */
    private boolean onFloatChanged7(final ObservableFloat IObservableFloat, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8 for the flag behind primaryThumb's visibility.
     */
    private boolean onBooleanChanged8(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 9 for the flag behind cartIcon's visibility.
     */
    private boolean onBooleanChanged9(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 10 for the regular price text, which is written into the ratingText view.
     */
    private boolean onStringChanged10(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 11 for the flag passed to primaryImage.setIs_new.
     */
    private boolean onBooleanChanged11(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 12 for the stock text, which is written into the secondaryName view.
     */
    private boolean onStringChanged12(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 13 for the secondary regular price text, which is written into the stockText view.
     */
    private boolean onStringChanged13(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 14 for the out-of-stock flag, which shows or hides closeIcon.
     */
    private boolean onBooleanChanged14(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 15 for the primary title. It controls the primaryTitle text and the visibility of
     * both primaryTitle and mBottomBadgeLayout.
     */
    private boolean onStringChanged15(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 16 for the primary description, which is shown in titleText.
     */
    private boolean onStringChanged16(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 17 for the sold-out flag, which shows or hides backIcon.
     */
    private boolean onBooleanChanged17(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 18 for the maximum line count applied to subtitleText.
     */
    private boolean onIntChanged18(final ObservableInt IObservableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 19 for the secondary title image URL. It feeds the mTopBadgeIcon load and
     * secondaryTitle.setUrl.
     */
    private boolean onStringChanged19(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 20 for the flag behind shareIcon's visibility.
     */
    private boolean onBooleanChanged20(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 21 for the primary action text, which is shown in priceText.
     */
    private boolean onStringChanged21(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 22 for the primary title image URL. It feeds the mBottomBadgeIcon load and
     * primaryTitle.setUrl.
     */
    private boolean onStringChanged22(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 23 for the title-image-enabled flag. Both title image loads read it, so this bit is
     * part of both of their masks.
     */
    private boolean onBooleanChanged23(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 24 for the flag behind secondaryThumb's visibility.
     */
    private boolean onBooleanChanged24(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 25 for the secondary image URL, which is paired with the ratio at bit 0.
     */
    private boolean onStringChanged25(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 26 for the flag behind favoriteIcon's visibility.
     */
    private boolean onBooleanChanged26(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 27 for the flag behind badgeIcon's visibility.
     */
    private boolean onBooleanChanged27(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 28 for the maximum line count applied to titleText.
     */
    private boolean onIntChanged28(final ObservableInt IObservableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 29 for the secondary action text, which is shown in originalPriceText.
     */
    private boolean onStringChanged29(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 30 for the primary image URL, which is paired with the ratio at bit 7.
     */
    private boolean onStringChanged30(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 31 for the highlight flag that picks the background tint of
     * secondaryBadgeContainer.
     */
    private boolean onBooleanChanged31(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 32 for the flag passed to secondaryImage.setIs_new.
     */
    private boolean onBooleanChanged32(final ObservableBoolean IObservableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 33 for the secondary discount text, which is written into the primaryDescription
     * view.
     */
    private boolean onStringChanged33(final ObservableField<String> IObservableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 6 is the only one this layout accepts. Any other id returns false, so the caller
     * can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setProduct((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new holder and sets bit 34, which is part of every read mask, so the next pass
     * re-reads all 34 fields from it and moves the listeners over. It does not set bit 35, so
     * click listeners and strike-through are not set again.
     */
    @Override
    public void setProduct(ObservableViewHolder Product) {
        this.product = Product;
        // The lock guards the dirty word only. The product field itself is written before it,
        // outside the lock.
        synchronized (this) {
            mDirtyFlags |= 0x400000000L;
        }
        // Notifies observers of this binding that variable 6 changed. The id matches the one
        // setVariable accepts.
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it here, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    /**
     * Routes a numbered click to the holder. Each number has its own case, and cases 1 and 5 both
     * add the primary item while cases 3 and 7 both add the secondary item. With no holder set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // The field is read once into a local, so the null check and the call always use the same
        // holder even if setProduct runs in between.
        ObservableViewHolder product = this.product;
        switch (callbackId) {
            case 6: {
                if (product != null) {
                    product.onPrimaryClick();
                }
                break;
            }
            case 8: {
                if (product != null) {
                    product.onSecondaryClick();
                }
                break;
            }
            case 5: {
                if (product != null) {
                    product.addPrimary();
                }
                break;
            }
            case 7: {
                if (product != null) {
                    product.addSecondary();
                }
                break;
            }
            case 1: {
                if (product != null) {
                    product.addPrimary();
                }
                break;
            }
            case 3: {
                if (product != null) {
                    product.addSecondary();
                }
                break;
            }
            case 4: {
                if (product != null) {
                    product.removeSecondary();
                }
                break;
            }
            case 2: {
                if (product != null) {
                    product.removePrimary();
                }
                break;
            }
        }
    }

    /**
     * Runs in two phases. First it reads every observable whose mask matches the pending bits,
     * re-registering each listener. Then it writes the views whose masks match. A pass with no
     * pending bits writes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change reported while the views
        // are being written sets fresh bits and starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsHigh = 0;
        }
        // Reading the product once keeps every block working on the same holder.
        final ObservableViewHolder product = this.product;
        // These defaults apply when the holder or a single observable is null: text is null, flags
        // are false and numbers are zero. Empty text later turns into View.GONE.
        float primaryImageRatio = 0.0f;
        String secondaryDiscountText = null;
        int secondaryDescriptionVisibility = 0;
        boolean primaryIsNew = false;
        int secondaryMaxLines = 0;
        boolean titleImageEnabled = false;
        int primaryMaxLines = 0;
        boolean secondaryIsNew = false;
        float secondaryImageRatio = 0.0f;
        String ratingText = null;
        String secondaryNameText = null;
        int secondaryNameVisibility = 0;
        String secondaryImageUrl = null;
        Drawable primaryIconDrawable = null;
        String secondaryTitle = null;
        String secondaryDescription = null;
        int secondaryDiscountVisibility = 0;
        String regularPriceText = null;
        int regularPriceVisibility = 0;
        String stockText = null;
        int stockTextVisibility = 0;
        String secondaryRegularPriceText = null;
        int secondaryRegularPriceVisibility = 0;
        int outOfStockVisibility = 0;
        String primaryTitle = null;
        String primaryDescription = null;
        int primaryDescriptionVisibility = 0;
        int soldOutVisibility = 0;
        int secondaryIconVisibility = 0;
        int primaryActionVisibility = 0;
        int secondaryFavoriteIconVisibility = 0;
        int primaryIconVisibility = 0;
        int secondaryStockIconVisibility = 0;
        String secondaryActionText = null;
        int tintColor = 0;
        Drawable secondaryIconDrawable = null;
        int ratingVisibility = 0;
        String primaryActionText = null;
        String primaryTitleImageUrl = null;
        int secondaryActionVisibility = 0;
        String primaryImageUrl = null;
        int originalPriceIconVisibility = 0;
        String secondaryTitleImageUrl = null;
        int stockIconVisibility = 0;
        int secondaryTitleVisibility = 0;
        int primaryTitleVisibility = 0;
        // 0xfffffffffL covers bits 0–35, so any pending bit at all enters the read phase.
        if ((dirtyFlags & 0xfffffffffL) != 0) {
            // Every read mask combines bits 34 and 35 (0xc00000000) with a field's own bits, so a
            // new holder or a full rebind re-reads everything. Example: 0xc02000001 is bits 35,
            // 34, 25 and 0, so a change to either the secondary ratio or the URL re-reads both,
            // because the image load below needs both.
            if ((dirtyFlags & 0xc02000001L) != 0) {
                final ObservableFloat secondaryImageRatioField = product != null ? product.getSecondaryImageRatio() : null;
                final ObservableField<String> secondaryImageUrlField = product != null ? product.getSecondaryImageUrl() : null;
                // updateRegistration moves the listener for local ids 0 and 25 onto the current
                // observables, or drops it when they are null, so changes on an old holder no
                // longer set bits here.
                updateRegistration(0, secondaryImageRatioField);
                updateRegistration(25, secondaryImageUrlField);
                secondaryImageRatio = secondaryImageRatioField != null ? secondaryImageRatioField.get() : 0.0f;
                secondaryImageUrl = secondaryImageUrlField != null ? secondaryImageUrlField.get() : null;
            }
            if ((dirtyFlags & 0xc00000002L) != 0) {
                final ObservableField<String> ratingTextField = product != null ? product.getRatingText() : null;
                updateRegistration(1, ratingTextField);
                ratingText = ratingTextField != null ? ratingTextField.get() : null;
                // TextUtils.isEmpty treats null and "" alike, so a missing holder or empty text
                // hides primaryName.
                ratingVisibility = TextUtils.isEmpty(ratingText) ? View.GONE : View.VISIBLE;
            }
            final long secondaryActiveFlags = dirtyFlags & 0xc00000004L;
            if (secondaryActiveFlags != 0) {
                final ObservableBoolean secondaryActiveField = product != null ? product.getSecondaryActive() : null;
                updateRegistration(2, secondaryActiveField);
                final boolean secondaryActive = secondaryActiveField != null ? secondaryActiveField.get() : false;
                if (secondaryActiveFlags != 0) {
                    dirtyFlags |= secondaryActive ? 137438953472L : 68719476736L;
                }
                // The drawable resource is chosen by the active flag and loaded with shareIcon's
                // context. It becomes shareIcon's background in the write phase.
                secondaryIconDrawable = AppCompatResources.getDrawable(this.shareIcon.getContext(),
                        secondaryActive ? BindingColorIds.activeBackground : BindingColorIds.inactiveBackground);
            }
            final long secondaryNameFlags = dirtyFlags & 0xc00000008L;
            if (secondaryNameFlags != 0) {
                // The getSecondaryPrice value ends up in the secondaryDescription view, not in
                // secondaryName.
                final ObservableField<String> secondaryNameField = product != null ? product.getSecondaryPrice() : null;
                updateRegistration(3, secondaryNameField);
                secondaryNameText = secondaryNameField != null ? secondaryNameField.get() : null;
                final boolean secondaryNameEmpty = TextUtils.isEmpty(secondaryNameText);
                if (secondaryNameFlags != 0) {
                    dirtyFlags |= secondaryNameEmpty ? 576460752303423488L : 288230376151711744L;
                }
                secondaryNameVisibility = secondaryNameEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00000010L) != 0) {
                final ObservableBoolean primaryActiveField = product != null ? product.getPrimaryActive() : null;
                updateRegistration(4, primaryActiveField);
                final boolean primaryActive = primaryActiveField != null ? primaryActiveField.get() : false;
                // The drawable is chosen the same way as for shareIcon, but it is loaded with
                // favoriteIcon's context and is used for favoriteIcon's background.
                primaryIconDrawable = AppCompatResources.getDrawable(this.favoriteIcon.getContext(),
                        primaryActive ? BindingColorIds.activeBackground : BindingColorIds.inactiveBackground);
            }
            final long secondaryTitleFlags = dirtyFlags & 0xc00000020L;
            if (secondaryTitleFlags != 0) {
                final ObservableField<String> secondaryTitleField = product != null ? product.getSecondaryTitle() : null;
                updateRegistration(5, secondaryTitleField);
                secondaryTitle = secondaryTitleField != null ? secondaryTitleField.get() : null;
                final boolean secondaryTitleEmpty = TextUtils.isEmpty(secondaryTitle);
                if (secondaryTitleFlags != 0) {
                    dirtyFlags |= secondaryTitleEmpty ? 140737488355328L : 70368744177664L;
                }
                // This one visibility is applied to both secondaryTitle and mTopBadgeLayout, so an
                // empty title hides the whole top badge.
                secondaryTitleVisibility = secondaryTitleEmpty ? View.GONE : View.VISIBLE;
            }
            final long secondaryDescriptionFlags = dirtyFlags & 0xc00000040L;
            if (secondaryDescriptionFlags != 0) {
                final ObservableField<String> secondaryDescriptionField = product != null ? product.getSecondaryDescription() : null;
                updateRegistration(6, secondaryDescriptionField);
                secondaryDescription = secondaryDescriptionField != null ? secondaryDescriptionField.get() : null;
                final boolean secondaryDescriptionEmpty = TextUtils.isEmpty(secondaryDescription);
                if (secondaryDescriptionFlags != 0) {
                    dirtyFlags |= secondaryDescriptionEmpty ? 8796093022208L : 4398046511104L;
                }
                secondaryDescriptionVisibility = secondaryDescriptionEmpty ? View.GONE : View.VISIBLE;
            }
            // 0xc40000080 is bits 35, 34, 30 and 7, so the primary image URL and ratio are always
            // read together.
            if ((dirtyFlags & 0xc40000080L) != 0) {
                final ObservableFloat primaryImageRatioField = product != null ? product.getPrimaryImageRatio() : null;
                final ObservableField<String> primaryImageUrlField = product != null ? product.getPrimaryImageUrl() : null;
                updateRegistration(7, primaryImageRatioField);
                updateRegistration(30, primaryImageUrlField);
                // When the ratio field is missing, primaryImageRatio stays at 0.0f and that value
                // is passed to the image load.
                if (primaryImageRatioField != null) {
                    primaryImageRatio = primaryImageRatioField.get();
                }
                primaryImageUrl = primaryImageUrlField != null ? primaryImageUrlField.get() : null;
            }
            final long originalPriceIconFlags = dirtyFlags & 0xc00000100L;
            if (originalPriceIconFlags != 0) {
                final ObservableBoolean originalPriceIconField = product != null ? product.getOriginalPriceIconVisible() : null;
                updateRegistration(8, originalPriceIconField);
                final boolean showOriginalPriceIcon = originalPriceIconField != null ? originalPriceIconField.get() : false;
                if (originalPriceIconFlags != 0) {
                    dirtyFlags |= showOriginalPriceIcon ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // Flags of this kind show the view only when true. A false or missing field gives
                // View.GONE.
                originalPriceIconVisibility = showOriginalPriceIcon ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00000200L) != 0) {
                final ObservableBoolean stockIconField = product != null ? product.getStockIconVisible() : null;
                updateRegistration(9, stockIconField);
                // This is the inverted form of the same rule: a missing field gives true, so GONE;
                // a field holding false also gives GONE; only true gives VISIBLE.
                stockIconVisibility = (stockIconField != null ? !stockIconField.get() : true) ? View.GONE : View.VISIBLE;
            }
            final long regularPriceFlags = dirtyFlags & 0xc00000400L;
            if (regularPriceFlags != 0) {
                final ObservableField<String> regularPriceField = product != null ? product.getRegularPriceText() : null;
                updateRegistration(10, regularPriceField);
                regularPriceText = regularPriceField != null ? regularPriceField.get() : null;
                final boolean regularPriceEmpty = TextUtils.isEmpty(regularPriceText);
                if (regularPriceFlags != 0) {
                    dirtyFlags |= regularPriceEmpty ? 2251799813685248L : 1125899906842624L;
                }
                regularPriceVisibility = regularPriceEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00000800L) != 0) {
                final ObservableBoolean primaryIsNewField = product != null ? product.getPrimaryIsNew() : null;
                updateRegistration(11, primaryIsNewField);
                // A missing field leaves primaryIsNew false, and that value is passed to
                // setIs_new.
                primaryIsNew = primaryIsNewField != null ? primaryIsNewField.get() : false;
            }
            if ((dirtyFlags & 0xc00001000L) != 0) {
                final ObservableField<String> stockTextField = product != null ? product.getStockText() : null;
                updateRegistration(12, stockTextField);
                stockText = stockTextField != null ? stockTextField.get() : null;
                // The stock text hides the secondaryName view when it is null or empty.
                stockTextVisibility = TextUtils.isEmpty(stockText) ? View.GONE : View.VISIBLE;
            }
            final long secondaryRegularPriceFlags = dirtyFlags & 0xc00002000L;
            if (secondaryRegularPriceFlags != 0) {
                final ObservableField<String> secondaryRegularPriceField = product != null ? product.getSecondaryRegularPriceText() : null;
                updateRegistration(13, secondaryRegularPriceField);
                secondaryRegularPriceText = secondaryRegularPriceField != null ? secondaryRegularPriceField.get() : null;
                final boolean secondaryRegularPriceEmpty = TextUtils.isEmpty(secondaryRegularPriceText);
                if (secondaryRegularPriceFlags != 0) {
                    dirtyFlags |= secondaryRegularPriceEmpty ? 549755813888L : 274877906944L;
                }
                secondaryRegularPriceVisibility = secondaryRegularPriceEmpty ? View.GONE : View.VISIBLE;
            }
            final long outOfStockFlags = dirtyFlags & 0xc00004000L;
            if (outOfStockFlags != 0) {
                final ObservableBoolean outOfStockField = product != null ? product.getOutOfStock() : null;
                updateRegistration(14, outOfStockField);
                final boolean outOfStock = outOfStockField != null ? outOfStockField.get() : false;
                if (outOfStockFlags != 0) {
                    dirtyFlags |= outOfStock ? 35184372088832L : 17592186044416L;
                }
                // closeIcon is visible only while the out-of-stock flag is true.
                outOfStockVisibility = outOfStock ? View.VISIBLE : View.GONE;
            }
            final long primaryTitleFlags = dirtyFlags & 0xc00008000L;
            if (primaryTitleFlags != 0) {
                final ObservableField<String> primaryTitleField = product != null ? product.getPrimaryTitle() : null;
                updateRegistration(15, primaryTitleField);
                primaryTitle = primaryTitleField != null ? primaryTitleField.get() : null;
                final boolean primaryTitleEmpty = TextUtils.isEmpty(primaryTitle);
                if (primaryTitleFlags != 0) {
                    dirtyFlags |= primaryTitleEmpty ? 2305843009213693952L : 1152921504606846976L;
                }
                // This visibility is shared by primaryTitle and mBottomBadgeLayout.
                primaryTitleVisibility = primaryTitleEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00010000L) != 0) {
                final ObservableField<String> primaryDescriptionField = product != null ? product.getPrimaryDescription() : null;
                updateRegistration(16, primaryDescriptionField);
                primaryDescription = primaryDescriptionField != null ? primaryDescriptionField.get() : null;
                // titleText is hidden when the primary description is empty or missing.
                primaryDescriptionVisibility = TextUtils.isEmpty(primaryDescription) ? View.GONE : View.VISIBLE;
            }
            final long soldOutFlags = dirtyFlags & 0xc00020000L;
            if (soldOutFlags != 0) {
                final ObservableBoolean soldOutField = product != null ? product.getSoldOut() : null;
                updateRegistration(17, soldOutField);
                final boolean soldOut = soldOutField != null ? soldOutField.get() : false;
                if (soldOutFlags != 0) {
                    dirtyFlags |= soldOut ? 36028797018963968L : 18014398509481984L;
                }
                // backIcon is visible only while the sold-out flag is true.
                soldOutVisibility = soldOut ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00040000L) != 0) {
                final ObservableInt secondaryMaxLinesField = product != null ? product.getSecondaryMaxLines() : null;
                updateRegistration(18, secondaryMaxLinesField);
                // A missing field gives 0 lines, and that 0 is passed on as it is.
                secondaryMaxLines = secondaryMaxLinesField != null ? secondaryMaxLinesField.get() : 0;
            }
            // 0xc00880000 holds bits 23 and 19. The secondary title image URL is re-read when
            // either the URL or the enabled flag changes, because the mTopBadgeIcon load below
            // takes both values.
            if ((dirtyFlags & 0xc00880000L) != 0) {
                final ObservableField<String> secondaryTitleImageUrlField = product != null ? product.getSecondaryTitleImageUrl() : null;
                updateRegistration(19, secondaryTitleImageUrlField);
                secondaryTitleImageUrl = secondaryTitleImageUrlField != null ? secondaryTitleImageUrlField.get() : null;
            }
            if ((dirtyFlags & 0xc00100000L) != 0) {
                final ObservableBoolean secondaryIconVisibleField = product != null ? product.getSecondaryIconVisible() : null;
                updateRegistration(20, secondaryIconVisibleField);
                // The same inverted rule as cartIcon: only a field holding true shows shareIcon.
                secondaryIconVisibility = (secondaryIconVisibleField != null ? !secondaryIconVisibleField.get() : true) ? View.GONE : View.VISIBLE;
            }
            final long primaryActionFlags = dirtyFlags & 0xc00200000L;
            if (primaryActionFlags != 0) {
                final ObservableField<String> primaryActionField = product != null ? product.getPrimaryActionText() : null;
                updateRegistration(21, primaryActionField);
                primaryActionText = primaryActionField != null ? primaryActionField.get() : null;
                final boolean primaryActionEmpty = TextUtils.isEmpty(primaryActionText);
                if (primaryActionFlags != 0) {
                    dirtyFlags |= primaryActionEmpty ? 2199023255552L : 1099511627776L;
                }
                primaryActionVisibility = primaryActionEmpty ? View.GONE : View.VISIBLE;
            }
            // 0xc00c00000 holds bits 23 and 22, so the primary title image URL is re-read when
            // either the URL or the enabled flag changes.
            if ((dirtyFlags & 0xc00c00000L) != 0) {
                final ObservableField<String> primaryTitleImageUrlField = product != null ? product.getPrimaryTitleImageUrl() : null;
                updateRegistration(22, primaryTitleImageUrlField);
                primaryTitleImageUrl = primaryTitleImageUrlField != null ? primaryTitleImageUrlField.get() : null;
            }
            // 0xc00c80000 holds bits 23, 22 and 19, so the enabled flag is re-read whenever either
            // title image has to be reloaded.
            if ((dirtyFlags & 0xc00c80000L) != 0) {
                final ObservableBoolean titleImageEnabledField = product != null ? product.getTitleImageEnabled() : null;
                updateRegistration(23, titleImageEnabledField);
                titleImageEnabled = titleImageEnabledField != null ? titleImageEnabledField.get() : false;
            }
            final long secondaryFavoriteIconFlags = dirtyFlags & 0xc01000000L;
            if (secondaryFavoriteIconFlags != 0) {
                final ObservableBoolean secondaryFavoriteIconField = product != null ? product.getSecondaryFavoriteIconVisible() : null;
                updateRegistration(24, secondaryFavoriteIconField);
                final boolean showSecondaryFavoriteIcon = secondaryFavoriteIconField != null ? secondaryFavoriteIconField.get() : false;
                if (secondaryFavoriteIconFlags != 0) {
                    dirtyFlags |= showSecondaryFavoriteIcon ? 9007199254740992L : 4503599627370496L;
                }
                secondaryFavoriteIconVisibility = showSecondaryFavoriteIcon ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04000000L) != 0) {
                final ObservableBoolean primaryIconVisibleField = product != null ? product.getPrimaryIconVisible() : null;
                updateRegistration(26, primaryIconVisibleField);
                // The same inverted rule: favoriteIcon is shown only when the field holds true.
                primaryIconVisibility = (primaryIconVisibleField != null ? !primaryIconVisibleField.get() : true) ? View.GONE : View.VISIBLE;
            }
            final long secondaryStockIconFlags = dirtyFlags & 0xc08000000L;
            if (secondaryStockIconFlags != 0) {
                final ObservableBoolean secondaryStockIconField = product != null ? product.getSecondaryStockIconVisible() : null;
                updateRegistration(27, secondaryStockIconField);
                final boolean showSecondaryStockIcon = secondaryStockIconField != null ? secondaryStockIconField.get() : false;
                if (secondaryStockIconFlags != 0) {
                    dirtyFlags |= showSecondaryStockIcon ? 144115188075855872L : 72057594037927936L;
                }
                secondaryStockIconVisibility = showSecondaryStockIcon ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc10000000L) != 0) {
                final ObservableInt primaryMaxLinesField = product != null ? product.getPrimaryMaxLines() : null;
                updateRegistration(28, primaryMaxLinesField);
                primaryMaxLines = primaryMaxLinesField != null ? primaryMaxLinesField.get() : 0;
            }
            final long secondaryActionFlags = dirtyFlags & 0xc20000000L;
            if (secondaryActionFlags != 0) {
                final ObservableField<String> secondaryActionField = product != null ? product.getSecondaryActionText() : null;
                updateRegistration(29, secondaryActionField);
                secondaryActionText = secondaryActionField != null ? secondaryActionField.get() : null;
                final boolean secondaryActionEmpty = TextUtils.isEmpty(secondaryActionText);
                if (secondaryActionFlags != 0) {
                    dirtyFlags |= secondaryActionEmpty ? 562949953421312L : 281474976710656L;
                }
                secondaryActionVisibility = secondaryActionEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc80000000L) != 0) {
                final ObservableBoolean tintHighlightedField = product != null ? product.getTintHighlighted() : null;
                updateRegistration(31, tintHighlightedField);
                final boolean tintHighlighted = tintHighlightedField != null ? tintHighlightedField.get() : false;
                // getColorFromResource resolves the chosen color id through the context of
                // secondaryBadgeContainer.
                tintColor = getColorFromResource(this.secondaryBadgeContainer,
                        tintHighlighted ? ColorRes.highlightColor : ColorRes.defaultColor);
            }
            // 0xd00000000 is bits 35, 34 and 32. Local ids above 31 no longer share the low hex
            // digits with the product and full-rebind bits.
            if ((dirtyFlags & 0xd00000000L) != 0) {
                final ObservableBoolean secondaryIsNewField = product != null ? product.getSecondaryIsNew() : null;
                updateRegistration(32, secondaryIsNewField);
                secondaryIsNew = secondaryIsNewField != null ? secondaryIsNewField.get() : false;
            }
            // 0xe00000000 is bits 35, 34 and 33.
            if ((dirtyFlags & 0xe00000000L) != 0) {
                final ObservableField<String> secondaryDiscountField = product != null ? product.getSecondaryDiscountText() : null;
                updateRegistration(33, secondaryDiscountField);
                // A missing field leaves the text null, which hides the primaryDescription view.
                if (secondaryDiscountField != null) {
                    secondaryDiscountText = secondaryDiscountField.get();
                }
                secondaryDiscountVisibility = TextUtils.isEmpty(secondaryDiscountText) ? View.GONE : View.VISIBLE;
            }
        }
        // Write phase. Each mask here is the read mask of the values it uses, or a subset of it,
        // so every value written was computed in this same pass.
        if ((dirtyFlags & 0xc00010000L) != 0) {
            // titleText shows the primary description, not a title.
            TextViewBindingAdapter.setText(this.titleText, primaryDescription);
            this.titleText.setVisibility(primaryDescriptionVisibility);
        }
        if ((dirtyFlags & 0xc10000000L) != 0) {
            // The line limit has its own bit (28), so changing it does not reset the text.
            BindingAdapters.setMaxLinesEllipsize(this.titleText, primaryMaxLines);
        }
        if ((dirtyFlags & 0xc00000040L) != 0) {
            // subtitleText shows the secondary description.
            TextViewBindingAdapter.setText(this.subtitleText, secondaryDescription);
            this.subtitleText.setVisibility(secondaryDescriptionVisibility);
        }
        if ((dirtyFlags & 0xc00040000L) != 0) {
            BindingAdapters.setMaxLinesEllipsize(this.subtitleText, secondaryMaxLines);
        }
        // listeners and strike-through are only set on a full rebind
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Ids 1 and 2 go to leftContainer and priceText, ids 3 and 4 go to rightContainer and
            // originalPriceText, ids 6 and 8 go to the two icons, and ids 5 and 7 go to the two
            // panels.
            BindingAdapters.setDebouncedClickListener(this.leftContainer, this.mCallback1);
            BindingAdapters.setDebouncedClickListener(this.rightContainer, this.mCallback3);
            BindingAdapters.setDebouncedClickListener(this.priceText, this.mCallback2);
            BindingAdapters.setDebouncedClickListener(this.originalPriceText, this.mCallback4);
            BindingAdapters.setDebouncedClickListener(this.favoriteIcon, this.mCallback6);
            BindingAdapters.setDebouncedClickListener(this.shareIcon, this.mCallback8);
            BindingAdapters.setDebouncedClickListener(this.primaryPanel, this.mCallback5);
            BindingAdapters.setDebouncedClickListener(this.secondaryPanel, this.mCallback7);
            // Both strike-through views get true. This is a fixed value and depends on no
            // observable.
            BindingAdapters.setStrikeThrough(this.ratingText, true);
            BindingAdapters.setStrikeThrough(this.stockText, true);
        }
        if ((dirtyFlags & 0xc00200000L) != 0) {
            // priceText shows the primary action text and is hidden when that text is empty.
            TextViewBindingAdapter.setText(this.priceText, primaryActionText);
            this.priceText.setVisibility(primaryActionVisibility);
        }
        if ((dirtyFlags & 0xc20000000L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, secondaryActionText);
            this.originalPriceText.setVisibility(secondaryActionVisibility);
        }
        if ((dirtyFlags & 0xc00000010L) != 0) {
            // favoriteIcon's background and visibility have separate bits (4 and 26), so each is
            // written only when its own value changed.
            ViewBindingAdapter.setBackground(this.favoriteIcon, primaryIconDrawable);
        }
        if ((dirtyFlags & 0xc04000000L) != 0) {
            this.favoriteIcon.setVisibility(primaryIconVisibility);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {
            // shareIcon's background and visibility have separate bits (2 and 20).
            ViewBindingAdapter.setBackground(this.shareIcon, secondaryIconDrawable);
        }
        if ((dirtyFlags & 0xc00100000L) != 0) {
            this.shareIcon.setVisibility(secondaryIconVisibility);
        }
        if ((dirtyFlags & 0xc00000200L) != 0) {
            this.cartIcon.setVisibility(stockIconVisibility);
        }
        if ((dirtyFlags & 0xc08000000L) != 0) {
            this.badgeIcon.setVisibility(secondaryStockIconVisibility);
        }
        if ((dirtyFlags & 0xc00000800L) != 0) {
            // The new flag and the image load for primaryImage also have separate bits (11, and 30
            // with 7).
            this.primaryImage.setIs_new(primaryIsNew);
        }
        if ((dirtyFlags & 0xc40000080L) != 0) {
            // Passes the URL, the dimension resolved from DimenIds.imageDimen and the current
            // ratio. A null holder passes a null URL and a 0.0f ratio.
            BindingAdapters.loadImage(this.primaryImage, primaryImageUrl, null,
                    true, false, false, true, false,
                    this.primaryImage.getResources().getDimension(DimenIds.imageDimen), 0.0f, primaryImageRatio,
                    false, false);
        }
        if ((dirtyFlags & 0xd00000000L) != 0) {
            this.secondaryImage.setIs_new(secondaryIsNew);
        }
        // Uses the same arguments as the primary image, taken from the secondary URL and ratio.
        if ((dirtyFlags & 0xc02000001L) != 0) {
            BindingAdapters.loadImage(this.secondaryImage, secondaryImageUrl, null,
                    true, false, false, true, false,
                    this.secondaryImage.getResources().getDimension(DimenIds.imageDimen), 0.0f, secondaryImageRatio,
                    false, false);
        }
        if ((dirtyFlags & 0xc00000100L) != 0) {
            this.primaryThumb.setVisibility(originalPriceIconVisibility);
        }
        if ((dirtyFlags & 0xc01000000L) != 0) {
            this.secondaryThumb.setVisibility(secondaryFavoriteIconVisibility);
        }
        if ((dirtyFlags & 0xc00000020L) != 0) {
            // Top badge layout and secondaryTitle are shown and hidden together from the one
            // secondary title value.
            this.mTopBadgeLayout.setVisibility(secondaryTitleVisibility);
            TextViewBindingAdapter.setText(this.secondaryTitle, secondaryTitle);
            this.secondaryTitle.setVisibility(secondaryTitleVisibility);
        }
        if ((dirtyFlags & 0xc00880000L) != 0) {
            // titleImageEnabled is the fourth argument, which is why bit 23 belongs to this mask.
            BindingAdapters.loadImage(this.mTopBadgeIcon, secondaryTitleImageUrl, null,
                    titleImageEnabled, false, false, true, false,
                    0.0f, 0.0f, 0.0f, false, false);
        }
        if ((dirtyFlags & 0xc00008000L) != 0) {
            // Bottom badge layout and primaryTitle follow the primary title value.
            this.mBottomBadgeLayout.setVisibility(primaryTitleVisibility);
            TextViewBindingAdapter.setText(this.primaryTitle, primaryTitle);
            this.primaryTitle.setVisibility(primaryTitleVisibility);
        }
        if ((dirtyFlags & 0xc00c00000L) != 0) {
            BindingAdapters.loadImage(this.mBottomBadgeIcon, primaryTitleImageUrl, null,
                    titleImageEnabled, false, false, true, false,
                    0.0f, 0.0f, 0.0f, false, false);
        }
        if ((dirtyFlags & 0xc00000002L) != 0) {
            // primaryName shows the rating text and is hidden when it is empty.
            this.primaryName.setVisibility(ratingVisibility);
            BindingAdapters.setTextWithSuffix(this.primaryName, ratingText);
        }
        if ((dirtyFlags & 0xe00000000L) != 0) {
            // The primaryDescription view shows the secondary discount text.
            this.primaryDescription.setVisibility(secondaryDiscountVisibility);
            BindingAdapters.setTextWithSuffix(this.primaryDescription, secondaryDiscountText);
        }
        if ((dirtyFlags & 0xc00000400L) != 0) {
            // The ratingText view shows the regular price. The strike-through from the full rebind
            // applies to it.
            this.ratingText.setVisibility(regularPriceVisibility);
            BindingAdapters.setTextWithSuffix(this.ratingText, regularPriceText);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            // The stockText view shows the secondary regular price and also has strike-through
            // set.
            this.stockText.setVisibility(secondaryRegularPriceVisibility);
            BindingAdapters.setTextWithSuffix(this.stockText, secondaryRegularPriceText);
        }
        if ((dirtyFlags & 0xc00001000L) != 0) {
            // The secondaryName view shows the stock text.
            this.secondaryName.setVisibility(stockTextVisibility);
            BindingAdapters.setTextWithSuffix(this.secondaryName, stockText);
        }
        if ((dirtyFlags & 0xc00000008L) != 0) {
            // The secondaryDescription view shows the getSecondaryPrice value.
            this.secondaryDescription.setVisibility(secondaryNameVisibility);
            BindingAdapters.setTextWithSuffix(this.secondaryDescription, secondaryNameText);
        }
        if ((dirtyFlags & 0xc80000000L) != 0) {
            // The resolved color is wrapped in a single-color ColorStateList and set as the
            // background tint.
            androidx.core.view.ViewCompat.setBackgroundTintList(this.secondaryBadgeContainer, Converters.convertColorToColorStateList(tintColor));
        }
        if ((dirtyFlags & 0xc00004000L) != 0) {
            this.closeIcon.setVisibility(outOfStockVisibility);
        }
        if ((dirtyFlags & 0xc00020000L) != 0) {
            this.backIcon.setVisibility(soldOutVisibility);
        }
        // Only bit 22 (or 34/35) triggers this, so a change to the enabled flag alone reloads the
        // badge icon but does not call setUrl again.
        if ((dirtyFlags & 0xc00400000L) != 0) {
            this.primaryTitle.setUrl(primaryTitleImageUrl);
        }
        // In the same way, only bit 19 (or 34/35) passes the secondary title image URL to
        // secondaryTitle.setUrl.
        if ((dirtyFlags & 0xc00080000L) != 0) {
            this.secondaryTitle.setUrl(secondaryTitleImageUrl);
        }
    }

    /**
     * Reports whether a rebind is pending by checking both dirty words under the lock. Either word
     * being nonzero counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the pending bits with bit 35 rather than adding to them. This drops nothing,
     * because bit 35 is part of every read and write mask. It also attaches the click listeners
     * and strike-through. The high word is reset, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000000L;
            mDirtyFlagsHigh = 0;
        }
        requestRebind();
    }
}
