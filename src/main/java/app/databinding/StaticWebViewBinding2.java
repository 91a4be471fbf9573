/*
 * Binds a web-view screen to a StaticWebViewViewModel. Five LiveData values drive the loading
 * indicators, a progress value, the back and close buttons' visibility and the title text, and a
 * back-button click calls the model's onBack. Each LiveData has its own observable slot and dirty
 * bit, and the model and a full refresh have two more bits. executeBindings takes and clears the
 * bits and updates only the views whose inputs are marked. Views that carry no binding expressions
 * are located by id through sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import com.prisario.kurashicom.utils.GifView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import db.ClickHandler;
import res.R;

public class StaticWebViewBinding2 extends StaticWebViewBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill indexes 6 to 9 of the ten-entry bindings array; indexes 0 to 5 are the
        // views that receive values.
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.imageView, 9);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener backClickListener;
    private final GifView loadingGif;
    /**
     * Bits, guarded by synchronized(this): 0x1 loading flag, 0x2 progress, 0x4 bottom bar
     * visibility, 0x8 title text, 0x10 close button visibility, 0x20 model replaced, 0x40 full
     * refresh.
     */
    private long dirtyFlags;

    public StaticWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private StaticWebViewBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 5 is the observable slot count, one for each case in onFieldChange; index 5, the loading
        // GIF, is kept in this class rather than passed to the superclass.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[8],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[9], (ProgressBar) bindings[4],
                (CustomWebView) bindings[7], (CustomTextView) bindings[2],
                (LinearLayout) bindings[6]);
        this.dirtyFlags = -1;
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingGif = (GifView) bindings[5];
        this.loadingGif.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Final, with this binding as its callback, so it is attached only on a full refresh.
        this.backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 lies in every update mask (0x61, 0x62, 0x64, 0x68, 0x70), so it alone
            // refreshes every bound view.
            this.dirtyFlags = 0x40;
        }
        requestRebind();
    }

    /**
     * Slot numbers follow the registrations in executeBindings: 0 getObsShowLoading, 1
     * getObsProgressBar, 2 getBottomBarVisible, 3 getObsTextTitle, 4 getCloseButtonVisible. Each
     * handler therefore marks the bit of the LiveData in its own slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowLoadingFlag((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelProgress((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelShowLoading((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelData((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelTextTitle((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowLoadingFlag(LiveData viewModelShowLoadingFlag,
                                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(LiveData viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowLoading(LiveData viewModelShowLoading,
                                                 int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelData(LiveData viewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextTitle(LiveData viewModelTextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which lies in every update mask, so a new model re-registers all five LiveData
     * slots and refreshes every bound view; 6 is the same id that setVariable accepts.
     */
    public void setViewModel(StaticWebViewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((StaticWebViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int y, View source) {
        // A null model ignores the click; the id and view arguments are not used.
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StaticWebViewViewModel viewModel = this.viewModel;
        boolean showLoading = false;
        boolean bottomBarVisible = false;
        boolean closeButtonVisible = false;
        int loadingGifBindingAdaptersSetVisibleShowLoading = 0;
        int progressBarProgressH = 0;
        int bottomBarVisibleViewVISIBLEViewGONE = 0;
        int closeButtonVisibleImageViewVISIBLEImageViewGONE = 0;
        LiveData<Object> showLoadingFlag1 = null;
        LiveData<Integer> progressBar = null;
        Integer progressBar1 = null;
        LiveData<Boolean> bottomBarVisible1 = null;
        LiveData<Boolean> closeButtonVisible1 = null;
        Boolean showLoadingFlag2 = null;
        LiveData<String> textTitle = null;
        Boolean bottomBarVisible2 = null;
        Boolean closeButtonVisible2 = null;
        String textTitle1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is bit 0x1 plus the model and full-refresh bits; each later mask pairs one
            // LiveData bit with those same two bits.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    showLoadingFlag1 = viewModel.getObsShowLoading();
                }
                updateLiveDataRegistration(0, showLoadingFlag1);
                // The LiveData is typed Object, so its value is cast to Boolean; a null model or
                // value becomes false through safeUnbox.
                showLoadingFlag2 = showLoadingFlag1 != null ? (Boolean) showLoadingFlag1.getValue() : null;
                showLoading = ViewDataBinding.safeUnbox(showLoadingFlag2);

                if ((dirtyFlags & 0x61L) != 0) {
                    if (showLoading) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }
                // Example: loading true shows the GIF, while false hides it with GONE, so it takes
                // no space in the layout.
                loadingGifBindingAdaptersSetVisibleShowLoading = showLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    progressBar = viewModel.getObsProgressBar();
                }
                updateLiveDataRegistration(1, progressBar);
                progressBar1 = progressBar != null ? progressBar.getValue() : null;
                // An unset progress value becomes 0.
                progressBarProgressH = ViewDataBinding.safeUnbox(progressBar1);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    bottomBarVisible1 = viewModel.getBottomBarVisible();
                }
                updateLiveDataRegistration(2, bottomBarVisible1);
                bottomBarVisible2 = bottomBarVisible1 != null ? bottomBarVisible1.getValue() : null;
                bottomBarVisible = ViewDataBinding.safeUnbox(bottomBarVisible2);

                if ((dirtyFlags & 0x64L) != 0) {
                    if (bottomBarVisible) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }
                // Despite the field names, this value sets the back button's visibility in the
                // 0x64 step below.
                bottomBarVisibleViewVISIBLEViewGONE = bottomBarVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    textTitle = viewModel.getObsTextTitle();
                }
                updateLiveDataRegistration(3, textTitle);
                textTitle1 = textTitle != null ? textTitle.getValue() : null;
            }
            // 0x70 pairs the close-button bit 0x10 with the model and full-refresh bits; a null
            // value hides the button.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    closeButtonVisible1 = viewModel.getCloseButtonVisible();
                }
                updateLiveDataRegistration(4, closeButtonVisible1);
                closeButtonVisible2 = closeButtonVisible1 != null ? closeButtonVisible1.getValue() : null;
                closeButtonVisible = ViewDataBinding.safeUnbox(closeButtonVisible2);

                if ((dirtyFlags & 0x70L) != 0) {
                    if (closeButtonVisible) {
                        dirtyFlags |= 0x1000;
                        closeButtonVisibleImageViewVISIBLEImageViewGONE = View.VISIBLE;
                    } else {
                        dirtyFlags |= 0x800;
                        closeButtonVisibleImageViewVISIBLEImageViewGONE = View.GONE;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.backButton.setVisibility(bottomBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.backButton, this.backClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.closeButton.setVisibility(closeButtonVisibleImageViewVISIBLEImageViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.loadingGif.setVisibility(loadingGifBindingAdaptersSetVisibleShowLoading);
            // The progress bar follows the same loading flag as the GIF, but through the shared
            // adapter rather than a direct visibility call.
            BindingAdapters.setVisible(this.progressBar, showLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Progress is set apart from visibility, so a hidden bar still keeps the latest value.
            this.progressBar.setProgress(progressBarProgressH);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A missing model or value passes null as the title.
            TextViewBindingAdapter.setText(this.titleText, textTitle1);
        }
    }
}
