/*
 * Binds an in-app browser screen to a ProductDetailWebViewViewModel. Five LiveData from the model
 * drive a loading indicator, button visibility and colours, a bookmark background, progress and a
 * URL text. Three click callbacks lead back into the model through _internalCallbackOnClick. Each
 * LiveData is registered in a fixed slot whose change sets one dirty bit, and executeBindings
 * re-reads only the values whose masks match. Bit 32 (new model) and bit 64 (invalidateAll) are in
 * every mask, so either forces a full re-read.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import db.ClickHandler;
import app.display.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.utils.GifView;
import com.prisario.kurashicom.utils.SingleLiveEvent;

public class ProductDetailWebViewBinding extends WebViewBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallbackBack;
    private final View.OnClickListener mCallbackReload;
    private final ConstraintLayout mRoot;
    private final GifView mLoadingGif;
    private final View.OnClickListener mCallbackPrimary;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    static {
        // Slots 10 to 12 come from view ids. Slots 0 to 9 are the root and the tagged views
        // cleared in the constructor.
        sViewsWithIds.put(R.IdRes.top_bar, 10);
        sViewsWithIds.put(R.IdRes.web_view, 11);
        sViewsWithIds.put(R.IdRes.relative_container, 12);
    }

    public ProductDetailWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ProductDetailWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 5 is the number of observed local fields, matching the five cases of onFieldChange
        // and the five updateLiveDataRegistration slots.
        super(bindingComponent, view, 5
                , (LinearLayout)objects[6]
                , (AppCompatImageView)objects[7]
                , (AppCompatImageView)objects[9]
                , (AppCompatImageView)objects[2]
                , (AppCompatImageView)objects[1]
                , (CustomWebView)objects[11]
                , (ProgressBar)objects[4]
                , (CustomTextView)objects[8]
                , (CustomTextView)objects[3]
                , (View) objects[10]
                , (RelativeLayout)objects[12]
        );
        this.container.setTag((Object)null);
        this.backButton.setTag((Object)null);
        this.forwardButton.setTag((Object)null);
        this.reloadButton.setTag((Object)null);
        this.closeButton.setTag((Object)null);
        this.mRoot = (ConstraintLayout)objects[0];
        this.mRoot.setTag((Object)null);
        // The loading GIF is held only here, not in the superclass, so its visibility is set
        // directly in executeBindings.
        this.mLoadingGif = (GifView)objects[5];
        this.mLoadingGif.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.urlView.setTag((Object)null);
        this.setRootTag(view);
        // Each handler carries a source id that _internalCallbackOnClick switches on: 2 calls
        // onBack, 3 calls onAddToCartClicked, and 1 calls onShareClicked.
        this.mCallbackBack = new ClickHandler((ClickHandler.ClickListener)this, 2);
        this.mCallbackReload = new ClickHandler((ClickHandler.ClickListener)this, 3);
        this.mCallbackPrimary = new ClickHandler((ClickHandler.ClickListener)this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is part of every mask in executeBindings and is the only bit that attaches
            // the click listeners.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot n maps to bit 1 << n. The registrations in executeBindings fix what each slot
        // holds: 0 show-loading, 1 show-button, 2 bookmark, 3 progress and 4 text title.
        switch(localFieldId) {
            case 0:
                return this.onChangeObsTitle((androidx.lifecycle.LiveData)observable, fieldId);
            case 1:
                // Slot 1 receives the show-button LiveData, so that object must be a
                // SingleLiveEvent for this cast to succeed.
                return this.onChangeEvent((SingleLiveEvent)observable, fieldId);
            case 2:
                return this.onChangeIsLoading((androidx.lifecycle.LiveData)observable, fieldId);
            case 3:
                return this.onChangeObsShowLoading((androidx.lifecycle.LiveData)observable, fieldId);
            case 4:
                return this.onChangeObsProgress((androidx.lifecycle.LiveData)observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeObsTitle(androidx.lifecycle.LiveData obsTitle, int fieldId) {
        // Each handler reacts only to fieldId 0, a whole-value change, and returns false for
        // anything else.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeEvent(SingleLiveEvent event, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIsLoading(androidx.lifecycle.LiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObsShowLoading(androidx.lifecycle.LiveData showLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeObsProgress(androidx.lifecycle.LiveData obsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is taken; any other id returns false.
        if (6 != variableId) {
            variableSet = false;
        } else {
            this.setModel((ProductDetailWebViewViewModel) variable);
        }

        return variableSet;
    }

    public void setModel(ProductDetailWebViewViewModel model) {
        this.mViewModel = model;
        synchronized(this) {
            // Bit 32 sits in all five masks, so a new model makes every LiveData be fetched and
            // re-registered from it.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        ProductDetailWebViewViewModel model;
        // The model is read at click time, and every branch does nothing when it is null.
        switch(sourceId) {
            case 1:
                model = this.mViewModel;
                if (model != null)
                    model.onShareClicked();
                break;
            case 2:
                BaseViewModel viewModel = this.mViewModel;
                if ((viewModel != null))
                    viewModel.onBack();
                break;
            case 3:
                model = this.mViewModel;
                if (model != null)
                    model.onAddToCartClicked();
            default:
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive mid-bind stay pending for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProductDetailWebViewViewModel viewModel = this.mViewModel;
        int loadingVisibility = 0;
        int buttonVisibility = 0;
        int titleColor = 0;
        int progress = 0;
        LiveData obsShowButtonObs;
        boolean showLoading = false;
        Drawable background = null;
        String title = null;
        Drawable drawableLeft = null;

        // Mask 127 covers bits 1 to 64. For example, after construction and setModel the flags are
        // 64 | 32 = 96, which matches all five sub-masks, so every value is read once.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                obsShowButtonObs = viewModel != null ? viewModel.getObsShowLoading() : null;
                // Slot 0 ties this LiveData to bit 1, which is inside mask 97 (64 | 32 | 1).
                this.updateLiveDataRegistration(0, obsShowButtonObs);
                showLoading = ViewDataBinding.safeUnbox(obsShowButtonObs != null ? (Boolean)obsShowButtonObs.getValue() : null);

                if ((dirtyFlags & 97L) != 0L)
                    dirtyFlags = showLoading ? dirtyFlags | 4096L : dirtyFlags | 2048L;

                // Shown loading makes the GIF VISIBLE (0). Otherwise, or when the value is null
                // and unboxes to false, it is GONE (8).
                loadingVisibility = showLoading ? 0 : 8;
            }

            if ((dirtyFlags & 98L) != 0L) {
                obsShowButtonObs = viewModel != null ? viewModel.getObsShowButton() : null;
                this.updateLiveDataRegistration(1, obsShowButtonObs);
                boolean showButton = ViewDataBinding.safeUnbox(obsShowButtonObs != null ? (Boolean)obsShowButtonObs.getValue() : null);

                if ((dirtyFlags & 98L) != 0L)
                    dirtyFlags = showButton ? dirtyFlags | 256L | 1024L | 65536L : dirtyFlags | 128L | 512L | 32768L;

                // The one show-button flag drives three outputs: the back button's visibility, the
                // container's background drawable and the title text colour.
                buttonVisibility = showButton ? 0 : 8;
                background = AppCompatResources.getDrawable(this.container.getContext()
                                                             , showButton ? R.BindingColorIds.button_background_on : R.BindingColorIds.button_background_off);
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, showButton ? R.ColorRes.text_on : R.ColorRes.text_off);
            }

            if ((dirtyFlags & 100L) != 0L) {
                obsShowButtonObs = viewModel != null ? viewModel.getObsIsBookmarked() : null;
                // Slot 2 ties the bookmark LiveData to bit 4, in mask 100 (64 | 32 | 4).
                this.updateLiveDataRegistration(2, obsShowButtonObs);
                boolean isBookmark = ViewDataBinding.safeUnbox(obsShowButtonObs != null ? (Boolean)obsShowButtonObs.getValue() : null);

                if ((dirtyFlags & 100L) != 0L)
                    dirtyFlags = isBookmark ? dirtyFlags | 16384L : dirtyFlags | 8192L;

                // The forward button's background switches between the bookmark on and off
                // drawables.
                drawableLeft = AppCompatResources.getDrawable(this.forwardButton.getContext()
                                                             , isBookmark ? R.BindingColorIds.bookmark_on : R.BindingColorIds.bookmark_off);
            }

            if ((dirtyFlags & 104L) != 0L) {
                obsShowButtonObs = viewModel != null ? viewModel.getObsProgressBar() : null;
                this.updateLiveDataRegistration(3, obsShowButtonObs);
                // A missing model or null value unboxes to 0, so the bar is then reset to no
                // progress.
                progress = ViewDataBinding.safeUnbox(obsShowButtonObs != null ? (Integer)obsShowButtonObs.getValue() : null);
            }

            if ((dirtyFlags & 112L) != 0L) {
                // The text-title LiveData goes to slot 4 (bit 16, mask 112), and its value is
                // shown in the URL view.
                obsShowButtonObs = viewModel != null ? viewModel.getObsTextTitle() : null;
                this.updateLiveDataRegistration(4, obsShowButtonObs);

                if (obsShowButtonObs != null)
                    title = (String) obsShowButtonObs.getValue();
            }
        }

        // Each write below is guarded by the same mask as the read that produced its value. For
        // example, a progress change sets only bit 8, and 8 & 104 = 8 while the other masks give
        // 0, so only setProgress runs.
        if ((dirtyFlags & 98L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, background);
            this.backButton.setVisibility(buttonVisibility);
            this.titleView.setTextColor(titleColor);
        }

        if ((dirtyFlags & 100L) != 0L)
            ViewBindingAdapter.setBackground(this.forwardButton, drawableLeft);

        if ((dirtyFlags & 64L) != 0L) {
            // The routes are: the forward button gets source id 3 (onAddToCartClicked), the reload
            // button gets id 2 (onBack), and the close button gets id 1 (onShareClicked).
            BindingAdapters.setDebouncedClickListener(this.forwardButton, this.mCallbackReload);
            BindingAdapters.setDebouncedClickListener(this.reloadButton, this.mCallbackBack);
            BindingAdapters.setDebouncedClickListener(this.closeButton, this.mCallbackPrimary);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.mLoadingGif.setVisibility(loadingVisibility);
            // The progress bar follows the same show-loading flag as the GIF, passed to the shared
            // visibility adapter.
            BindingAdapters.setVisible(this.progressBar, showLoading);
        }

        if ((dirtyFlags & 104L) != 0L)
            this.progressBar.setProgress(progress);

        if ((dirtyFlags & 112L) != 0L)
            TextViewBindingAdapter.setText(this.urlView, title);

    }

}
