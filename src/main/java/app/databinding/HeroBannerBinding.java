/*
 * Binds an ObservableViewHolder to a banner of three LinearLayouts, two images and two text views,
 * and sends clicks on two of the layouts to the model. One long, mDirtyFlags, records what
 * changed: bits 0x1 through 0x20 stand for the six observables registered under local ids 0 to 5,
 * 0x40 for a new model and 0x80 for a full invalidation. Setters and onFieldChange callbacks OR
 * bits in and request a rebind. executeBindings later takes and clears the bits under the same
 * lock, re-reads only the observables whose masks match, and pushes their values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;
import res.ColorRes;
import res.DimenIds;

public class HeroBannerBinding extends ProductInfoBindingBase implements ClickHandler.ClickListener {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds every view by its
     * binding tag and gets null for both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatImageView leftImage;
    private final AppCompatImageView rightImage;
    // listeners
    private final View.OnClickListener nextClickHandler;
    private final View.OnClickListener previousClickHandler;

    /**
     * The -1 is only the starting value; the constructor's invalidateAll replaces it with 0x80
     * before any pass. Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted. Any other id returns false and changes nothing,
        // and a non-ObservableViewHolder value for id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(ObservableViewHolder ViewModel) {
        // The reference is stored before bit 0x40 is set, so the pass it triggers reads the new
        // model. 0x40 is in every field mask, so all six observables are re-read and re-registered
        // against it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public HeroBannerBinding(DataBindingComponent bindingComponent, View root)  {
        // mapBindings collects the 7 tagged views into an array indexed by tag number, and the
        // private constructor hands those entries out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeroBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the base class is the number of local observable ids, 0 to 5, that
        // executeBindings registers.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[6]
            );
        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.leftImage = (AppCompatImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (AppCompatImageView) bindings[5];
        this.rightImage.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 1
        // leads to addPrimary and 2 to addSecondary.
        this.nextClickHandler = new ClickHandler(this, 2);
        this.previousClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    protected void executeBindings()  {
        // The snapshot and reset happen in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one model. When it is null, every value
        // below keeps its default (null, false or 0.0f) and the views are bound to those defaults.
        ObservableViewHolder viewModel = this.viewModel;
        ObservableField<String> viewModelSecondaryImageUrl = null;
        String viewModelSecondaryImageUrlGet = null;
        ObservableField<String> viewModelImageUrl2 = null;
        String viewModelImageUrl2Get = null;
        ObservableField<String> viewModelSecondaryPriceText = null;
        String viewModelSecondaryPriceTextGet = null;
        ObservableField<String> viewModelBadgeVisible = null;
        String viewModelBadgeVisibleGet = null;
        ObservableBoolean viewModelRatingVisible = null;
        boolean viewModelRatingVisibleGet = false;
        int viewModelRatingVisibleBackgroundColor = 0;
        ObservableFloat viewModelTitleText = null;
        float viewModelTitleTextGet = 0.0f;
        // 0xff covers the six field bits plus 0x40 and 0x80. Each inner mask holds one field's
        // bit, 0x40, 0x80, and the bits of any other value that the same view also needs.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: only titleText changes, so dirtyFlags is 0x20. 0x20 & 0xe1 is nonzero, so
            // secondaryImageUrl is read here too, because the rightImage load below needs both
            // values.
            if ((dirtyFlags & 0xe1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryImageUrl
                    viewModelSecondaryImageUrl = viewModel.getSecondaryImageUrl();
                }
                // updateRegistration ties local id 0 to this observable so its changes reach
                // onFieldChange. Passing null, as happens with a null model, drops any earlier
                // listener.
                updateRegistration(0, viewModelSecondaryImageUrl);

                if (viewModelSecondaryImageUrl != null) {
                    viewModelSecondaryImageUrlGet = viewModelSecondaryImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl2
                    viewModelImageUrl2 = viewModel.getImageUrl2();
                }
                updateRegistration(1, viewModelImageUrl2);

                if (viewModelImageUrl2 != null) {
                    viewModelImageUrl2Get = viewModelImageUrl2.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryPriceText
                    viewModelSecondaryPriceText = viewModel.getSecondaryPriceText();
                }
                updateRegistration(2, viewModelSecondaryPriceText);

                if (viewModelSecondaryPriceText != null) {
                    viewModelSecondaryPriceTextGet = viewModelSecondaryPriceText.get();
                }
            }
            // The string held by badgeVisible is used below as the image value for leftImage.
            if ((dirtyFlags & 0xe8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.badgeVisible
                    viewModelBadgeVisible = viewModel.getBadgeVisible();
                }
                updateRegistration(3, viewModelBadgeVisible);

                if (viewModelBadgeVisible != null) {
                    viewModelBadgeVisibleGet = viewModelBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingVisible
                    viewModelRatingVisible = viewModel.getRatingVisible();
                }
                updateRegistration(4, viewModelRatingVisible);

                if (viewModelRatingVisible != null) {
                    viewModelRatingVisibleGet = viewModelRatingVisible.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelRatingVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // getColorFromResource resolves the color through footerLayout. True picks
                // background_active; false, or a missing observable, picks background.
                viewModelRatingVisibleBackgroundColor = getColorFromResource(footerLayout, viewModelRatingVisibleGet ? ColorRes.background_active : ColorRes.background);
            }
            // 0xe9 includes 0x1 and 0x8 because titleText's float is passed to both image loads.
            // Without this, an image reload caused by another field would receive 0.0f.
            if ((dirtyFlags & 0xe9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(5, viewModelTitleText);

                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
        }
        // Click listeners depend on no observable, so only a full invalidation (0x80) binds them.
        // The constructor guarantees that pass, and the handlers look up the model at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            // Header clicks go to the id 1 handler (addPrimary) and body clicks to the id 2
            // handler (addSecondary).
            BindingAdapters.setDebouncedClickListener(this.headerLayout, previousClickHandler);
            BindingAdapters.setDebouncedClickListener(this.bodyLayout, nextClickHandler);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable for the
            // background.
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(viewModelRatingVisibleBackgroundColor));
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            // leftImage reloads under mask 0xe8. The call uses the badgeVisible string as the
            // image value, the banner_image dimension from the view's resources, and the titleText
            // float in a later numeric slot.
            BindingAdapters.loadImage(this.leftImage, viewModelBadgeVisibleGet, null, true, false, false, true, false, this.leftImage.getResources().getDimension(DimenIds.banner_image), 0.0f, viewModelTitleTextGet, false, false);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            BindingAdapters.loadImage(this.rightImage, viewModelSecondaryImageUrlGet, null, true, false, false, true, false, this.rightImage.getResources().getDimension(DimenIds.banner_image), 0.0f, viewModelTitleTextGet, false, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The string from imageUrl2 becomes the text of the titleText view.
            TextViewBindingAdapter.setText(this.titleText, viewModelImageUrl2Get);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelSecondaryPriceTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each ClickHandler in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ObservableViewHolder viewModel = this.viewModel;
                // A click that arrives while no model is set is ignored.
                if (viewModel != null) {
                    viewModel.addPrimary();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ObservableViewHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.addSecondary();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns 0x80 instead of ORing it in. That one bit matches every mask in
                // executeBindings, so all values are recomputed and the click listeners are
                // rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the local ids used in updateRegistration. Returning true makes the base
        // class request a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryImageUrl(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelImageUrl2(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelSecondaryPriceText(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangeViewModelBadgeVisible(((ObservableField<String>) object), fieldId);
            case 4 :
                return onChangeViewModelRatingVisible(((ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeViewModelTitleText(((ObservableFloat) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl2(ObservableField<String> ViewModelImageUrl2, int fieldId) {
        // fieldId 0 is the whole-value notification sent when the observable changes. Bit 0x2
        // matches only mask 0xc2, which updates the titleText view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryImageUrl(ObservableField<String> ViewModelSecondaryImageUrl, int fieldId) {
        // Bit 0x1 matches masks 0xe1 and 0xe9, so rightImage reloads and titleText is re-read to
        // supply its float.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryPriceText(ObservableField<String> ViewModelSecondaryPriceText, int fieldId) {
        // Bit 0x4 matches only 0xc4, which updates the priceText view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingVisible(ObservableBoolean ViewModelRatingVisible, int fieldId) {
        // Bit 0x10 matches 0xd0, which recolors the footerLayout background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisible(ObservableField<String> ViewModelBadgeVisible, int fieldId) {
        // Bit 0x8 matches 0xe8 and 0xe9, so leftImage reloads with a fresh titleText value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableFloat ViewModelTitleText, int fieldId) {
        // Bit 0x20 matches 0xe1, 0xe8 and 0xe9, so both images reload.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
