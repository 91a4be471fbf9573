/*
 * Binds a LinearLayout root that includes one child layout, handing an ObservableViewHolder model
 * down to that child's binding. setItemModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits. It pushes the model into
 * headerBinding only when the model bit or the invalidate bit is set, then lets the child run its
 * own pending bindings. A change reported by the included binding sets a separate bit, which keeps
 * hasPendingBindings true without repushing the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;

import res.LayoutIds;

public class CarouselContainerBinding extends ScreenWithHeaderBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"item_carousel_include"},
                new int[] {1},
                new int[] {LayoutIds.item_carousel_include});
        sViewsWithIds = null;
    }

    public CarouselContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarouselContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; onFieldChange handles only local field
        // id 0, the included binding.
        super(bindingComponent, root, 1
            , (ProductBindingBase) bindings[1]
            , (LinearLayout) bindings[0]
            );
        setContainedBinding(this.headerBinding);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping earlier bits. That is enough because 0x4
                // & 0x6 is nonzero, so the model is pushed again on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the view model variable
        if (6 == variableId) {
            setItemModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(ObservableViewHolder ItemModel) {
        this.viewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselInclude((ProductBindingBase) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeCarouselInclude(ProductBindingBase CarouselInclude, int fieldId) {
        // Only whole-object changes, where field id is 0, mark the binding dirty; any other field
        // id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // this pass stays for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableViewHolder itemModel = this.viewModel;

        // For example, after setItemModel dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the
        // model is pushed. If only the include changed, dirtyFlags is 0x1, 0x1 & 0x6 is 0, and
        // only the child's own pass runs.
        if ((dirtyFlags & 0x6L) != 0) {

                    this.headerBinding.setViewModel(itemModel);
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
