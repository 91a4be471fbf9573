/*
 * Binds the home screen: a HeaderBinding include and a CustomRecyclerView, driven by a
 * HomeViewModel. The header's click listener is a ClickHandler that reports back to
 * _internalCallbackOnClick, which forwards to the view model's headerNavDrawerClick. Setters and
 * change callbacks only set bits in mDirtyFlags. executeBindings clears those bits, updates the
 * list's load-more flag from isLoadMore, attaches the listener on a full invalidate, and then runs
 * the header's own pending bindings. The header shares this binding's lifecycle owner,
 * invalidation and pending-state check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.home.HomeViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import db.ClickHandler;

public class HomeBindingImpl extends HomeBindingBase implements ClickHandler.ClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header layout is included inside the root (index 0), and its binding is stored at
        // index 2. The array of 3 covers the root, the list and the header.
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {2},
            new int[] {resources.LayoutIds.headerLayout});
    }
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    // listeners
    private final android.view.View.OnClickListener callback;


    /**
     * Replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 is the header binding and slot 1 the isLoadMore LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (HeaderBinding) bindings[2]
            , (CustomRecyclerView) bindings[1]
            );
        // Registers the header as a child binding so that its changes reach onFieldChange through
        // slot 0.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback  = new ClickHandler(this, 1);
        // Runs after callback is built, so the first pass attaches a non-null listener to the
        // header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so its bindings are redone along with this one.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it at
        // the end of every pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData bound inside the header is observed against the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((HeaderBinding) object, fieldId);
            case 1 :
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(HeaderBinding headerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(androidx.lifecycle.LiveData LoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // instance. With no view model the click does nothing. sourceId is not checked because
        // this binding creates only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.headerNavDrawerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadMoreGetValue = false;
        BaseLoadMoreRefreshViewModel viewModel = this.viewModel;

        // 0xe covers loadMore (0x2), viewModel (0x4) and invalidate all (0x8). A header change
        // (0x1) alone skips this block and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelIsLoadMore = null;

                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(1, viewModelIsLoadMore);

                // read viewModel.isLoadMore.getValue(), a missing value counts as false
                loadMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
        }
        // The listener field is final, so it is attached only on a full invalidate, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerBinding.setClickListener(callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.recyclerView.setLoadMore(loadMoreGetValue);
        }
        // Runs after this binding's own views, so the header is brought up to date in the same
        // pass.
        executeBindingsOn(headerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): loadMore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
