/*
 * Binds a feature detail layout to a FeatureDetailViewModel. The title text follows the view
 * model's obsTextTitle LiveData, the recycler's load-more state follows isLoadMore, and a click on
 * the back image calls onBack. Each input has its own dirty bit. setViewModel and LiveData
 * notifications set those bits. executeBindings snapshots and clears them, re-reads and
 * re-observes only the affected LiveData, then writes the views. The click listener is a
 * ClickHandler built once in the constructor that routes into _internalCallbackOnClick, and it is
 * attached only on a full-invalidation pass.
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
import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;

public class FragmentFeatureDetailBinding2 extends FragmentFeatureDetailBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // featureDetailView has no expressions; it is only fetched by id into slot 4, the last of
        // the five slots passed to mapBindings.
        sViewsWithIds.put(res.IdRes.featureDetailView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    // variables
    private final View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentFeatureDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFeatureDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields: title as local field 0 and loadMore as
        // 1.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (CustomRecyclerView) bindings[3]
            , (CustomTextView) bindings[2]
            , (View) bindings[4]
            );
        this.backImage.setTag(null);
        // The root layout is kept privately because the base class receives only slots 1 to 4.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // Must follow creation of callback, since the first pass attaches it to the back image.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flags count; it has no nested bindings to consult.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask used (0xf, 0xd, 0xe and 0x8), so the next pass refreshes the
            // title, the load-more state and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled; other ids return false so the caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((FeatureDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeatureDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read and
            // re-observe both of its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelObsTextTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelObsTextTitle(androidx.lifecycle.LiveData ModelObsTextTitle, int fieldId) {
        // Sets 0x1, which is in 0xd but not 0xe, so only the title is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadMore(androidx.lifecycle.LiveData ModelLoadMore, int fieldId) {
        // Sets 0x2, which is in 0xe but not 0xd, so only the recycler's load-more state is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The only click source uses id 1, so sourceId is not checked; the view model is read once
     * into a local, and a null view model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FeatureDetailViewModel viewModel = this.mViewModel;
        // viewModel.loadMore
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadMore = null;
        // viewModel.obsTextTitle
        androidx.lifecycle.LiveData<java.lang.String> viewModelObsTextTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.loadMore.getValue()
        java.lang.Boolean viewModelLoadMoreGetValue = null;
        // viewModel.loadMore != null
        boolean viewModelLoadMoreJavaLangObjectNull = false;
        // viewModel.obsTextTitle.getValue()
        java.lang.String viewModelObsTextTitleGetValue = null;
        // viewModel.obsTextTitle != null
        boolean viewModelObsTextTitleJavaLangObjectNull = false;



        // 0xf is any of the four bits; the null check on the view model is computed once for both
        // branches below.
        if ((dirtyFlags & 0xfL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0xd covers title (0x1), view model (0x4) and full (0x8); e.g. a new title value
            // gives 0x1, which passes here but fails 0xe, so loadMore is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelObsTextTitle = viewModel.getObsTextTitle();
                }
                // Runs even when the LiveData is null, so slot 0 then observes nothing instead of
                // an old view model's LiveData.
                updateLiveDataRegistration(0, viewModelObsTextTitle);

                viewModelObsTextTitleJavaLangObjectNull = (viewModelObsTextTitle) != (null);
                if (viewModelObsTextTitleJavaLangObjectNull) {
                    // getValue may still be null, and that null title is passed to setText below.
                    viewModelObsTextTitleGetValue = viewModelObsTextTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelLoadMore = viewModel.isLoadMore();
                }
                // Same registration step for slot 1, the loadMore LiveData.
                updateLiveDataRegistration(1, viewModelLoadMore);

                viewModelLoadMoreJavaLangObjectNull = (viewModelLoadMore) != (null);
                if (viewModelLoadMoreJavaLangObjectNull) {
                    viewModelLoadMoreGetValue = viewModelLoadMore.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the 0x8 bit, so the listener is set on full invalidation and not on
            // view model or LiveData changes.
            BindingAdapters.setDebouncedClickListener(this.backImage, (android.view.View.OnClickListener)callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox maps a null Boolean to false, so no view model, no LiveData or no value
            // yet all mean load-more off.
            this.recyclerView.setLoadMore(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadMoreGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelObsTextTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obsTextTitle
        flag 1 (0x2L): viewModel.loadMore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
