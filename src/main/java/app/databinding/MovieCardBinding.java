/*
 * Binds an ObservableViewHolder to a card made of a container layout, a thumbnail image and three
 * text views, and sends any click on the container to the model's addPrimary. Seven observables
 * registered under local ids 0 to 6 own bits 0x1 through 0x40 of mDirtyFlags; 0x80 marks a new
 * model and 0x100 a full invalidation. Setters and change callbacks OR bits in under a lock and
 * request a rebind. executeBindings takes and clears the bits, re-reads the observables whose
 * masks match, and updates only those views. Two text views are hidden when their text is null or
 * empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;
import res.DimenIds;

public class MovieCardBinding extends ProductBindingBase implements ClickHandler.ClickListener {

    /**
     * With no includes and no id-mapped views, mapBindings finds all five views by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickHandler;
    // views
    private final LinearLayout containerLayout;
    /**
     * -1 is only the starting value; the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Other ids return false without touching state.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(ObservableViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 128 is bit 0x80, which every field mask includes, so a new model causes all seven
            // observables to be re-read and re-registered. The listener bit 0x100 is not needed,
            // because the handler reads the model at click time.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public MovieCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // 5 is the number of tagged views mapBindings looks for.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MovieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids, 0 to 6, used by updateRegistration.
        super(bindingComponent, root, 7
            , (CustomTextView) bindings[3]
            , (CustomRatioImage) bindings[1]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            );
        // Clearing each tag removes the binding marker mapBindings used to find that view.
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass never sees a null listener. Id 1
        // is the sourceId handed back to _internalCallbackOnClick.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps bits that arrive mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every text is null. TextUtils.isEmpty(null) is true, so priceText and
        // subtitleText are both set to GONE (8).
        ObservableViewHolder viewModel = this.viewModel;
        ObservableField<String> viewModelPriceText = null;
        String viewModelPriceTextGet = null;
        boolean viewModelPriceTextIsEmpty = false;
        int viewModelPriceTextVisibility = 0;
        ObservableField<String> viewModelDescriptionText = null;
        String viewModelDescriptionTextGet = null;
        ObservableInt viewModelRatingObservable = null;
        int viewModelRating = 0;
        ObservableBoolean viewModelFavoriteVisible = null;
        boolean viewModelIsNew = false;
        ObservableField<String> viewModelSecondaryBadgeText = null;
        String viewModelSecondaryBadgeTextGet = null;
        boolean viewModelSecondaryBadgeTextIsEmpty = false;
        int viewModelSecondaryBadgeTextVisibility = 0;
        ObservableField<String> viewModelBadgeVisible = null;
        String viewModelImageUrl = null;
        ObservableFloat viewModelTitle = null;
        float viewModelProgress = 0.0f;

        // 0x1ff covers all nine bits. Each field mask is that field's bit plus 0x80 and 0x100,
        // except 0x1e0, which joins badgeVisible (0x20) and titleText (0x40).
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: priceText is set to a non-empty string, giving dirtyFlags 0x1. 0x1 & 0x181
            // is nonzero, isEmpty is false, visibility is 0 (VISIBLE), and at the end only
            // subtitleText is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                }
                // Local id 0 is priceText, so onFieldChange case 0 (onChangeViewModelTitle) is the
                // callback that sets its bit 0x1.
                updateRegistration(0, viewModelPriceText);

                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
                // isEmpty is true for both null and zero length. A missing model, a null
                // observable or a null value therefore all hide the view.
                viewModelPriceTextIsEmpty = TextUtils.isEmpty(viewModelPriceTextGet);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelPriceTextIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // hidden when the text is empty
                viewModelPriceTextVisibility = viewModelPriceTextIsEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateRegistration(1, viewModelDescriptionText);

                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = viewModelDescriptionText.get();
                }
            }
            // The integer rating goes to setMaxLinesEllipsize for the titleText view; it is not
            // shown as text.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingObservable
                    viewModelRatingObservable = viewModel.getRatingObservable();
                }
                updateRegistration(2, viewModelRatingObservable);

                if (viewModelRatingObservable != null) {
                    viewModelRating = viewModelRatingObservable.get();
                }
            }
            // favoriteVisible's boolean is passed to thumbnailImage.setIs_new below.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favoriteVisible
                    viewModelFavoriteVisible = viewModel.getFavoriteVisible();
                }
                updateRegistration(3, viewModelFavoriteVisible);

                if (viewModelFavoriteVisible != null) {
                    viewModelIsNew = viewModelFavoriteVisible.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryBadgeText
                    viewModelSecondaryBadgeText = viewModel.getSecondaryBadgeText();
                }
                updateRegistration(4, viewModelSecondaryBadgeText);

                if (viewModelSecondaryBadgeText != null) {
                    viewModelSecondaryBadgeTextGet = viewModelSecondaryBadgeText.get();
                }
                viewModelSecondaryBadgeTextIsEmpty = TextUtils.isEmpty(viewModelSecondaryBadgeTextGet);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelSecondaryBadgeTextIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // hidden when the text is empty
                viewModelSecondaryBadgeTextVisibility = viewModelSecondaryBadgeTextIsEmpty ? 8 : 0;
            }
            // badgeVisible and titleText are read together because both feed the single loadImage
            // call. Reading only one would send the other's default whenever just one of them
            // changed.
            if ((dirtyFlags & 0x1e0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.badgeVisible
                    viewModelBadgeVisible = viewModel.getBadgeVisible();
                    // read viewModel.titleText
                    viewModelTitle = viewModel.getTitleText();
                }
                updateRegistration(5, viewModelBadgeVisible);
                // Local id 6 is titleText. onFieldChange cases 5 and 6 set bits 0x20 and 0x40, and
                // either one selects this block.
                updateRegistration(6, viewModelTitle);

                if (viewModelBadgeVisible != null) {
                    viewModelImageUrl = viewModelBadgeVisible.get();
                }
                if (viewModelTitle != null) {
                    viewModelProgress = viewModelTitle.get();
                }
            }
        }
        // descriptionText fills the titleText view, and the rating block just below sets that same
        // view's line limit.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.setMaxLinesEllipsize(this.titleText, viewModelRating);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.thumbnailImage.setIs_new(viewModelIsNew);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // The badgeVisible string is the image value, the card_image dimension comes from the
            // view's resources, and the titleText float fills a later numeric slot.
            BindingAdapters.loadImage(this.thumbnailImage, viewModelImageUrl, null, true, false, false, true, false, this.thumbnailImage.getResources().getDimension(DimenIds.card_image), 0.0f, viewModelProgress, false, false);
        }
        // Only a full invalidation (0x100) binds the container's listener, because it depends on
        // no observable.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.containerLayout, clickHandler);
        }
        // secondaryBadgeText fills the priceText view, and its emptiness sets that view's
        // visibility.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelSecondaryBadgeTextGet);
            this.priceText.setVisibility(viewModelSecondaryBadgeTextVisibility);
        }
        // The priceText observable's value goes to the subtitleText view, and the same string
        // decides its visibility.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPriceTextGet);
            this.subtitleText.setVisibility(viewModelPriceTextVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        ObservableViewHolder viewModel = this.viewModel;
        // sourceId is not checked. The only listener was created with id 1, so every click calls
        // addPrimary, and a click with no model is ignored.
        if (viewModel != null) {
            viewModel.addPrimary();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is in every mask, so a full invalidation recomputes every value. It also
                // rebinds the click listener, the one step gated on 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration order in executeBindings: 0 receives priceText, 1
        // descriptionText, 2 ratingObservable, 3 favoriteVisible, 4 secondaryBadgeText, 5
        // badgeVisible and 6 titleText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelSubtitle(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelRating(((ObservableInt) object), fieldId);
            case 3 :
                return onChangeViewModelIsNew(((ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewModelDuration(((ObservableField<String>) object), fieldId);
            case 5 :
                return onChangeViewModelImageUrl(((ObservableField<String>) object), fieldId);
            case 6 :
                return onChangeViewModelProgress(((ObservableFloat) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is a whole-value change. Bit 0x1 selects mask 0x181, which updates
        // subtitleText's text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Bit 0x2 selects 0x182, which rewrites the titleText view's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableInt ViewModelRating, int fieldId) {
        // Bit 0x4 selects 0x184, which reapplies the line limit on titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNew(ObservableBoolean ViewModelIsNew, int fieldId) {
        // Bit 0x8 selects 0x188, which updates thumbnailImage's setIs_new.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        // Bit 0x10 selects 0x190, which updates priceText's text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        // Bit 0x20 selects 0x1e0, which reloads the thumbnail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableFloat ViewModelProgress, int fieldId) {
        // Bit 0x40 also selects 0x1e0, so a changed float reloads the thumbnail too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
