/*
 * Binds a root LinearLayout, one plain view and an included card layout to an
 * ObservableViewHolder. One observed boolean flag decides whether collectionView is shown. The
 * holder itself is handed to the included binding, whose own pending work runs at the end of each
 * pass here. Invalidation, pending checks and lifecycle owner are all passed down to the include,
 * so both bindings stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.product.viewholder.ObservableViewHolder;
import resources.LayoutIds;

@SuppressWarnings("unchecked")
public class CollectionListBinding extends SimpleContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots, with the included card layout stored in slot 2 and placed inside the view
        // in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_card_collection_include"}, new int[]{2}, new int[]{LayoutIds.item_card_collection_include});
        sViewsWithIds = null;
    }

    /**
     * Binding of the included layout, passed in from slot 2 of the mapped views.
     */
    private final ProductDetailBinding itemCardInclude;
    private final android.view.View collectionView;
    /**
     * Bit 0x1 is the observed flag (id 0), 0x2 a new model, 0x4 full invalidation. It starts at -1
     * so the binding is pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    public CollectionListBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private CollectionListBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.itemCardInclude = (ProductDetailBinding) bindings[2];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.itemCardInclude);
        this.collectionView = (android.view.View) bindings[1];
        this.collectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemCardInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 0 is registered to getOriginalPriceFlag(); only fieldId 0 sets bit 0x1.
     */
    private boolean onChangeModelVisible(androidx.databinding.ObservableBoolean ModelVisible1,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 both rereads the flag and re-sends the holder to the include through setProduct.
     */
    public void setModel(ObservableViewHolder Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemCardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        itemCardInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableViewHolder model = this.viewModel;
        boolean modelGetOriginalPriceFlagGet = false;
        ObservableBoolean modelOriginalPriceFlag = null;
        int modelGetOriginalPriceFlagViewGONEViewVISIBLE = 0;
        // Mask 0x7 matches any change, so the flag is reread whenever anything is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
                // read model.getOriginalPriceFlag()
                modelOriginalPriceFlag = ((model != null) ? model.getOriginalPriceFlag() : null);
                updateRegistration(0, modelOriginalPriceFlag);
                // read model.getOriginalPriceFlag().get()
                modelGetOriginalPriceFlagGet = (modelOriginalPriceFlag != null) ? modelOriginalPriceFlag.get() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetOriginalPriceFlagGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.getOriginalPriceFlag().get() ? View.VISIBLE : View.GONE
                if (!modelGetOriginalPriceFlagGet) {
                    // The local starts at 0, which is View.VISIBLE, so only a false or missing
                    // flag needs an assignment. With no model, the view is GONE.
                    modelGetOriginalPriceFlagViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // Under 0x6 only: a change to the flag alone does not re-send the holder to the include.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemCardInclude.setProduct(model);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.collectionView.setVisibility(modelGetOriginalPriceFlagViewGONEViewVISIBLE);
        }
        // Runs the include's pending bindings right after this binding's own updates.
        executeBindingsOn(itemCardInclude);
    }
}
