/*
 * Binds an ObservableViewHolder to a root LinearLayout whose background follows one boolean, and
 * passes the same model to an included item_movie binding held as includedNav. Invalidation, the
 * lifecycle owner and pending-binding checks are forwarded to includedNav, and its bindings run at
 * the end of each pass. In mDirtyFlags, 0x1 stands for the ratingVisible observable, 0x2 for a
 * change reported by the included binding, 0x4 for a new model and 0x8 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.product.viewholder.ObservableViewHolder;
import res.ColorRes;
import res.LayoutRes;

public class MovieListBinding extends NavigationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots. The root at index 0 contains the item_movie include, which
        // mapBindings places at index 1 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_movie"},
            new int[] {1},
            new int[] {LayoutRes.item_movie});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts as pending here; that check runs
        // outside the lock.
        if (includedNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ObservableViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xc, so a new model re-reads ratingVisible and is also passed
            // to includedNav.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public MovieListBinding(DataBindingComponent bindingComponent, View root)  {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MovieListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local ids: 0 for ratingVisible and 1 for the included binding.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ProductItemBinding5) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registers includedNav as contained in this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.includedNav);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingBackgroundColor = 0;
        ObservableViewHolder viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;
        // 0xd is bits 0x1, 0x4 and 0x8. Example: ratingVisible becomes true, so dirtyFlags is 0x1
        // and the color is background_active, while setItem is skipped because 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingVisible
                        viewModelIsLoading = viewModel.getRatingVisible();
                    }
                    updateRegistration(0, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    viewModelIsLoadingBackgroundColor = getColorFromResource(rootLayout, viewModelIsLoadingGet ? ColorRes.background_active : ColorRes.background);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelIsLoadingBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The model is passed on only when it is new or on full invalidation; a change to
            // ratingVisible alone does not re-send it.
            this.includedNav.setItem(viewModel);
        }
        // Runs every time so that includedNav's pending bindings execute within this pass. Bit 0x2
        // matches no mask above, so a change from the included binding is handled only here.
        executeBindingsOn(includedNav);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes every full pass rebind both layouts.
        includedNav.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so both bindings share it.
        includedNav.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeMovieItemBinding(((ProductItemBinding5) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovieItemBinding(ProductItemBinding5 MovieItemBinding, int fieldId) {
        if (fieldId == 0) {
            // Sets 0x2, which only triggers a rebind; the work happens in executeBindingsOn.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
