/*
 * Binds a short-movie tile from ObservableField<String> values on a
 * ShortMovieAdapter.MovieViewHolder: an image, titleView showing the price, and subtitleView
 * showing the item title. setItem marks bit 8, and each field's listener marks its own bit.
 * executeBindings copies and clears the flags, then re-reads and re-registers only the fields
 * whose masks match. It then loads the image, sets text and visibility, and on a full rebind
 * attaches the container's click listener. Clicks call the item's onInfoClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import popup.shortmovies.ShortMovieAdapter;
import res.DimenIds;

public class ImageTitleBinding extends ProductCardBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no includes and no id-only views, so all four bound views are found by their
        // binding tags.
        includes = null;
        viewsWithIds = null;
    }

    // 1: image url, 2: title, 4: price, 8: item, 16: full rebind
    private long mDirtyFlags;
    @NonNull
    private final View.OnClickListener clickListener;

    public ImageTitleBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three observable slots are reserved: 0 for the image URL, 1 for the title field and 2
        // for the price field, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3, (CustomRatioImage) bindings[1],
                (ConstraintLayout) bindings[0], (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        this.productImage.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // The listener is built once, with this binding as its ClickListener and source id 1.
        this.clickListener = new ClickHandler(this, 1);
        this.mDirtyFlags = -1L;
        this.invalidateAll();
    }

    /**
     * Slot 0, the image URL, marks bit 1 only for property id 0.
     */
    private boolean onImageChanged(ObservableField<String> field, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    ImageTitleBinding.this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 2, the price field, marks bit 4.
     */
    private boolean onSecondTextChanged(ObservableField<String> field, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    ImageTitleBinding.this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 1, the title field, marks bit 2.
     */
    private boolean onFirstTextChanged(ObservableField<String> field, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    ImageTitleBinding.this.mDirtyFlags |= 2L;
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
                return this.onImageChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onFirstTextChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onSecondTextChanged((ObservableField<String>) object, fieldId);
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
            this.setItem((ShortMovieAdapter.MovieViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ShortMovieAdapter.MovieViewHolder item) {
        this.mItem = item;
        synchronized (this) {
            ImageTitleBinding.this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * sourceId is not consulted, and with no item set a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShortMovieAdapter.MovieViewHolder item = this.mItem;
        boolean itemNotNull = (item != null);
        if (itemNotNull) {
            item.onInfoClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a field change during binding
        // schedules another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShortMovieAdapter.MovieViewHolder item = this.mItem;
        ObservableField<String> imageField = null;
        String subtitle = null;
        String image = null;
        String price = null;
        ObservableField<String> subtitleField = null;
        int titleViewGONE = 0;
        ObservableField<String> priceField = null;
        // Mask 31 covers every bit. Bit 16 is part of each inner mask, so a full rebind re-reads
        // all three fields.
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 25 (bits 1, 8, 16) re-reads the image URL, mask 26 (bits 2, 8, 16) the title,
            // and mask 28 (bits 4, 8, 16) the price.
            if ((dirtyFlags & 25L) != 0L) {
                if (item != null) {
                    imageField = item.getImageUrlField();
                }
                this.updateRegistration(0, imageField);
                if (imageField != null) {
                    image = imageField.get();
                }
            }
            if ((dirtyFlags & 26L) != 0L) {
                if (item != null) {
                    subtitleField = item.getTitleField();
                }
                this.updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
            long priceNullable = dirtyFlags & 28L;
            if (priceNullable != 0L) {
                if (item != null) {
                    priceField = item.getPriceField();
                }
                this.updateRegistration(2, priceField);
                if (priceField != null) {
                    price = priceField.get();
                }
                // Example: a null item, a null field or an empty price gives priceNotEmpty false,
                // so titleView is GONE. Any non-empty price makes it VISIBLE.
                boolean priceNotEmpty = !TextUtils.isEmpty(price);
                if (priceNullable != 0L) {
                    if (priceNotEmpty) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                titleViewGONE = priceNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 25L) != 0L) {
            CustomRatioImage view = this.productImage;
            // The image reloads only for a URL change, an item change or a full rebind, sized by
            // the movie_image_dimen dimension. A null URL is still passed through.
            BindingAdapters.loadImage(view, image, null, true, false, false, true, false,
                    view.getResources().getDimension(DimenIds.movie_image_dimen),
                    0.0F, 1.0F, false, false);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Only bit 16 triggers this. The listener field is final, so attaching it on a full
            // rebind is enough.
            BindingAdapters.setDebouncedClickListener(this.container, this.clickListener);
        }
        if ((dirtyFlags & 28L) != 0L) {
            this.titleView.setVisibility(titleViewGONE);
            // titleView receives the price through setTextWithSuffix, while subtitleView below
            // receives the item title.
            BindingAdapters.setTextWithSuffix(this.titleView, price);
        }
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    /**
     * There are no includes, so pending work is just this binding's flag word.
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
