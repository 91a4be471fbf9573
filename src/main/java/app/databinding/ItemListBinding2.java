/*
 * Binds a container layout with an included header layout. The container's background switches
 * between colorActive and colorInactive from the view model's getRatingVisible flag, and the view
 * model is passed down to the header binding. Pending work is kept as bits in dirtyFlags.
 * executeBindings reads and clears them, updates the background and header as needed, then always
 * runs the header's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach the header as well.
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

public class ItemListBinding2 extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // One include slot is declared at root index 0: the item_list_include layout fills binding
        // index 1, which the constructor casts to ArticleItemBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"item_list_include"}, new int[]{1}, new int[]{LayoutRes.itemListInclude});
        VIEWS_WITH_IDS = null;
    }

    /**
     * Bits: 0x2 marks a change to the getRatingVisible flag registered in slot 1, 0x4 a new view
     * model and 0x8 a full invalidateAll.
     */
    private long dirtyFlags = ~0L;

    public ItemListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
                , (LinearLayout) bindings[0]
                , (ArticleItemBinding) bindings[1]
        );
        this.container.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is routed
        // through this binding.
        this.setContainedBinding(header);
        this.setRootTag(view);
        invalidateAll();
    }

    // field id 0 stands for a change of the whole observed object
    private boolean onChangeItemList(ArticleItemBinding ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadState(ObservableBoolean LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemList((ArticleItemBinding) object, fieldId);
            case 1:
                return onChangeLoadState((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the header the same owner as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    // variable id 6 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ObservableViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Executes the data binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder mViewModel = this.mViewModel;
        ObservableBoolean RatingVisible = null;

        boolean LinearLayout2boolean = false;
        int containerandroidgetColorRatingVisiblegetvalueColorRescolorActiveColorRescolorInactive = 0;

        // 0xe covers the rating flag, a new view model and invalidateAll. Example: the flag
        // becomes true and sets 0x2; the mask matches, so the background is recomputed as
        // colorActive, while 0x2 & 0xc is 0 and the header keeps its view model.
        if ((dirtyFlags & 0xe) != 0) {

            if (mViewModel != null) {
                RatingVisible = mViewModel.getRatingVisible();
            }
            this.updateRegistration(1, RatingVisible);

            // A null view model or flag counts as false, so the container falls back to
            // colorInactive.
            LinearLayout2boolean = RatingVisible != null ? RatingVisible.get() : false;
            if ((dirtyFlags & 0xe) != 0) {
                dirtyFlags |= LinearLayout2boolean ? 0x20 : 0x10;
            }

            containerandroidgetColorRatingVisiblegetvalueColorRescolorActiveColorRescolorInactive = ViewDataBinding.getColorFromResource(this.container, (LinearLayout2boolean) ? ColorRes.colorActive : ColorRes.colorInactive);
            if ((dirtyFlags & 0xe) != 0) {
                ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerandroidgetColorRatingVisiblegetvalueColorRescolorActiveColorRescolorInactive));
            }
        }
        if ((dirtyFlags & 0xc) != 0) {
            // 0xc fires only on setViewModel or invalidateAll, so the header gets the view model
            // only when it changes.
            this.header.setViewModel(mViewModel);
        }
        // Runs unconditionally, so pending header changes are flushed in the same pass even when
        // no bit here is set.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Header work counts as pending here too.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x8;
        }
        // Invalidating the header too makes the full rebind reach both layouts.
        this.header.invalidateAll();
        requestRebind();
    }
}
