/*
 * Binds an audio detail screen to its view model. Five LiveData values from the view model (a
 * loading flag, a progress value, an article, a title and a single-shot boolean event) are
 * observed in slots 0 to 4, and each change sets one bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the object lock, recomputes only the values whose mask matches, and
 * writes them to the views under the same masks. Six ClickHandler instances route clicks back
 * through _internalCallbackOnClick to view model methods. The constructor's invalidateAll makes
 * the first pass wire every listener; a later setViewModel recomputes every value but leaves the
 * listeners alone.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;

import com.prisario.kurashicom.data.models.Article;
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomScrollView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.ui.widgets.OnlySeekableSeekBar;
import com.prisario.kurashicom.utils.GifView;
import com.prisario.kurashicom.utils.SingleLiveEvent;

public class AudioWebViewBinding extends AudioDetailBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression are mapped to slots 11 to 21 of the same 22-slot
     * array the constructor casts from, so these numbers must match the indexes used there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(res.ViewIds.top_view, 11);
        sViewsWithIds.put(res.ViewIds.scroll_view, 12);
        sViewsWithIds.put(res.ViewIds.content_layout, 13);
        sViewsWithIds.put(res.ViewIds.label_text, 14);
        sViewsWithIds.put(res.ViewIds.progress_bar, 15);
        sViewsWithIds.put(res.ViewIds.info_text, 16);
        sViewsWithIds.put(res.ViewIds.seek_bar, 17);
        sViewsWithIds.put(res.ViewIds.separator_view, 18);
        sViewsWithIds.put(res.ViewIds.web_view, 19);
        sViewsWithIds.put(res.ViewIds.footer_layout, 20);
        sViewsWithIds.put(res.ViewIds.header_layout, 21);
    }
    /**
     * Slot 0 is kept here because the super constructor is given no reference to it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Slot 10; only its visibility is bound, and it follows the loading flag.
     */
    private final GifView gifImage;
    /**
     * Each of these six listeners is a ClickHandler carrying a source id from 1 to 6; a click
     * calls back into _internalCallbackOnClick with that id, which picks the view model method.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener reloadClickListener;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener previousClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener playClickListener;
    // Bits 0-4 mark the observed live data, bit 5 the view model, bit 6 a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 22 views into an array indexed by sViewsWithIds and by
     * the binding tags on the bound views.
     */
    public AudioWebViewBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Hands the mapped views to the base class in its parameter order; the 5 is the number of
     * observable slots, matching the five cases in onFieldChange.
     */
    private AudioWebViewBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            5,
            (CustomWebView) bindings[19],
            (CustomTextView) bindings[14],
            (AppCompatImageView) bindings[9],
            (AppCompatImageView) bindings[3],
            (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[1],
            (View) bindings[18],
            (AppCompatImageView) bindings[7],
            (ProgressBar) bindings[5],
            (ProgressBar) bindings[15],
            (CustomTextView) bindings[16],
            (AppCompatImageView) bindings[8],
            (CustomScrollView) bindings[12],
            (OnlySeekableSeekBar) bindings[17],
            (CustomRatioImage) bindings[6],
            (CustomTextView) bindings[4],
            (View) bindings[11],
            (ConstraintLayout) bindings[13],
            (RelativeLayout) bindings[21],
            (RelativeLayout) bindings[20]
        );
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.playImage.setTag(null);
        this.nextImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifImage = (GifView) bindings[10];
        this.gifImage.setTag(null);
        this.prevImage.setTag(null);
        this.loadingBar.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Source ids as dispatched in _internalCallbackOnClick: 1 onShareClick, 2 loadIfNeeded, 3
        // onBack, 4 toggleBookmarkFlag, 5 showDialog, 6 showLogin.
        this.backClickListener = new ClickHandler(this, 3);
        this.reloadClickListener = new ClickHandler(this, 6);
        this.refreshClickListener = new ClickHandler(this, 1);
        this.previousClickListener = new ClickHandler(this, 4);
        this.nextClickListener = new ClickHandler(this, 2);
        this.playClickListener = new ClickHandler(this, 5);
        // Replaces the initial -1 of mDirtyFlags with bit 0x40 alone and schedules the first pass.
        invalidateAll();
    }

    /**
     * Handler for slot 2, the article LiveData: fieldId 0 is a whole-value change, which sets bit
     * 0x4 and returns true so the base class schedules a rebind; any other fieldId reports no
     * change.
     */
    private boolean onChangeObsArticle(
        androidx.lifecycle.LiveData obsArticle,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the SingleLiveEvent, mapped to bit 0x10 with the same contract.
     */
    private boolean onChangeObsEvent(
        SingleLiveEvent event,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the progress LiveData, mapped to bit 0x2.
     */
    private boolean onChangeObsProgressBar(
        androidx.lifecycle.LiveData obsProgressBar,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the loading LiveData, mapped to bit 0x1.
     */
    private boolean onChangeObsShowLoading(
        androidx.lifecycle.LiveData obsShowLoading,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the title LiveData, mapped to bit 0x8.
     */
    private boolean onChangeObsTextTitle(
        androidx.lifecycle.LiveData obsTextTitle,
        int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change to the handler owning that slot; slot numbers are the ones passed to
     * updateLiveDataRegistration in executeBindings, and an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch(localFieldId) {
            case 0 :
                return onChangeObsShowLoading(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 1 :
                return onChangeObsProgressBar(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 2 :
                return onChangeObsArticle(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 3 :
                return onChangeObsTextTitle(
                    (androidx.lifecycle.LiveData) object,
                    fieldId
                );
            case 4 :
                return onChangeObsEvent(
                    (SingleLiveEvent) object,
                    fieldId
                );
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and it must be an AudioWebViewViewModel, or the cast throws
     * ClassCastException; any other id returns false so the caller knows it was not consumed.
     */
    @Override
    public boolean setVariable(
        int variableId,
        Object variable
    ) {
        var handled = true;
        if (6 == variableId) {
            setViewModel((AudioWebViewViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Each case reads the view model once into a local and does nothing when none is set, so
     * clicks before setViewModel are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(
        int sourceId,
        View callbackArg_0
    ) {
        switch(sourceId) {
            case 1 :
                var viewModelRefresh = this.viewModel;
                var viewModelRefreshJavaLangObjectNull = viewModelRefresh != null;
                if (viewModelRefreshJavaLangObjectNull) {
                    viewModelRefresh.onShareClick();
                }
                break;
            case 2 :
                var viewModelNext = this.viewModel;
                var viewModelNextJavaLangObjectNull = viewModelNext != null;
                if (viewModelNextJavaLangObjectNull) {
                    viewModelNext.loadIfNeeded();
                }
                break;
            case 3 :
                var viewModelBack = this.viewModel;
                var viewModelBackJavaLangObjectNull = viewModelBack != null;
                if (viewModelBackJavaLangObjectNull) {
                    viewModelBack.onBack();
                }
                break;
            case 4 :
                var viewModelPrev = this.viewModel;
                var viewModelPrevJavaLangObjectNull = viewModelPrev != null;
                if (viewModelPrevJavaLangObjectNull) {
                    viewModelPrev.toggleBookmarkFlag();
                }
                break;
            case 5 :
                var viewModelPlay = this.viewModel;
                var viewModelPlayJavaLangObjectNull = viewModelPlay != null;
                if (viewModelPlayJavaLangObjectNull) {
                    viewModelPlay.showDialog();
                }
                break;
            case 6 :
                var viewModelReload = this.viewModel;
                var viewModelReloadJavaLangObjectNull = viewModelReload != null;
                if (viewModelReloadJavaLangObjectNull) {
                    viewModelReload.showLogin();
                }
                break;
        }
    }

    /**
     * Bit 0x20 is in every value mask in executeBindings, so the next pass re-reads every
     * LiveData, re-registers the observers on the new view model's objects and recomputes both
     * visibilities; the listeners are not rewired because 0x40 is not set.
     */
    public void setViewModel(AudioWebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change callbacks on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that lands while the views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        var viewModel = this.viewModel;
        boolean showLoading;
        int gifVisibility;
        int playVisibility;
        int nextVisibility;
        int progress = 0;
        Drawable playDrawable;
        String imageUrl;
        String title;
        // 0x7f covers bits 0 to 6; when none is set, only the defaults in the else branch are
        // used, and no write block below runs either.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a loading change alone gives 0x1, and 0x1 & 0x61 is non-zero, so this block
            // runs; a progress change alone gives 0x2, which skips it.
            var hasShowLoading = (dirtyFlags & 0x61L) != 0;
            if (hasShowLoading) {
                LiveData viewModelObsShowLoading = null;
                if (viewModel != null) {
                    viewModelObsShowLoading = viewModel.getObsShowLoading();
                }
                // Points observer slot 0 at the current LiveData, dropping any previous
                // registration; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelObsShowLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so the loader
                // counts as hidden.
                showLoading = ViewDataBinding.safeUnbox(viewModelObsShowLoading != null ? (Boolean) viewModelObsShowLoading.getValue() : null);
                if (hasShowLoading) {
                    // These higher bits record the branch taken in the local dirtyFlags copy only;
                    // they are never written back to mDirtyFlags.
                    if (showLoading) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a true loading value gives 0, so the gif
                // shows while loading.
                gifVisibility = showLoading ? 0 : 8;
            }
            else {
                showLoading = false;
                gifVisibility = 0;
            }
            // Bits 0x20 and 0x40 only: isRefreshable and isLoadable are plain calls with no
            // observer, so a change in them reaches the views only after setViewModel or
            // invalidateAll.
            var hasVisibility = (dirtyFlags & 0x60L) != 0;
            if (hasVisibility) {
                boolean nextVisible = false;
                boolean playVisible = false;
                // Without a view model both flags stay false, which hides the play and next
                // images.
                if (viewModel != null) {
                    nextVisible = viewModel.isRefreshable();
                    playVisible = viewModel.isLoadable();
                }
                if (hasVisibility) {
                    if (nextVisible) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (playVisible) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // nextImage follows isRefreshable and playImage follows isLoadable.
                nextVisibility = nextVisible ? 0 : 8;
                playVisibility = playVisible ? 0 : 8;
            }
            else {
                nextVisibility = 0;
                playVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelObsProgressBar = null;
                if (viewModel != null) {
                    viewModelObsProgressBar = viewModel.getObsProgressBar();
                }
                updateLiveDataRegistration(1, viewModelObsProgressBar);
                // A missing view model, LiveData or value gives progress 0.
                progress = ViewDataBinding.safeUnbox(viewModelObsProgressBar != null ? (Integer) viewModelObsProgressBar.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelArticle = null;
                if (viewModel != null) {
                    viewModelArticle = viewModel.getArticleData();
                }
                updateLiveDataRegistration(2, viewModelArticle);
                // The thumbnail URL is null when the view model, the article LiveData or its value
                // is missing.
                var obsArticleValue = viewModelArticle != null ? (Article) viewModelArticle.getValue() : null;
                imageUrl = obsArticleValue != null ? obsArticleValue.getImageUrl() : null;
            }
            else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelObsTextTitle = null;
                if (viewModel != null) {
                    viewModelObsTextTitle = viewModel.getObsTextTitle();
                }
                updateLiveDataRegistration(3, viewModelObsTextTitle);
                // The title is null in the same missing cases and is passed on as null.
                title = viewModelObsTextTitle != null ? (String) viewModelObsTextTitle.getValue() : null;
            }
            else {
                title = null;
            }
            // Slot 4 holds the SingleLiveEvent, whose boolean picks the drawable for playImage.
            var hasPlayState = (dirtyFlags & 0x70L) != 0;
            if (hasPlayState) {
                LiveData viewModelPlayState = null;
                if (viewModel != null) {
                    viewModelPlayState = viewModel.getSingleLiveEvent();
                }
                updateLiveDataRegistration(4, viewModelPlayState);
                boolean playState = ViewDataBinding.safeUnbox(viewModelPlayState != null ? (Boolean) viewModelPlayState.getValue() : null);
                if (hasPlayState) {
                    if (playState) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The drawable is loaded through the playImage context; a null or false event
                // gives play_off, and true gives play_on.
                Context context = this.playImage.getContext();
                int drawableId = playState ? res.DrawableIds.play_on : res.DrawableIds.play_off;
                playDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
            else {
                playDrawable = null;
            }
        }
        else {
            // Nothing dirty: defaults only, and none of them is written.
            showLoading = false;
            gifVisibility = 0;
            playVisibility = 0;
            nextVisibility = 0;
            playDrawable = null;
            imageUrl = null;
            title = null;
        }
        // Listeners and the thumbnail border are set only on a full rebind (bit 0x40), that is,
        // the first pass after construction or invalidateAll, and not when only the view model
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // Pairing as coded: backImage calls showLogin (id 6), shareImage onBack (3), playImage
            // loadIfNeeded (2), nextImage onShareClick (1), prevImage toggleBookmarkFlag (4) and
            // coverImage showDialog (5).
            BindingAdapters.setDebouncedClickListener(this.backImage, this.reloadClickListener);
            BindingAdapters.setDebouncedClickListener(this.shareImage, this.backClickListener);
            BindingAdapters.setDebouncedClickListener(this.playImage, this.nextClickListener);
            BindingAdapters.setDebouncedClickListener(this.nextImage, this.refreshClickListener);
            BindingAdapters.setDebouncedClickListener(this.prevImage, this.previousClickListener);
            BindingAdapters.setDebouncedClickListener(this.coverImage, this.playClickListener);
            this.thumbnail.setHasBorder(Boolean.FALSE);
        }
        // Each write below uses the same mask as the block that computed its value, so the
        // defaults chosen for skipped groups never reach a view.
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playImage, playDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.playImage.setVisibility(playVisibility);
            this.nextImage.setVisibility(nextVisibility);
        }
        // The gif and loadingBar both follow showLoading: true shows the gif and passes true to
        // setVisible, and false hides the gif and passes false.
        if ((dirtyFlags & 0x61L) != 0) {
            this.gifImage.setVisibility(gifVisibility);
            BindingAdapters.setVisible(this.loadingBar, showLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // loadingBar takes its progress from slot 1 and its visibility from slot 0, so the two
            // can update in separate passes.
            this.loadingBar.setProgress(progress);
        }
        // The thumbnail reloads when the article value changes, when the view model changes or on
        // a full rebind; the size argument is read from the thumbnail_dimen resource at each load.
        if ((dirtyFlags & 0x64L) != 0) {
            CustomRatioImage thumbnail = this.thumbnail;
            BindingAdapters.loadImage(thumbnail, imageUrl, null, true, false, false, true, false,
                thumbnail.getResources().getDimension(res.DimenIds.thumbnail_dimen), 0.0F, 1.0F, true, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // subtitleText shows the title LiveData value, null included.
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    /**
     * True while any bit is set, including the 0x40 left by invalidateAll before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
