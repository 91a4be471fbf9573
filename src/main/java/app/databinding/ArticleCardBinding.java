/*
 * Binds a card layout of six views to an ObservableViewHolder and keeps them in step with ten
 * observable values read from it. executeBindings registers each observable under a local id from
 * 0 to 9. When one changes, onFieldChange sends that id to a handler that sets the id's bit in
 * dirtyFlags, and a later pass of executeBindings reads and applies only the values whose bits are
 * set. Bit 0x400 marks a new view model and 0x800 a full invalidation; every mask includes both,
 * so either one refreshes every view. Clicks on the icon and the container return through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import db.ClickHandler;
import app.product.viewholder.ObservableViewHolder;
import app.display.BindingAdapters;
import resources.ColorIds;
import resources.DimenIds;
import resources.DrawableIds;

/**
 * The unchecked casts to ObservableField<String> in onFieldChange are what the warning suppression
 * covers.
 */
@SuppressWarnings("unchecked")
public class ArticleCardBinding extends ArticleItemBinding implements ClickHandler.ClickListener {

    /**
     * Both tables are null, so mapBindings has no included layout and no id-only view to place for
     * this card.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built with id 2, which matches case 2 (onIconClick) in _internalCallbackOnClick;
     * executeBindings attaches it to icon.
     */
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Built with id 1, which matches case 1 (addPrimary) in _internalCallbackOnClick;
     * executeBindings attaches it to container.
     */
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Pending-change bitmask: bit 1 << id for each of the ten observable ids (0x1 through 0x200),
     * 0x400 for a new view model and 0x800 for full invalidation. It starts at -1 so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows it to 0x800.
     */
    private long dirtyFlags = -1;

