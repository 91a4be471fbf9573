/*
 * Binds a product row: an image loaded from one string and one float of the view model, plus
 * subtitle and price text taken from two more string fields. Each of the four observable fields
 * has its own observer slot and dirty bit, and setViewModel and invalidateAll add two more bits.
 * executeBindings snapshots those bits, re-reads and re-registers only the fields whose masks
 * match, and updates only the views fed by them. A single field change therefore touches only the
 * views that depend on it.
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

import app.R;
import app.display.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.featuredetail.ArticleViewHolder;
import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ProductItemBinding4 extends RatioImageBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final CustomTextView subtitleText;

    @NonNull
    private final CustomTextView priceText;

    /**
     * Bits: 0x1 slot 0 (getBadgeVisible), 0x2 slot 1 (getImageUrl2), 0x4 slot 2 (getTitleText),
     * 0x8 slot 3 (getDescriptionText), 0x10 model replaced, 0x20 full invalidation. The initial -1
     * makes the first pass do everything.
     */
    private long dirtyFlags = -1L;

    public ProductItemBinding4(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots are scanned: 0 root, 1 image, 2 subtitle and 3 price. No ids are mapped.
        this(bindingComponent, root,
            mapBindings(
                bindingComponent,
                root, 4, includedLayouts,
                sViewsWithIds
            )
        );
    }

    private ProductItemBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Four observed fields. The image goes to the base class, where it is available as image.
        super(
            bindingComponent,
            root, 4,
            (CustomRatioImage) bindings[1]
        );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.priceText = (CustomTextView) bindings[3];
        this.priceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers follow the registrations in executeBindings: slot 0 holds
                // getBadgeVisible, 1 getImageUrl2, 2 getTitleText and 3 getDescriptionText.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPriceText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelRatio((ObservableFloat) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableFound = true;
        if (6 == variableId) {
            // Only id 6 is handled. The value must be an ArticleViewHolder, or the cast throws
            // ClassCastException.
            setViewModel((ArticleViewHolder) value);
        } else
            variableFound = false;

        return variableFound;
    }

    public void setViewModel(@Nullable ArticleViewHolder viewModel) {
        // Stored in the inherited field that executeBindings later reads as an
        // ObservableViewHolder.
        this.mModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ObservableViewHolder viewModel = this.mModel;

        String androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeVisible = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionText = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl2 = null;
        float androidxDatabindingViewDataBindingSafeUnbox3 = 0;

        // Mask 0x3f matches any bit, so any pending change enters this block.
        if ((0x3fL & flags) != 0L) {
            // Mask 0x35 combines slot 0, slot 2, model and invalidation, the two values that feed
            // the image. Both are re-registered together, so a change to either re-reads both.
            if ((flags & 0x35L) != 0L) {
                ObservableField<String> viewModelBadgeVisible = null;
                ObservableFloat viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelBadgeVisible = viewModel.getBadgeVisible();
                    viewModelTitleText = viewModel.getTitleText();
                }
                this.updateRegistration(
                    0,
                    viewModelBadgeVisible
                );
                this.updateRegistration(
                    2,
                    viewModelTitleText
                );
                // A null model or field leaves the string null and the float 0.
                if (viewModelBadgeVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeVisible = viewModelBadgeVisible.get();
                }
                if (viewModelTitleText != null) {
                    androidxDatabindingViewDataBindingSafeUnbox3 = viewModelTitleText.get();
                }
            }

            // Mask 0x32 combines slot 1, model and invalidation.
            if ((flags & 0x32L) != 0L) {
                final ObservableField<String> viewModelImageUrl2 =
                    viewModel != null ? viewModel.getImageUrl2() : null;
                this.updateRegistration(
                    1,
                    viewModelImageUrl2
                );
                if (viewModelImageUrl2 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl2 = viewModelImageUrl2.get();
                }
            }

            // Mask 0x38 combines slot 3, model and invalidation.
            if ((flags & 0x38L) != 0L) {
                final ObservableField<String> viewModelDescriptionText =
                    viewModel != null ? viewModel.getDescriptionText() : null;
                this.updateRegistration(
                    3,
                    viewModelDescriptionText
                );
                if (viewModelDescriptionText != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionText = viewModelDescriptionText.get();
                }
            }
        }

        if ((flags & 0x35L) != 0L) {
            // Passes the getBadgeVisible string, the timer_width_large dimension in pixels as
            // returned by getDimension, and the getTitleText float; the remaining arguments are
            // fixed literals.
            BindingAdapters
                .loadImage(this.image,
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeVisible,
                    null,
                    false, false, false, true, false,
                    this.image.getResources().getDimension(R.dimen.timer_width_large), 0.0f,
                    androidxDatabindingViewDataBindingSafeUnbox3, false, false
                );
        }

        if ((flags & 0x32L) != 0L) {
            // Example: only slot 1 emits, so flags is 0x2. 0x32 matches and the subtitle is
            // rewritten, while 0x35 and 0x38 do not, so the image is not reloaded and the price
            // text stays.
            TextViewBindingAdapter.setText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl2);
        }

        if ((flags & 0x38L) != 0L) {
            // A null string clears the price text.
            TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of all three masks, so an invalidation reloads the image and
            // rewrites both texts.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelTitle(ObservableField<String> object, int fieldId) {
        // The four handlers share one pattern: only fieldId 0 sets their slot's bit, and returning
        // true lets the framework schedule a rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelPriceText(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelRatio(ObservableFloat object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }
}
