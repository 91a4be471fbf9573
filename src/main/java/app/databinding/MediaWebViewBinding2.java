/*
 * Binds a screen with back, forward and reload buttons, a title, a progress bar, a loading GIF, a
 * CustomWebView and content and error layouts, driven by a web view model. Four LiveData values
 * from the model (a loading flag, progress, a single event and the title) are observed as local
 * fields 0 to 3. A change in any of them sets its own dirty bit. executeBindings then re-reads
 * only the values whose bits are set, or all of them when the model bit 0x10 or the full-refresh
 * bit 0x20 is set. Clicks arrive through three ClickHandler instances and
 * _internalCallbackOnClick, which calls into the current model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import db.ClickHandler;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.utils.GifView;
import com.prisario.kurashicom.utils.SingleLiveEvent;
import androidx.appcompat.content.res.AppCompatResources;

public class MediaWebViewBinding2 extends MediaWebViewBinding implements ClickHandler.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views reached only by id take indices 7 to 9; indices 0 to 6 are the tagged views cast in
    // the private constructor.
    sViewsWithIds.put(res.IdRes.contentLayout, 7);
    sViewsWithIds.put(res.IdRes.webView, 8);
    sViewsWithIds.put(res.IdRes.errorLayout, 9);
  }

  private final GifView loadingGif;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener reloadClickListener;

  private final View.OnClickListener backClickListener;

  private final View.OnClickListener closeClickListener;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x20.
   */
  private long dirtyFlags = -1;

  public MediaWebViewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private  MediaWebViewBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one for each observed LiveData, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
      , (CustomWebView) bindings[8]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[3]
      , (ProgressBar) bindings[5]
      , (CustomTextView) bindings[2]
      , (LinearLayout) bindings[7]
      , (RelativeLayout) bindings[9]
      );
    // Clearing each tag removes the marker that mapBindings used to find the view in the layout.
    this.backButton.setTag(null);
    this.forwardButton.setTag(null);
    this.reloadButton.setTag(null);
    // The loading GIF and the root layout are not passed to the superclass constructor, so this
    // class keeps them itself.
    this.loadingGif = (GifView) bindings[6];
    this.loadingGif.setTag(null);
    this.loadingProgress.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // The second argument becomes sourceId in _internalCallbackOnClick; renumbering one means changing its case
    // there too.
    this.reloadClickListener = new ClickHandler(this, 2);
    this.backClickListener = new ClickHandler(this, 1);
    this.closeClickListener = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so all values
        // are re-read and the click listeners are attached again.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
        setModel((MediaWebViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MediaWebViewViewModel Model) {
    this.mViewModel = Model;
    synchronized(this) {
      // 0x10 appears in every mask except the listener one, so a new model re-reads all LiveData
      // values and flags but leaves the click listeners in place.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the local field id passed to updateLiveDataRegistration in
    // executeBindings, so the numbering in both places must stay in step.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeProgressLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangeEvent((SingleLiveEvent) object, fieldId);
      case 3 :
        return onChangeTitleLiveData((LiveData) object, fieldId);
    }
    return false;
  }

  // Field id 0 stands for a change of the whole observed value.
  private boolean onChangeLoadingLiveData(LiveData LoadingLiveData, int fieldId) {
    // Sets 0x1, which the 0x31 mask uses to refresh the visibility of the GIF and the progress
    // bar.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x8, which the 0x38 mask uses to re-read the title text.
   */
  private boolean onChangeTitleLiveData(LiveData TitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4, which the 0x34 mask uses to choose the forward button drawable.
   */
  private boolean onChangeEvent(SingleLiveEvent Event, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2, which the 0x32 mask uses to push the new progress value.
   */
  private boolean onChangeProgressLiveData(LiveData ProgressLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The case numbers match the ids given to the handlers: 1 for backClickListener, 2 for
    // reloadClickListener and 3 for closeClickListener.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        BaseViewModel model = mViewModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MediaWebViewViewModel model = mViewModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onShareClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        MediaWebViewViewModel model = mViewModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.loadIfNeeded();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock keeps any change made during this pass for the
    // next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MediaWebViewViewModel model = mViewModel;
    String titleValue = null;
    int btnForwardVisibility = 0;
    boolean showLoading;
    int loadingGifVisibility;
    Drawable btnForwardDrawable;
    int btnReloadVisibility;
    int progressValue;

    // Each mask is a union of dirty bits. For example, if only the progress LiveData changes,
    // dirtyFlags is 0x2: 0x3f and 0x32 match, while 0x31, 0x30, 0x34 and 0x38 do not, so only the
    // progress value is set.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData obsShowLoading = null;
            if (model != null) {
                obsShowLoading = model.getObsShowLoading();
            }
            updateLiveDataRegistration(0, obsShowLoading);
            // safeUnbox turns a null LiveData or a null value into false, so the GIF stays gone
            // until a true value arrives.
            showLoading = ViewDataBinding.safeUnbox(obsShowLoading != null ? (Boolean) obsShowLoading.getValue() : null);
            if ((dirtyFlags & 0x31L) != 0) {
                dirtyFlags |= showLoading ? 0x200L : 0x100L;
            }
            loadingGifVisibility = showLoading ? View.VISIBLE : View.GONE;
        } else {
            // These placeholder values are never applied, because the matching setter below checks
            // the same mask.
            loadingGifVisibility = 0;
            showLoading = false;
        }
        int loadableVisibility;
        if ((dirtyFlags & 0x30L) != 0) {
            boolean modelIsRefreshable = false;
            boolean modelIsLoadable = false;
            if (model != null) {
                modelIsRefreshable = model.isRefreshable();
                modelIsLoadable = model.isLoadable();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= modelIsRefreshable ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= modelIsLoadable ? 0x2000L : 0x1000L;
            }
            // Refreshable and loadable come from plain getters rather than LiveData, so they are
            // re-read only when a new model arrives or on a full refresh.
            btnReloadVisibility = modelIsRefreshable ? View.VISIBLE : View.GONE;
            loadableVisibility = modelIsLoadable ? View.VISIBLE : View.GONE;
        } else {
            loadableVisibility = 0;
            btnReloadVisibility = 0;
        }
        progressValue = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData obsProgressBar = null;
            if (model != null) {
                obsProgressBar = model.getObsProgressBar();
            }
            updateLiveDataRegistration(1, obsProgressBar);
            // A null LiveData or a null value gives a progress of 0.
            progressValue = ViewDataBinding.safeUnbox(obsProgressBar != null ? (Integer) obsProgressBar.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData singleLiveEvent = null;
            if (model != null) {
                singleLiveEvent = model.getSingleLiveEvent();
            }
            updateLiveDataRegistration(2, singleLiveEvent);
            boolean singleLiveEventValue = ViewDataBinding.safeUnbox(singleLiveEvent != null ? (Boolean) singleLiveEvent.getValue() : null);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= singleLiveEventValue ? 0x80L : 0x40L;
            }
            // The event value picks the active or the inactive forward drawable, resolved with the
            // forward button's context; a null value counts as inactive.
            btnForwardDrawable = AppCompatResources.getDrawable(forwardButton.getContext(),
                singleLiveEventValue ? res.DrawableRes.btn_forward_active : res.DrawableRes.btn_forward_inactive);
        } else {
            btnForwardDrawable = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData obsTextTitle = null;
            if (model != null) {
                obsTextTitle = model.getObsTextTitle();
            }
            updateLiveDataRegistration(3, obsTextTitle);
            // If the title LiveData is null, titleValue stays null, and that null is what setText
            // receives.
            if (obsTextTitle != null) {
                titleValue = (String) obsTextTitle.getValue();
            }
        }
        // Forward button visibility follows isLoadable; when the 0x30 bits are clear the value is
        // 0, but it is not applied.
        btnForwardVisibility = loadableVisibility;
    } else {
        // Reached only when no bit in 0x3f is set; since every setter below checks a subset of
        // 0x3f, none of these values are applied.
        btnReloadVisibility = 0;
        loadingGifVisibility = 0;
        showLoading = false;
        progressValue = 0;
        btnForwardDrawable = null;
        titleValue = null;
    }
    // Listeners are attached only on full refresh; _internalCallbackOnClick reads mViewModel at click time, so a
    // later setModel needs no reattachment.
    if ((dirtyFlags & 0x20L) != 0) {
        // The forward button gets closeClickListener, so its clicks reach case 3 and loadIfNeeded.
        BindingAdapters.setOnClick(this.backButton, backClickListener);
        BindingAdapters.setOnClick(this.forwardButton, closeClickListener);
        BindingAdapters.setOnClick(this.reloadButton, reloadClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.forwardButton, btnForwardDrawable);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.forwardButton.setVisibility(btnForwardVisibility);
        this.reloadButton.setVisibility(btnReloadVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.loadingGif.setVisibility(loadingGifVisibility);
        // The progress bar's visibility follows the same loading flag as the GIF, through
        // BindingAdapters.setVisible.
        BindingAdapters.setVisible(this.loadingProgress, showLoading);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.loadingProgress.setProgress(progressValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, titleValue);
    }
  }
}