    /**
     * Maps the root's view tree into six slots, then passes them to the private constructor, which
     * casts each slot to its view type.
     */
    public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ArticleCardBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The count of 10 reserves one local field id for each observable handled in
        // onFieldChange.
        super(bindingComponent, root, 10,
                (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (com.prisario.kurashicom.ui.widgets.CustomRatioImage) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[3]);
        // Clears each bound view's tag after mapBindings has used it, so the views carry no
        // binding tags afterwards.
        this.label.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.badge.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        this.firstClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 1);
        // Sets only 0x800 and schedules the first pass. Click listeners are attached only under
        // 0x800, so this first pass is where they get wired.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each case
        // casts to the type registered under that id. An unknown id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0: {
                return onChangeModelPrimary((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeModelSecondary((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeModelRating((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 5: {
                return onChangeModelTertiary((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeModelFlagA((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onChangeModelFlagB((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeModelProgress((androidx.databinding.ObservableFloat) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 9, the getTitleText() float. Like every handler below, it reacts only to fieldId 0, the
     * id the observable wrappers report when their value is set. It ORs in its own bit and returns
     * true to ask for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeModelProgress(androidx.databinding.ObservableFloat ModelProgress1,
            int fieldId) {
        if (fieldId == 0) {
            // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set while a
            // pass runs survives for the next pass instead of being wiped.
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8, getRatingVisible(). Bit 0x100 reaches only the container background, through mask
     * 0xd00.
     */
    private boolean onChangeModelFlagB(androidx.databinding.ObservableBoolean ModelFlagB1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7, getBadgeVisible(). Bit 0x80 shares mask 0xe80 with id 9, so a change to either one
     * reloads the image.
     */
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6, getFewStockFlag(). Bit 0x40 refetches and sets the icon drawable.
     */
    private boolean onChangeModelFlagA(androidx.databinding.ObservableBoolean ModelFlagA1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5, getFavoriteVisible(). Bit 0x20 updates image.setIs_new.
     */
    private boolean onChangeModelTertiary(androidx.databinding.ObservableBoolean ModelTertiary1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4, getRatingObservable(). Bit 0x10 reapplies the label's max-lines setting.
     */
    private boolean onChangeModelRating(androidx.databinding.ObservableInt ModelRating1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3, getDescriptionText(). Bit 0x8 resets the label text.
     */
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2, getPriceText(). Bit 0x4 resets both the subtitle text and its visibility.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1, getShowTopFlagState(). Bit 0x2 updates the icon's visibility.
     */
    private boolean onChangeModelSecondary(androidx.databinding.ObservableBoolean ModelSecondary1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0, getOriginalPriceVisible(). Bit 0x1 updates the badge's visibility.
     */
    private boolean onChangeModelPrimary(androidx.databinding.ObservableBoolean ModelPrimary1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x400. Every read mask contains 0x400, so the next pass rereads all ten observables
     * from the new holder and re-registers each id, replacing the listener on the old holder's
     * observables. notifyPropertyChanged uses the same variable id 6 that setVariable accepts.
     */
    @Override
    public void setViewModel(ObservableViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // pass collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and zeroes the field in one locked step, so a change arriving
            // mid-pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works from the same holder even if
        // setViewModel runs meanwhile.
        ObservableViewHolder viewModel = this.viewModel;
        boolean modelGetOriginalPriceVisibleGet = false;
        ObservableBoolean modelGetOriginalPriceVisible = null;
        boolean modelGetShowTopFlagStateGet = false;
        ObservableBoolean modelGetShowTopFlagState = null;
        ObservableField<String> modelGetPriceText = null;
        String modelGetPriceTextGet = null;
        boolean modelGetPriceTextGetIsNotEmpty = false;
        ObservableField<String> modelGetDescriptionText = null;
        String modelGetDescriptionTextDescriptionText = null;
        ObservableInt modelRating = null;
        int modelGetRatingObservableGet = 0;
        ObservableBoolean modelGetFavoriteVisible = null;
        boolean modelGetFavoriteVisibleGet = false;
        ObservableBoolean modelGetFewStockFlag1 = null;
        boolean modelGetFewStockFlag = false;
        Drawable fewStockFlagViewDrawableColorAttr = null;
        ObservableField<String> modelGetBadgeVisible = null;
        String modelGetBadgeVisibleBadgeVisible = null;
        ObservableFloat modelTitle = null;
        float modelTitleGetProgress = 0;
        ObservableBoolean modelGetRatingVisible = null;
        boolean modelGetRatingVisibleGet = false;
        int modelGetRatingVisibleColor = 0;
        int modelGetOriginalPriceVisibleViewGONEViewVISIBLE = 0;
        int modelGetShowTopFlagStateViewGONEViewVISIBLE = 0;
        int modelGetPriceTextViewGONEViewVISIBLE = 0;
        // 0xfff covers all twelve change bits; when none is set, no getter runs and no
        // registration changes.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Example: getOriginalPriceVisible() is set to false, so its handler sets 0x1.
                // Here 0x1 & 0xc01 is nonzero, the value reads false, and the badge becomes GONE,
                // while 0x1 & 0xc02 is zero, so the icon is left alone.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // read model.getOriginalPriceVisible()
                        modelGetOriginalPriceVisible = ((viewModel != null) ? viewModel.getOriginalPriceVisible() : null);
                        // With no view model this passes null, which drops any earlier
                        // registration under id 0; the value then defaults to false, giving GONE.
                        updateRegistration(0, modelGetOriginalPriceVisible);
                        // read model.getOriginalPriceVisible().get()
                        modelGetOriginalPriceVisibleGet = (modelGetOriginalPriceVisible != null) ? modelGetOriginalPriceVisible.get() : false;
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(modelGetOriginalPriceVisibleGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read model.getOriginalPriceVisible().get() ? View.VISIBLE : View.GONE
                        modelGetOriginalPriceVisibleViewGONEViewVISIBLE = (modelGetOriginalPriceVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        // read model.getShowTopFlagState()
                        modelGetShowTopFlagState = ((viewModel != null) ? viewModel.getShowTopFlagState() : null);
                        updateRegistration(1, modelGetShowTopFlagState);
                        // read model.getShowTopFlagState().get()
                        modelGetShowTopFlagStateGet = (modelGetShowTopFlagState != null) ? modelGetShowTopFlagState.get() : false;
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(modelGetShowTopFlagStateGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read model.getShowTopFlagState().get() ? View.VISIBLE : View.GONE
                        modelGetShowTopFlagStateViewGONEViewVISIBLE = (modelGetShowTopFlagStateGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // TextUtils.isEmpty treats a null and a zero-length price alike, so in both cases
                // the subtitle gets GONE and null or empty text.
                if ((dirtyFlags & 0xc04L) != 0) {
                        // read model.getPriceText()
                        modelGetPriceText = ((viewModel != null) ? viewModel.getPriceText() : null);
                        updateRegistration(2, modelGetPriceText);
                        // read model.getPriceText().get()
                        modelGetPriceTextGet = (modelGetPriceText != null) ? modelGetPriceText.get() : null;
                        // read !TextUtils.isEmpty(model.getPriceText().get())
                        modelGetPriceTextGetIsNotEmpty = !TextUtils.isEmpty(modelGetPriceTextGet);
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(modelGetPriceTextGetIsNotEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read !TextUtils.isEmpty(model.getPriceText().get()) ? View.VISIBLE : View.GONE
                        modelGetPriceTextViewGONEViewVISIBLE = modelGetPriceTextGetIsNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        // read model.getDescriptionText()
                        modelGetDescriptionText = ((viewModel != null) ? viewModel.getDescriptionText() : null);
                        updateRegistration(3, modelGetDescriptionText);
                        // read model.getDescriptionText().get()
                        modelGetDescriptionTextDescriptionText = (modelGetDescriptionText != null) ? modelGetDescriptionText.get() : null;
                }
                // With no holder or no observable the rating falls back to 0, and that 0 is what
                // setMaxLinesEllipsize receives.
                if ((dirtyFlags & 0xc10L) != 0) {
                        // read model.getRatingObservable()
                        modelRating = ((viewModel != null) ? viewModel.getRatingObservable() : null);
                        updateRegistration(4, modelRating);
                        // read model.getRatingObservable().get()
                        modelGetRatingObservableGet = (modelRating != null) ? modelRating.get() : 0;
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        // read model.getFavoriteVisible()
                        modelGetFavoriteVisible = ((viewModel != null) ? viewModel.getFavoriteVisible() : null);
                        updateRegistration(5, modelGetFavoriteVisible);
                        // read model.getFavoriteVisible().get()
                        modelGetFavoriteVisibleGet = (modelGetFavoriteVisible != null) ? modelGetFavoriteVisible.get() : false;
                }
                // The drawable is fetched fresh through AppCompatResources with the icon's context
                // on each pass where this mask matches. A false or missing flag picks ic_flag_off.
                if ((dirtyFlags & 0xc40L) != 0) {
                        // read model.getFewStockFlag()
                        modelGetFewStockFlag1 = ((viewModel != null) ? viewModel.getFewStockFlag() : null);
                        updateRegistration(6, modelGetFewStockFlag1);
                        // read model.getFewStockFlag().get()
                        modelGetFewStockFlag = (modelGetFewStockFlag1 != null) ? modelGetFewStockFlag1.get() : false;
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(modelGetFewStockFlag) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // icon drawable chosen by model.getFewStockFlag().get()
                    fewStockFlagViewDrawableColorAttr = AppCompatResources.getDrawable(this.icon.getContext(),
                            modelGetFewStockFlag ? DrawableIds.ic_flag_on : DrawableIds.ic_flag_off);
                }
                // Ids 7 and 9 are read together because both values feed the single loadImage call
                // on the image. The string defaults to null and the float to 0.
                if ((dirtyFlags & 0xe80L) != 0) {
                        // read model.getBadgeVisible() and model.getTitleText()
                        modelGetBadgeVisible = ((viewModel != null) ? viewModel.getBadgeVisible() : null);
                        modelTitle = ((viewModel != null) ? viewModel.getTitleText() : null);
                        updateRegistration(7, modelGetBadgeVisible);
                        updateRegistration(9, modelTitle);
                        // read model.getBadgeVisible().get()
                        modelGetBadgeVisibleBadgeVisible = (modelGetBadgeVisible != null) ? modelGetBadgeVisible.get() : null;
                        // read model.getTitleText().get()
                        modelTitleGetProgress = (modelTitle != null) ? modelTitle.get() : 0;
                }
                // Picks between two color resources and resolves the pick to a color int against
                // the container, so a false or missing flag gives card_background.
                if ((dirtyFlags & 0xd00L) != 0) {
                        // read model.getRatingVisible()
                        modelGetRatingVisible = ((viewModel != null) ? viewModel.getRatingVisible() : null);
                        updateRegistration(8, modelGetRatingVisible);
                        // read model.getRatingVisible().get()
                        modelGetRatingVisibleGet = (modelGetRatingVisible != null) ? modelGetRatingVisible.get() : false;
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(modelGetRatingVisibleGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // container background color chosen by model.getRatingVisible().get()
                    modelGetRatingVisibleColor = getColorFromResource(this.container,
                            modelGetRatingVisibleGet ? ColorIds.card_background_highlight : ColorIds.card_background);
                }
        }
        // The write masks equal the read masks, so a default left in a local by a skipped read is
        // never written to a view.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelGetDescriptionTextDescriptionText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Passes the rating int from id 4 as the label's line setting.
            BindingAdapters.setMaxLinesEllipsize(this.label, modelGetRatingObservableGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, fewStockFlagViewDrawableColorAttr);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.icon.setVisibility(modelGetShowTopFlagStateViewGONEViewVISIBLE);
        }
        // Runs only on full invalidation: both listener objects are final and never change, so
        // they need to be attached just once.
        if ((dirtyFlags & 0x800L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.icon, this.firstClickListener);
            BindingAdapters.setDebouncedClickListener(this.container, this.secondClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Feeds the getFavoriteVisible() flag into the image's setIs_new.
            this.image.setIs_new(modelGetFavoriteVisibleGet);
        }
        if ((dirtyFlags & 0xe80L) != 0) {
            // The corner radius comes from the card_image_radius dimension resource, and the float
            // read from getTitleText() goes in as one argument.
            BindingAdapters.loadImage(this.image, modelGetBadgeVisibleBadgeVisible, null, true, false, false, true, false, this.image.getResources().getDimension(DimenIds.card_image_radius), 0f, modelTitleGetProgress, false, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.badge.setVisibility(modelGetOriginalPriceVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The resolved color int is wrapped as a drawable before it is set as the container
            // background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(modelGetRatingVisibleColor));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, modelGetPriceTextGet);
            this.subtitle.setVisibility(modelGetPriceTextViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int localId, android.view.View view) {
        switch (localId) {
            case 1: {
                final boolean hasOnClickListeners = viewModel != null;
                if (hasOnClickListeners) {
                    viewModel.addPrimary();
                }
                break;
            }
            case 2: {
                final boolean hasOnClickListeners1 = viewModel != null;
                if (hasOnClickListeners1) {
                    viewModel.onIconClick();
                }
                break;
            }
        }
    }
}
