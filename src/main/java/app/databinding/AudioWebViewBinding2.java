/*
 * Binds an audio detail screen to an AudioWebViewViewModel. Five LiveData values from the view
 * model drive loading visibility, progress, the thumbnail image, the subtitle text and the
 * play-image drawable, and six click listeners route taps back into the view model. Each change
 * sets one bit in mDirtyFlags: 0x1 to 0x10 for the LiveData values, 0x20 for a new view model and
 * 0x40 for a full invalidation. executeBindings then snapshots and clears those bits and re-runs
 * only the blocks whose mask overlaps them. Taps arrive in _internalCallbackOnClick through
 * ClickHandler, carrying a source id that selects the view-model method.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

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

public class AudioWebViewBinding2 extends AudioDetailBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 21 of the 22-entry array from mapBindings; slots 0 to 10 are
     * filled without this table, with 0 the root layout and 10 the GifView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(res.IdRes.audio_divider, 11);
        sViewsWithIds.put(res.IdRes.audio_scroll_view, 12);
        sViewsWithIds.put(res.IdRes.audio_content_layout, 13);
        sViewsWithIds.put(res.IdRes.audio_info_text, 14);
        sViewsWithIds.put(res.IdRes.audio_progress_bar, 15);
        sViewsWithIds.put(res.IdRes.audio_time_text, 16);
        sViewsWithIds.put(res.IdRes.audio_seek_bar, 17);
        sViewsWithIds.put(res.IdRes.audio_overlay, 18);
        sViewsWithIds.put(res.IdRes.audio_web_view, 19);
        sViewsWithIds.put(res.IdRes.audio_top_bar, 20);
        sViewsWithIds.put(res.IdRes.audio_bottom_bar, 21);
    }

    /**
     * Starts with every bit set so hasPendingBindings reports true; the constructor's
     * invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    // views
    private final GifView gifView;

    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener onClickListener0;
    /**
     * Each listener is a ClickHandler carrying a source id from 1 to 6, set in the constructor;
     * the id, not the field's suffix, decides which view-model method runs.
     */
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener5;

    /**
     * mapBindings walks the root once and returns the 22 view slots that the private constructor
     * consumes.
     */
    public AudioWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AudioWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching the five LiveData ids 0 to 4 registered in
        // executeBindings, and hands the superclass its views from the mapped slots.
        super(bindingComponent, root, 5, (CustomWebView) bindings[19],
                (CustomTextView) bindings[14], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1], (View) bindings[18], (AppCompatImageView) bindings[7], (ProgressBar) bindings[5], (ProgressBar) bindings[15],
                (CustomTextView) bindings[16], (AppCompatImageView) bindings[8], (CustomScrollView) bindings[12],
                (OnlySeekableSeekBar) bindings[17], (CustomRatioImage) bindings[6], (CustomTextView) bindings[4],
                (View) bindings[11], (ConstraintLayout) bindings[13], (RelativeLayout) bindings[21], (RelativeLayout) bindings[20]);
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.playImage.setTag(null);
        this.nextImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifView = (GifView) bindings[10];
        this.gifView.setTag(null);
        this.prevImage.setTag(null);
        this.loadingBar.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);
        // Marks the root view as belonging to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // listeners
        onClickListener0 = new ClickHandler(this, 5);
        // The second argument is the source id passed back to _internalCallbackOnClick; ids 1 to 6
        // each appear once.
        onClickListener1 = new ClickHandler(this, 1);
        onClickListener2 = new ClickHandler(this, 6);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener4 = new ClickHandler(this, 2);
        onClickListener5 = new ClickHandler(this, 4);
        // Sets 0x40 and requests a rebind, so the first pass installs the click listeners and the
        // thumbnail border along with every value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set by another thread during this pass stay in
        // mDirtyFlags and trigger a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap it partway through.
        // Every block below tolerates null, leaving GONE, 0, null text and the bookmark-off
        // drawable.
        AudioWebViewViewModel viewModel = this.viewModel;
        boolean showLoading = false;
        int showLoadingVisibility = 0;
        int refreshableVisibility = 0;
        int loadableVisibility = 0;
        int progress = 0;
        String articleImageUrl = null;
        String textTitle = null;
        Drawable bookmarkDrawable = null;

        // 0x7f covers bits 0x1 to 0x40, and every later mask lies inside it, so when none is set
        // nothing below runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the showLoading bit plus the new-view-model and invalidate-all bits. For
            // example, with only 0x2 dirty this block is skipped, since 0x2 & 0x61 is 0.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData obsShowLoading = null;
                if (viewModel != null) {
                    obsShowLoading = viewModel.getObsShowLoading();
                }
                // Registers this LiveData under local id 0, so a later change reaches
                // onFieldChange with id 0 and sets 0x1.
                updateLiveDataRegistration(0, obsShowLoading);

                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value hides the loading views.
                showLoading = ViewDataBinding.safeUnbox(obsShowLoading != null ? (Boolean) obsShowLoading.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (showLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                showLoadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            }
            // Refreshable and loadable come from plain getters that are not observed, so they are
            // re-read only when the view model is replaced or the binding is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                boolean refreshable = false;
                boolean loadable = false;
                if (viewModel != null) {
                    refreshable = viewModel.isRefreshable();
                    loadable = viewModel.isLoadable();
                }

                if ((dirtyFlags & 0x60L) != 0) {
                    if (refreshable) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (loadable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // true maps to VISIBLE and false to GONE, so hidden views take no layout space.
                refreshableVisibility = refreshable ? View.VISIBLE : View.GONE;
                loadableVisibility = loadable ? View.VISIBLE : View.GONE;
            }
            // Progress bit 0x2 plus 0x60; a null Integer unboxes to 0.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData obsProgressBar = null;
                if (viewModel != null) {
                    obsProgressBar = viewModel.getObsProgressBar();
                }
                updateLiveDataRegistration(1, obsProgressBar);

                progress = ViewDataBinding.safeUnbox(obsProgressBar != null ? (Integer) obsProgressBar.getValue() : null);
            }
            // The image URL stays null when the view model, the LiveData or its Article value is
            // null, and that null is passed on to loadImage.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData articleData = null;
                if (viewModel != null) {
                    articleData = viewModel.getArticleData();
                }
                updateLiveDataRegistration(2, articleData);

                Article article = articleData != null ? (Article) articleData.getValue() : null;
                if (article != null) {
                    articleImageUrl = article.getImageUrl();
                }
            }
            // The title is a String and needs no unboxing; a null value is passed through to
            // setText as is.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData obsTextTitle = null;
                if (viewModel != null) {
                    obsTextTitle = viewModel.getObsTextTitle();
                }
                updateLiveDataRegistration(3, obsTextTitle);

                if (obsTextTitle != null) {
                    textTitle = (String) obsTextTitle.getValue();
                }
            }
            // The view model's SingleLiveEvent serves as the bookmark flag; a null value counts as
            // false and selects the bookmark-off drawable.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData obsBookmarkFlag = null;
                if (viewModel != null) {
                    obsBookmarkFlag = viewModel.getSingleLiveEvent();
                }
                updateLiveDataRegistration(4, obsBookmarkFlag);

                boolean bookmarkFlag = ViewDataBinding.safeUnbox(obsBookmarkFlag != null ? (Boolean) obsBookmarkFlag.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (bookmarkFlag) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // the drawable follows the bookmark flag
                bookmarkDrawable = AppCompatResources.getDrawable(this.playImage.getContext(), bookmarkFlag ? res.BindingColorIds.ic_bookmark_on : res.BindingColorIds.ic_bookmark_off);
            }
        }
        // Runs only after invalidateAll, not on LiveData or view-model changes. Taps map as:
        // backImage to id 6 showDialog, shareImage to id 3 onBack, playImage to id 2 loadIfNeeded,
        // nextImage to id 1 onShareClick, prevImage to id 4 toggleBookmarkFlag, and coverImage to
        // id 5 showLogin.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.backImage, onClickListener2);
            BindingAdapters.setDebouncedClickListener(this.shareImage, onClickListener3);
            BindingAdapters.setDebouncedClickListener(this.playImage, onClickListener4);
            BindingAdapters.setDebouncedClickListener(this.nextImage, onClickListener1);
            BindingAdapters.setDebouncedClickListener(this.prevImage, onClickListener5);
            BindingAdapters.setDebouncedClickListener(this.coverImage, onClickListener0);
            this.thumbnail.setHasBorder(Boolean.FALSE);
        }
        // The bookmark drawable goes onto playImage whenever 0x10, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playImage, bookmarkDrawable);
        }
        // playImage follows loadable and nextImage follows refreshable.
        if ((dirtyFlags & 0x60L) != 0) {
            this.playImage.setVisibility(loadableVisibility);
            this.nextImage.setVisibility(refreshableVisibility);
        }
        // The loading flag drives two views: the GifView by visibility, and loadingBar through
        // BindingAdapters.setVisible with the raw boolean.
        if ((dirtyFlags & 0x61L) != 0) {
            this.gifView.setVisibility(showLoadingVisibility);
            BindingAdapters.setVisible(this.loadingBar, showLoading);
        }
        // Example: the progress LiveData changes to 40, onProgressBarChanged sets 0x2, and only
        // the 0x62 computation and this block run, so loadingBar shows 40.
        if ((dirtyFlags & 0x62L) != 0) {
            this.loadingBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CustomRatioImage thumbnail = this.thumbnail;
            // The thumbnail size comes from a dimension resource and is read again on each article
            // change.
            BindingAdapters.loadImage(thumbnail, articleImageUrl, null, true, false, false, true, false, thumbnail.getResources().getDimension(res.DimenIds.audio_thumbnail_dimen), 0.0F, 1.0F, true, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, textTitle);
        }
    }

    /**
     * Checked under the same lock that executeBindings uses to clear the flags.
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

    /**
     * Replaces the flags with 0x40 rather than OR-ing; every block still re-runs, because every
     * mask includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the local id given at registration (0 to 4); returning true tells
     * ViewDataBinding the change needs a rebind, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShowLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onProgressBarChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onArticleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onTextTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onEventChanged((SingleLiveEvent) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted; any other id returns false and leaves the binding unchanged,
     * and a wrong object type for id 6 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((AudioWebViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which every value mask includes, so the next pass re-reads all five LiveData and
     * registers the new view model's instances.
     */
    public void setViewModel(AudioWebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    /**
     * Only fieldId 0, a change of the LiveData itself, marks bit 0x1; any other field id returns
     * false.
     */
    private boolean onShowLoadingChanged(androidx.lifecycle.LiveData ObsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the loading flag, marking 0x2 for progress.
     */
    private boolean onProgressBarChanged(androidx.lifecycle.LiveData ObsProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which re-runs the thumbnail load.
     */
    private boolean onArticleChanged(androidx.lifecycle.LiveData articleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which re-sets the subtitle text.
     */
    private boolean onTextTitleChanged(androidx.lifecycle.LiveData ObsTextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which swaps the playImage drawable.
     */
    private boolean onEventChanged(SingleLiveEvent event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;

        // Reads this.viewModel at tap time, so taps after setViewModel reach the new view model
        // without reinstalling listeners; a tap while it is null does nothing.
        switch (sourceId) {
            case 5: {
                AudioWebViewViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showLogin();
                }
                break;
            }
            case 1: {
                MediaWebViewViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 6: {
                AudioWebViewViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDialog();
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                MediaWebViewViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadIfNeeded();
                }
                break;
            }
            case 4: {
                AudioWebViewViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleBookmarkFlag();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
}
