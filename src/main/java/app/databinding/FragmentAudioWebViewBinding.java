/*
 * Binds an audio detail screen's views to an AudioWebViewViewModel. setViewModel stores the model
 * and marks it dirty, and executeBindings later reads the model's loading, progress, article,
 * title and click-event LiveData and pushes the results into the views. Each observed LiveData has
 * a local field slot from 0 to 4 and a dirty bit from 0x1 to 0x10, and onFieldChange turns a
 * change into that bit so the next pass re-reads only the affected values. Bit 0x20 means a new
 * model and 0x40 means a full refresh, and every update mask includes both. Six ClickHandler
 * instances route clicks by numeric id through _internalCallbackOnClick to view-model methods.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.R;
import app.display.BindingAdapters;

import db.ClickHandler;

import com.prisario.kurashicom.data.models.Article;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel;
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomScrollView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.ui.widgets.OnlySeekableSeekBar;
import com.prisario.kurashicom.utils.GifView;
import com.prisario.kurashicom.utils.SingleLiveEvent;

public class FragmentAudioWebViewBinding extends AudioDetailBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11–21 of the bindings array. These views are found by id, while
        // slots 0–10 are found through their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.controlLayout, 13);
        sViewsWithIds.put(R.id.audioText, 14);
        sViewsWithIds.put(R.id.audioProgressBar, 15);
        sViewsWithIds.put(R.id.infoText, 16);
        sViewsWithIds.put(R.id.seekBar, 17);
        sViewsWithIds.put(R.id.lineView, 18);
        sViewsWithIds.put(R.id.webView, 19);
        sViewsWithIds.put(R.id.playLayout, 20);
        sViewsWithIds.put(R.id.replayLayout, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final GifView gifImage;
    // listeners
    private final View.OnClickListener playClickListener;
    /**
     * Each listener's id, not its field name, decides the action in _internalCallbackOnClick: id 4
     * calls showLogin, 3 onBack, 5 toggleBookmarkFlag, 6 showDialog, 1 onShareClick and 2
     * loadIfNeeded.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener prevClickListener;
    private final View.OnClickListener replayClickListener;
    private final View.OnClickListener pauseClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills a 22-entry array (slots 0–21) with the views
     * it finds by tag or by id. The private constructor then casts these views and hands them out.
     */
    public FragmentAudioWebViewBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentAudioWebViewBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 5 is the number of local observable slots that onFieldChange can receive (0–4). Each
        // cast must match the view type in that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 5
            , (CustomWebView) bindings[19]
            , (CustomTextView) bindings[14]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[18]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[15]
            , (CustomTextView) bindings[16]
            , (AppCompatImageView) bindings[8]
            , (CustomScrollView) bindings[12]
            , (OnlySeekableSeekBar) bindings[17]
            , (CustomRatioImage) bindings[6]
            , (CustomTextView) bindings[4]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[20]
            );
        // Clearing the binding tags once the views are held in fields stops mapBindings-style
        // lookups from treating them as binding targets again.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.playImage.setTag(null);
        this.nextImage.setTag(null);
        // rootLayout (slot 0) and gifImage (slot 10) are kept only in this class, because the base
        // constructor takes no parameter for them.
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.gifImage = ((GifView) bindings[10]);
        this.gifImage.setTag(null);
        this.prevImage.setTag(null);
        this.loadingBar.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);

        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        playClickListener = new ClickHandler(this, 4);
        backClickListener = new ClickHandler(this, 3);
        nextClickListener = new ClickHandler(this, 5);
        prevClickListener = new ClickHandler(this, 6);
        replayClickListener = new ClickHandler(this, 1);
        pauseClickListener = new ClickHandler(this, 2);
        // Replaces the initial -1 with 0x40 and requests the first binding pass, which attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Runs for slot 2, the article LiveData. Only fieldId 0, a whole-value change, sets bit 0x4,
     * which makes the next pass reload the thumbnail. Any other fieldId returns false and
     * schedules nothing.
     */
    private boolean onChangeArticleData(androidx.lifecycle.LiveData articleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the click event. Bit 0x10 makes the next pass choose the play icon again.
     */
    private boolean onChangeClickEvent(SingleLiveEvent clickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the progress value. Bit 0x2 re-applies only the loading bar progress.
     */
    private boolean onChangeProgressObservable(androidx.lifecycle.LiveData obsProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the loading flag. Bit 0x1 refreshes the GIF visibility and the loading bar state.
     */
    private boolean onChangeLoadingObservable(androidx.lifecycle.LiveData obsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the title. Bit 0x8 re-sets the subtitle text.
     */
    private boolean onChangeTitleObservable(androidx.lifecycle.LiveData obsTextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the data binding base class when a registered observable notifies. A true result
     * is what schedules a rebind, so unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingObservable((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeProgressObservable((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeArticleData((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeTitleObservable((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeClickEvent((SingleLiveEvent) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and cast to AudioWebViewViewModel, so a value of another
        // type under that id throws ClassCastException. Null passes the cast and clears the model.
        // Any other id returns false.
        if (6 == variableId) {
            setViewModel((AudioWebViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A ClickHandler calls this with the id it was built with. Each case reads the view-model
     * field once into a local and does nothing while no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                MediaWebViewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                MediaWebViewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadIfNeeded();
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                AudioWebViewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLogin();
                }
                break;
            }
            case 5: {
                AudioWebViewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleBookmarkFlag();
                }
                break;
            }
            case 6: {
                AudioWebViewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the model and sets bit 0x20, which is in every update mask. The next pass therefore
     * re-registers all five LiveData on the new model and rewrites every bound view, but it skips
     * the one-time click setup.
     */
    public void setViewModel(@Nullable AudioWebViewViewModel item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 6 changed. The rebind itself runs later,
        // not inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Snapshots and clears dirtyFlags, computes each value only if its mask hits the snapshot,
     * then writes to views using the same masks. Example: a progress-only change gives 0x2. Since
     * 0x2 & 0x61 is 0, loading and visibility are skipped. Since 0x2 & 0x62 is nonzero, only
     * loadingBar.setProgress runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are cleared under the lock, a change that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioWebViewViewModel viewModel = this.viewModel;
        int progress = 0;
        boolean showLoading;
        int gifImageVisibility;
        Drawable playImageDrawable;
        String imageUrl;
        int nextImageVisibility;
        String title;
        int playImageVisibility;
        // 0x7f covers the five LiveData bits, the model bit and the full-refresh bit. If none is
        // set, nothing is computed.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means a loading change, a model change or a full refresh.
            long loadingDirty = dirtyFlags & 0x61L;
            // Starts as GONE and becomes VISIBLE only when isLoadable returns true, so a null
            // model leaves both play and next hidden.
            playImageVisibility = View.GONE;
            if (loadingDirty != 0) {
                LiveData obsShowLoading;
                if (viewModel != null) {
                    obsShowLoading = viewModel.getObsShowLoading();
                } else {
                    obsShowLoading = null;
                }
                // Registering slot 0 moves the observer onto the current LiveData, or drops it
                // when the model is null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(0, obsShowLoading);
                // safeUnbox turns a missing or null value into false, so the GIF stays hidden
                // until the flag is true.
                showLoading = safeUnbox(obsShowLoading != null ? (Boolean) obsShowLoading.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= showLoading ? 0x400L : 0x200L;
                }
                gifImageVisibility = showLoading ? View.VISIBLE : View.GONE;
            } else {
                // These placeholders never reach a view, because the write step below uses the
                // same mask that skipped this computation.
                gifImageVisibility = 0;
                showLoading = false;
            }
            // isRefreshable and isLoadable are plain getters that are not observed. These
            // visibilities therefore change only on a new model or a full refresh (mask 0x60).
            long visibilityDirty = dirtyFlags & 0x60L;
            if (visibilityDirty != 0) {
                boolean nextVisible;
                boolean playVisible;
                if (viewModel != null) {
                    nextVisible = viewModel.isRefreshable();
                    playVisible = viewModel.isLoadable();
                } else {
                    nextVisible = false;
                    playVisible = false;
                }
                if (visibilityDirty != 0) {
                    dirtyFlags |= nextVisible ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= playVisible ? 0x4000L : 0x2000L;
                }
                if (nextVisible) {
                    nextImageVisibility = View.VISIBLE;
                } else {
                    nextImageVisibility = View.GONE;
                }
                if (playVisible) {
                    playImageVisibility = View.VISIBLE;
                }
            } else {
                playImageVisibility = 0;
                nextImageVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData obsProgressBar;
                if (viewModel != null) {
                    obsProgressBar = viewModel.getObsProgressBar();
                } else {
                    obsProgressBar = null;
                }
                updateLiveDataRegistration(1, obsProgressBar);
                // A null or unset progress becomes 0.
                progress = safeUnbox(obsProgressBar != null ? (Integer) obsProgressBar.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData articleData;
                if (viewModel != null) {
                    articleData = viewModel.getArticleData();
                } else {
                    articleData = null;
                }
                // Slot 2 observes the article LiveData. A null model, a null LiveData or a null
                // article each yields a null image URL.
                updateLiveDataRegistration(2, articleData);
                Article article;
                if (articleData != null) {
                    article = (Article) articleData.getValue();
                } else {
                    article = null;
                }
                if (article != null) {
                    imageUrl = article.getImageUrl();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            // The title feeds subtitleText and is null when either the model or the LiveData value
            // is missing.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData obsTextTitle;
                if (viewModel != null) {
                    obsTextTitle = viewModel.getObsTextTitle();
                } else {
                    obsTextTitle = null;
                }
                updateLiveDataRegistration(3, obsTextTitle);
                if (obsTextTitle != null) {
                    title = (String) obsTextTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 0x70 means a click-event change, a model change or a full refresh.
            long clickEventDirty = dirtyFlags & 0x70L;
            if (clickEventDirty != 0) {
                LiveData clickEvent;
                if (viewModel != null) {
                    clickEvent = viewModel.getSingleLiveEvent();
                } else {
                    clickEvent = null;
                }
                updateLiveDataRegistration(4, clickEvent);
                // A null event value counts as false and selects ic_audio_state_off.
                boolean clickEventValue = safeUnbox(clickEvent != null ? (Boolean) clickEvent.getValue() : null);
                if (clickEventDirty != 0) {
                    dirtyFlags |= clickEventValue ? 0x100L : 0x80L;
                }
                Context context;
                int drawableId;
                if (clickEventValue) {
                    context = this.playImage.getContext();
                    drawableId = R.drawable.ic_audio_state_on;
                } else {
                    context = this.playImage.getContext();
                    drawableId = R.drawable.ic_audio_state_off;
                }
                // The icon is resolved through AppCompatResources with playImage's own context.
                playImageDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playImageDrawable = null;
            }
        } else {
            // No bit in 0x7f is set, so none of the write blocks below fires and these values go
            // unused.
            nextImageVisibility = 0;
            gifImageVisibility = 0;
            showLoading = false;
            playImageDrawable = null;
            title = null;
            imageUrl = null;
            playImageVisibility = 0;
        }
        // 0x40 is only set by invalidateAll(), so these run on the first binding
        if ((dirtyFlags & 0x40L) != 0) {
            // Attaches listeners by view: backImage gets id 6, shareImage 3, playImage 2,
            // nextImage 1, prevImage 4 and coverImage 5. Only a full refresh reaches here, so a
            // new model keeps the same listeners, which read the model field at click time.
            BindingAdapters.setOnClick(this.backImage, this.prevClickListener);
            BindingAdapters.setOnClick(this.shareImage, this.backClickListener);
            BindingAdapters.setOnClick(this.playImage, this.pauseClickListener);
            BindingAdapters.setOnClick(this.nextImage, this.replayClickListener);
            BindingAdapters.setOnClick(this.prevImage, this.playClickListener);
            BindingAdapters.setOnClick(this.coverImage, this.nextClickListener);
            this.thumbnail.setHasBorder(Boolean.FALSE);
        }
        // Each write block uses the same mask as its computation above, so only values that were
        // just recomputed reach the views.
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playImage, playImageDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.playImage.setVisibility(playImageVisibility);
            this.nextImage.setVisibility(nextImageVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.gifImage.setVisibility(gifImageVisibility);
            BindingAdapters.setShowLoading(this.loadingBar, showLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.loadingBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CustomRatioImage thumbnail = this.thumbnail;
            // When no article is loaded, a null URL is passed to loadImage. The size comes from
            // the audio_thumbnail_dimen resource.
            BindingAdapters.loadImage(thumbnail, imageUrl, null, true, false, false, true, false,
                    thumbnail.getResources().getDimension(R.dimen.audio_thumbnail_dimen), 0.0f, 1.0f, true, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    /**
     * Returns true while any dirty bit is set, including the initial -1 before the constructor
     * calls invalidateAll.
     */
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
            // Assigns rather than ORs, so any pending bits are replaced by 0x40. Every mask
            // includes 0x40, so the next pass recomputes everything and redoes the click and
            // border setup.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
