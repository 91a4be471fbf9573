/*
 * Keeps the story group screen's views in step with its view model by recording changes as dirty
 * bits and applying only the affected views on the next rebind pass. Setting the model, or a
 * change in either observed LiveData, sets a bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-reads and re-registers the affected LiveData, and writes
 * the views. The back click goes through one ClickHandler created in the constructor, which
 * forwards to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;

/**
 * Binds the story group screen (fragment_article_story_group) to an ArticleStoryGroupViewModel: the
 * header image goes back, the title follows obsTextTitle and the list's load-more follows
 * loadMore. Dirty bits: 0x1 obsTextTitle, 0x2 loadMore, 0x4 view model, 0x8 full rebind.
 */
public class ArticleStoryGroupBinding2 extends ArticleStoryGroupBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding tag, so it is found by id into slot 4, which the
        // constructor hands to the base as the divider view.
        sViewsWithIds.put(res.IdRes.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ArticleStoryGroupBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots: the root, three tagged views and the divider found by id into slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArticleStoryGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for obsTextTitle, 1 for loadMore.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (CustomRecyclerView) bindings[3]
            , (CustomTextView) bindings[2]
            , (View) bindings[4]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then links the
        // root view to this binding.
        this.headerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storyList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first pass registers both LiveData slots and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps the check consistent with a concurrent
        // setViewModel or LiveData change.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing: 0x8 passes every mask in executeBindings
            // (0xd, 0xe and 0x8), so it covers any bits pending before.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false so the caller knows nothing was
        // applied, and an object of another type fails the cast.
        if (6 == variableId) {
            setViewModel((ArticleStoryGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ArticleStoryGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both LiveData from the new model and move the
            // registrations to them; with a null model, both slots register null and the views get
            // a null title and load-more false.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 6 on this binding are told before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for the
        // title and 1 for load-more.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsTextTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsTextTitle(androidx.lifecycle.LiveData ViewModelObsTextTitle, int fieldId) {
        // Only field id 0, the all-properties id, marks the title dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMore(androidx.lifecycle.LiveData ViewModelLoadMore, int fieldId) {
        // Same rule as the title, but it sets 0x2 for load-more.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read once into a local; with no model the click does nothing.
        BaseViewModel viewModel = this.viewModel;
        // sourceId is not checked, because the constructor's ClickHandler with id 1 is the only
        // callback routed here.
        if (viewModel != null) {
            viewModel.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that lands while the
        // views are being written sets a fresh bit and is applied on the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        ArticleStoryGroupViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadMore = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelObsTextTitle = null;
        java.lang.Boolean viewModelLoadMoreGetValue = null;
        java.lang.String viewModelObsTextTitleGetValue = null;

        // 0xf means any bit is set; within it, 0xd (title, model, full) governs the title and 0xe
        // (load-more, model, full) governs load-more. Example: only the title LiveData fires, so
        // the flags are 0x1; 0x1 & 0xd is 1, so the title is re-read, and 0x1 & 0xe is 0, so
        // load-more is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelObsTextTitle = viewModel.getObsTextTitle();
                }
                // Registering even a null LiveData replaces what slot 0 watched, so an old model's
                // title stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelObsTextTitle);
                if (viewModelObsTextTitle != null) {
                    // getValue returns the current value, which is null until the LiveData has
                    // been set.
                    viewModelObsTextTitleGetValue = viewModelObsTextTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(1, viewModelLoadMore);
                if (viewModelLoadMore != null) {
                    viewModelLoadMoreGetValue = viewModelLoadMore.getValue();
                }
            }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.headerImage, callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean, from a missing model or an unset LiveData, into
            // false instead of throwing.
            this.storyList.setLoadMore(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadMoreGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each local stays null unless its bit is set, so every view is written only under the
            // same mask that filled its value.
            TextViewBindingAdapter.setText(this.titleText, viewModelObsTextTitleGetValue);
        }
    }
}
