/*
 * Binds one article row: the article's name and image URL fill the title and thumbnail, the view
 * model's loading LiveData picks the bookmark button's background, and three debounced click
 * listeners forward taps to the view model. Setters and the LiveData callback set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Bit 1 marks a loading value change, 2 a
 * new view model, 4 a new article and 8 a full rebind, so mask 11 covers the loading inputs and
 * mask 12 covers the article inputs.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prisario.kurashicom.data.models.Article;
import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import app.display.BindingAdapters;
import db.ClickHandler;
import resources.DimenIds;
import resources.DrawableIds;
import resources.ViewIds;

/**
 * Implements ClickListener so that each ClickHandler created in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ArticleItemBinding3 extends ArticleItemBinding2
        implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two progress bars are looked up by id, at indexes 6 and 7; indexes 0 to 5 come from
        // binding tags.
        sViewsWithIds.put(ViewIds.loadingProgress, 6);
        sViewsWithIds.put(com.prisario.kurashicom.R.id.miniAudioProgressBar, 7);
    }

    private final LinearLayout containerStart;
    private final LinearLayout containerEnd;
    private final View.OnClickListener onTitleClick;
    private final View.OnClickListener onFirstClick;
    private final View.OnClickListener onSecondClick;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with the
     * full-rebind bit 8.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding3(DataBindingComponent bindingComponent,
            View root) {
        // Eight slots: indexes 0 to 5 are filled from binding tags in the layout and indexes 6 and
        // 7 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ArticleItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the one observer slot, index 0, used for the loading
        // LiveData. The bindings indexes passed here must match the layout's tag and id order, or
        // the casts fail.
        super(bindingComponent, root, 1, (CustomTextView) bindings[3],
                (AppCompatImageView) bindings[5], (CustomRatioImage) bindings[2],
                (AppCompatImageView) bindings[4], (ProgressBar) bindings[6],
                (ProgressBar) bindings[7]);
        // Clears the binding tags that mapBindings used to find these views, so they are not
        // treated as binding slots again.
        this.txtTitle.setTag(null);
        this.imgIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.containerStart = (LinearLayout) bindings[0];
        this.containerStart.setTag(null);
        this.containerEnd = (LinearLayout) bindings[1];
        this.containerEnd.setTag(null);
        this.btnBookmark.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick: 3 calls onIconClick, 1
        // calls onContainerClick and 2 calls onBookmarkClick.
        this.onTitleClick = new ClickHandler(this, 3);
        this.onFirstClick = new ClickHandler(this, 1);
        this.onSecondClick = new ClickHandler(this, 2);
        // Sets bit 8 so the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit remains; executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 is part of both masks 11 and 12, so the other bits
            // are not needed for a full pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings; any other slot is ignored
        // and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData viewModel_loading, int fieldId) {
        // Only field id 0 marks the loading branch dirty. Returning true tells the framework to
        // schedule a rebind; false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so a caller can tell that this layout has no
        // such variable.
        if (6 == variableId) {
            setViewModel((MainContainerViewModel) variable);
        } else if (1 == variableId) {
            setArticle((Article) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(Article article) {
        this.mArticle = article;
        synchronized (this) {
            // Bit 4 hits mask 12 only, so the next pass refreshes the title and thumbnail and
            // leaves the bookmark background alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainContainerViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            // Bit 2 hits mask 11, so the next pass fetches the new model's loading LiveData and
            // moves the observer to it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so listeners created once keep working
                // after setViewModel swaps the model. With no view model, a tap does nothing.
                MainContainerViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onContainerClick();
                }
                return;
            }
            case 2: {
                MainContainerViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onBookmarkClick();
                }
                return;
            }
            case 3: {
                MainContainerViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onIconClick();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainContainerViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingJavaLangBooleanFalse = false;
        String articleName = null;
        Boolean viewModelLoadingGetValue = null;
        Article articleImageUrl = this.mArticle;
        Drawable viewModelLoadingBookmarkIconDrawable = null;
        LiveData viewModelLoading = null;
        String articleImageUrlGetImageUrl = null;

        if ((dirtyFlags & 11) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Registering null when there is no view model drops the observer left from a previous
            // model.
            updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
            }
            // safeUnbox turns null into false, so a missing view model or an unset LiveData gives
            // the idle background.
            viewModelLoadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if ((dirtyFlags & 11) != 0) {
                if (viewModelLoadingJavaLangBooleanFalse) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            // The drawable is resolved through the button's own context, so it follows that view's
            // theme.
            if (viewModelLoadingJavaLangBooleanFalse) {
                viewModelLoadingBookmarkIconDrawable =
                        AppCompatResources.getDrawable(this.btnBookmark.getContext(),
                                DrawableIds.loadingBackground);
            } else {
                viewModelLoadingBookmarkIconDrawable =
                        AppCompatResources.getDrawable(this.btnBookmark.getContext(),
                                DrawableIds.idleBackground);
            }
        }

        // Example: setArticle alone leaves dirtyFlags at 4; 4 & 12 is 4, so this runs, while 4 &
        // 11 is 0, so the loading branch is skipped. With a null article, the name and URL stay
        // null, the title is cleared and loadImage gets a null URL.
        if ((dirtyFlags & 12) != 0) {
            if (articleImageUrl != null) {
                articleImageUrlGetImageUrl = articleImageUrl.getImageUrl();
                articleName = articleImageUrl.getName();
            }
        }

        // Listeners are attached only on a full rebind, which happens on the first bind and after
        // invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setDebouncedClickListener(this.imgIcon, this.onTitleClick);
            BindingAdapters.setDebouncedClickListener(this.containerEnd, this.onFirstClick);
            BindingAdapters.setDebouncedClickListener(this.btnBookmark, this.onSecondClick);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, articleName);
            // The corner radius comes from a dimension resource, which getDimension returns in
            // pixels.
            BindingAdapters.loadImage(this.thumbnail,
                    articleImageUrlGetImageUrl, null,
                    true, false, false, true, false,
                    this.thumbnail.getResources().getDimension(DimenIds.thumbnailRadius),
                    0.0f, 1.0f, false,
                    false);
        }
        // Uses the drawable chosen above, so the background changes only when the loading value or
        // the view model changed.
        if ((dirtyFlags & 11) != 0) {

            ViewBindingAdapter.setBackground(this.btnBookmark,
                    viewModelLoadingBookmarkIconDrawable);
        }
    }

}
