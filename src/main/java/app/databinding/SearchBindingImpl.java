/*
 * Binds a search bar: a CustomEditText showing the view model's searchQuery, a clear button and a
 * cancel text. Two ClickHandler listeners, with source ids 1 and 2, report taps to
 * _internalCallbackOnClick, which calls onBack on the view model in both cases. The listeners and
 * the clear-icon option are set only on a full invalidate. The query text is refreshed whenever
 * the query LiveData, the view model or everything is dirty. Setters and the change callback only
 * set bits in mDirtyFlags, and executeBindings takes and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.search.SearchViewModel;
import com.prisario.kurashicom.ui.widgets.CustomEditText;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class SearchBindingImpl extends SearchBindingBase implements db.ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    // listeners
    private final android.view.View.OnClickListener callback2;
    /**
     * callback1 is attached to the clear button and callback2 to the cancel text in
     * executeBindings. Both are created once in the constructor.
     */
    private final android.view.View.OnClickListener callback1;


    /**
     * Replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views: the root at 0, the clear button at 1, the search input at 2 and the
        // cancel text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, which holds the searchQuery LiveData.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (CustomEditText) bindings[2]
            , (CustomTextView) bindings[3]
            );
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2  = new db.ClickHandler(this, 2);
        this.callback1  = new db.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so the next pass reads the new view model's query into
            // the input.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchQuery((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchQuery(androidx.lifecycle.LiveData SearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the view model once, so the null check and the call see the same
        // instance. With no view model a tap does nothing, and any other source id is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;




                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            case 1: {
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;




                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchQueryGetValue = null;
        LiveData<String> viewModelSearchQuery = null;
        SearchViewModel viewModel = this.viewModel;

        // 0x7 covers searchQuery, viewModel and invalidate all. If the view model or its LiveData
        // is null, the text value stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                // Moves the slot 0 observer to the current query LiveData, so changes to a
                // replaced view model's query no longer reach this view.
                updateLiveDataRegistration(0, viewModelSearchQuery);


                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
        }
        // These values never change, so they are applied only on a full invalidate, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            // The clear button gets callback1 (source id 1) and the cancel text gets callback2
            // (source id 2). Both taps end in onBack.
            app.display.BindingAdapters.setDebouncedClickListener(this.clearButton, callback1);
            this.searchInput.setShowIconClear(true);
            app.display.BindingAdapters.setDebouncedClickListener(this.cancelText, callback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // rebinding the same query does not reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchQuery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
