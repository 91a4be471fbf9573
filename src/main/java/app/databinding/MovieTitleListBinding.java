/*
 * Binds a movie title list screen: a recycler view, an included header and an included empty-state
 * view, driven by three LiveData values of the view model. Setting the model marks it dirty and
 * schedules a rebind; executeBindings then registers the loading, title and load-more LiveData in
 * local slots 0, 3 and 4, so their later changes arrive in onFieldChange, set the matching bit and
 * trigger a new pass. Each pass recomputes only the values whose bits are dirty, writes them to
 * the recycler, header and empty state, then runs both includes' bindings. The click listener
 * built from this binding goes to the empty state, and _internalCallbackOnClick forwards clicks to
 * the view model's onBack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import db.ClickHandler;
import res.LayoutRes;

import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public class MovieTitleListBinding extends MovieTitleListBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout constraintRoot;
    private long dirtyFlags;

    static {
        // There are four slots: root 0, recycler 1, header include 2 and empty-state include 3;
        // both includes sit in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"header_product_list", "empty_view_in_list"}, new int[]{2, 3}, new int[]{LayoutRes.headerProductList, LayoutRes.emptyViewInList});
        sViewsWithIds = null;
    }

    public MovieTitleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MovieTitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, indexed as in onFieldChange: 0 loading LiveData, 1 header, 2
        // empty state, 3 title LiveData, 4 load-more LiveData.
        super(bindingComponent, root, 5
                , (CustomRecyclerView) bindings[1]
                , (EmptyViewBinding) bindings[3]
                , (ClickableTextBinding) bindings[2]
        );
        dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.emptyState);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask in executeBindings; both
                // includes are invalidated along with it.
                dirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeHeaderProductList((ClickableTextBinding) object, fieldId);
            case 2 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the LiveData from getLoading; its changes set 0x1, which feeds the header
     * visibility.
     */
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 from the header counts; it sets 0x2, which no mask in executeBindings reads.
     */
    private boolean onChangeHeaderProductList(ClickableTextBinding HeaderProductList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the title LiveData; 0x8 leads to the empty state's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the load-more LiveData; 0x10 leads to the recycler's load-more state.
     */
    private boolean onChangeViewModelLoadMore(androidx.lifecycle.LiveData ViewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MovieTitleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same object; only one listener
        // exists, so sourceId is not read.
        BaseViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.onBack();
        }
    }

    public void setViewModel(MovieTitleListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new model and is in every mask below, so all three LiveData are
            // re-registered and reread.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        MovieTitleListViewModel viewModel1 = viewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadMoreJavaLangBoolean = false;
        String viewModelTitle = null;

        // 0x79 is the union 0x1|0x8|0x10|0x20|0x40; when none of these is set, no LiveData is
        // read.
        if ((dirtyFlagsLocal & 0x79L) != 0) {


            // 0x61 is 0x1|0x20|0x40: a loading change, a new model or a full rebind.
            if ((dirtyFlagsLocal & 0x61L) != 0) {
                    LiveData<Boolean> viewModelLoading = (viewModel1 != null) ? viewModel1.getLoading() : null;
                    // Registration moves observation to the current model's LiveData; a null model
                    // registers null.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // safeUnbox turns a null or unset value into false.
                    boolean viewModelLoadingJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);

                if((dirtyFlagsLocal & 0x61L) != 0) {
                    if(viewModelLoadingJavaLangObjectNull) {
                            dirtyFlagsLocal |= 0x100L;
                    }
                    else {
                            dirtyFlagsLocal |= 0x80L;
                    }
                }


                    // For example, loading true shows the header, while false or null hides it
                    // with GONE.
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // 0x68 is 0x8|0x20|0x40; the title stays null when the model or its value is missing,
            // and that null is passed to the empty state.
            if ((dirtyFlagsLocal & 0x68L) != 0) {


                    LiveData<String> viewModelObsTextTitle = (viewModel1 != null) ? viewModel1.getObsTextTitle() : null;
                    updateLiveDataRegistration(3, viewModelObsTextTitle);


                    viewModelTitle = (viewModelObsTextTitle != null) ? viewModelObsTextTitle.getValue() : null;
            }
            // 0x70 is 0x10|0x20|0x40; a null model or value yields false.
            if ((dirtyFlagsLocal & 0x70L) != 0) {


                    LiveData<Boolean> viewModelLoadMore = (viewModel1 != null) ? viewModel1.isLoadMore() : null;
                    updateLiveDataRegistration(4, viewModelLoadMore);


                    viewModelLoadMoreJavaLangBoolean = ViewDataBinding.safeUnbox(viewModelLoadMore != null ? viewModelLoadMore.getValue() : null);
            }
        }
        if ((dirtyFlagsLocal & 0x70L) != 0) {
            this.recyclerView.setLoadMore(viewModelLoadMoreJavaLangBoolean);
        }
        if ((dirtyFlagsLocal & 0x61L) != 0) {
            this.headerLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The listener is set only on a full rebind, because it reads viewModel at click time.
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            this.emptyState.setClickListener(clickListener);
        }
        if ((dirtyFlagsLocal & 0x68L) != 0) {
            this.emptyState.setText(viewModelTitle);
        }
        // Both includes run their own pending bindings after this binding's writes.
        executeBindingsOn(emptyState);
        executeBindingsOn(headerLayout);
    }
}
