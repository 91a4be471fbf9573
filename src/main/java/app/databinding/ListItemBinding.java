/*
 * Binds a list row to five LiveData values on its item: a title string, an empty flag, a search
 * query, a background drawable and an error flag. It also adds a debounced click that dispatches
 * the item's selected item. Setting the item, or a change in any value, sets a dirty bit.
 * executeBindings snapshots the bits, re-registers each LiveData that may have changed and updates
 * only the views whose mask is hit. Bits 0x1 to 0x10 belong to observed slots 0 to 4, 0x20 to the
 * item and 0x40 to a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import db.ClickHandler;
import app.display.BindingAdapters;

public class ListItemBinding extends AbstractItemSectionBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Local field count 5 matches the five LiveData registrations, 0 to 4, in executeBindings.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask used in executeBindings, so a full invalidation refreshes
            // all views and reattaches the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled; other ids return false and leave the row untouched.
        if (6 == variableId) {
            setItem((app.product.viewholder.LiveDataViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable app.product.viewholder.LiveDataViewHolder item) {

        this.mViewModel = item;
        synchronized (this) {
            // Bit 0x20 is in each LiveData mask but not in 0x40. A new item therefore re-reads all
            // values without reattaching the click listener.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registrations in executeBindings: 0 is titleLive, 1
        // emptyLive, 2 searchQuery, 3 countLive and 4 errorLive.
        switch (localFieldId) {
            case 0:
                return onChangeImageData(
                        (androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeTitleData(
                        (androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeSubtitleData(
                        (androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeVisibilityData(
                        (androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeLoadingData(
                        (androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observed value
    private boolean onChangeImageData(
            androidx.lifecycle.LiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 reaches only mask 0x61, so only the title text is rebound.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleData(
            androidx.lifecycle.LiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 reaches only mask 0x62, which covers dividerView's visibility.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitleData(
            androidx.lifecycle.LiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 reaches only mask 0x64, which covers the icon's visibility and
                    // image.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibilityData(
            androidx.lifecycle.LiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 reaches only mask 0x68, which covers the container background.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingData(
            androidx.lifecycle.LiveData mLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 reaches only mask 0x70, which covers the divider's visibility.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so values that change during the pass set new
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the pass and its registrations use one item even if setItem runs
        // meanwhile.
        app.product.viewholder.LiveDataViewHolder item = mViewModel;
        androidx.lifecycle.LiveData mLiveDataTitleText = null;
        androidx.lifecycle.LiveData mLiveDataEmptyState = null;
        java.lang.Boolean viewModelEmptyState = null;
        boolean emptyState = false;
        androidx.lifecycle.LiveData<String> mLiveDataQuery = null;
        java.lang.String emptyStateTitleTextString = null;
        java.lang.String query = null;
        boolean emptyState1 = false;
        int emptyStateViewDividerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData mLiveDataCount = null;
        int emptyStateIconViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData mLiveDataErrorState = null;
        android.graphics.drawable.Drawable count = null;
        java.lang.Boolean viewModelErrorState = null;
        boolean errorState = false;
        int errorStateDividerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (item != null) {
                        // read item.titleLive
                        mLiveDataTitleText = item.getTitleLive();
                    }
                    // Moves observation of slot 0 to the current item's LiveData. Changes are
                    // delivered only while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, mLiveDataTitleText);


                if (mLiveDataTitleText != null) {
                    // read item.titleLive.getValue()
                    emptyStateTitleTextString = (java.lang.String) mLiveDataTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (item != null) {
                        // read item.emptyLive
                        mLiveDataEmptyState = item.getEmptyLive();
                    }
                    updateLiveDataRegistration(1, mLiveDataEmptyState);


                if (mLiveDataEmptyState != null) {
                    // read item.emptyLive.getValue()
                    viewModelEmptyState = (java.lang.Boolean) mLiveDataEmptyState.getValue();
                }


                // safeUnbox turns a missing or null Boolean into false, so with no value yet
                // dividerView is GONE.
                emptyState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyState);
            if((dirtyFlags & 0x62L) != 0) {
                if(emptyState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read emptyState ? View.VISIBLE : View.GONE
                emptyStateViewDividerViewVISIBLEViewGONE = ((emptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (item != null) {
                        // read item.searchQuery
                        mLiveDataQuery = item.getSearchQuery();
                    }
                    updateLiveDataRegistration(2, mLiveDataQuery);


                // A null query, like an empty one, makes isEmpty true below and hides the icon; a
                // query such as "abc" shows it.
                if (mLiveDataQuery != null) {
                    // read item.searchQuery.getValue()
                    query = mLiveDataQuery.getValue();
                }


                // read TextUtils.isEmpty(item.searchQuery.getValue())
                emptyState1 = android.text.TextUtils.isEmpty(query);
            if((dirtyFlags & 0x64L) != 0) {
                if(emptyState1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(item.searchQuery.getValue()) ? View.GONE : View.VISIBLE
                emptyStateIconViewVISIBLEViewGONE = ((emptyState1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (item != null) {
                        // read item.countLive
                        mLiveDataCount = item.getCountLive();
                    }
                    updateLiveDataRegistration(3, mLiveDataCount);


                // The value is cast to Drawable and becomes the container background; a null value
                // is passed on to setBackground unchanged.
                if (mLiveDataCount != null) {
                    // read item.countLive.getValue()
                    count = (android.graphics.drawable.Drawable) mLiveDataCount.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (item != null) {
                        // read item.errorLive
                        mLiveDataErrorState = item.getErrorLive();
                    }
                    updateLiveDataRegistration(4, mLiveDataErrorState);


                if (mLiveDataErrorState != null) {
                    // read item.errorLive.getValue()
                    viewModelErrorState = (java.lang.Boolean) mLiveDataErrorState.getValue();
                }


                // A null error value unboxes to false, which hides the divider.
                errorState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorState);
            if((dirtyFlags & 0x70L) != 0) {
                if(errorState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read errorState ? View.VISIBLE : View.GONE
                errorStateDividerViewVISIBLEViewGONE = ((errorState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            this.icon.setVisibility(emptyStateIconViewVISIBLEViewGONE);
            // The query string is passed to loadImage together with fixed false and zero options
            // whenever the query or the item changes.
            BindingAdapters.loadImage(this.icon, query, null, false, false, false, false, false, 0.0f, 0.0f, 0.0f, false, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.dividerView.setVisibility(emptyStateViewDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setBackground(this.container, count);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener reads the item at click time, so it needs no reattaching when the item
            // changes.
            BindingAdapters.setDebouncedClickListener(this.container, this.clickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, emptyStateTitleTextString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.divider.setVisibility(errorStateDividerViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.product.viewholder.LiveDataViewHolder viewModel = mViewModel;

        boolean viewModelNotNull = false;

        // A click with no item set does nothing. Otherwise the item and its selected item are both
        // read at click time.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            viewModel.dispatchClick(viewModel.getSelectedItem());
        }
    }
}
