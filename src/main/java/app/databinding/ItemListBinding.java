/*
 * Keeps a list row's background colour and its included row in step with an ObservableViewHolder.
 * Setting the model marks it dirty and schedules a rebind; executeBindings then re-registers the
 * model's ObservableBoolean, so later changes to that boolean come back through onFieldChange and
 * trigger another pass. Each pass picks the accent or text colour from the boolean and hands the
 * model to the include, whose own bindings run right after.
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


/**
 * Binds an ObservableViewHolder under variable id 6. The root background follows the model's
 * ObservableBoolean, and the model is passed on to the include. Dirty bits: 0x1 include, 0x2
 * observable, 0x4 view model, 0x8 full rebind.
 */
public class ItemListBinding extends ItemSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // There are two slots: the root at 0 holds the include at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_list_include"}, new int[]{1}, new int[]{LayoutRes.itemListInclude});
        sViewsWithIds = null;
    }

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the include and 1 for the model's ObservableBoolean,
        // which executeBindings registers.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ArticleItemBinding) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; it is in both masks used by executeBindings, so
                // everything is rebound.
                dirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwnerOwnerLifecycle) {
        super.setLifecycleOwner(lifecycleOwnerOwnerLifecycle);
        includedLayout.setLifecycleOwner(lifecycleOwnerOwnerLifecycle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListInclude((ArticleItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemListInclude(ArticleItemBinding ItemListInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks the row dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelObservable(ObservableBoolean ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            // Copying and clearing under the lock lets a change during the pass schedule a fresh
            // one.
            dirtyFlags = 0;
        }
        ObservableViewHolder viewModel1 = viewModel;
        int rootLayoutAndroidColorColorTextRootLayoutAndroidColorColorAccent = 0;
        boolean viewModelObservable1 = false;

        // 0xe is 0x2|0x4|0x8, so a boolean change, a new model or a full rebind each recompute the
        // colour.
        if ((dirtyFlagsLocal & 0xeL) != 0) {


                ObservableBoolean viewModelObservable = (viewModel1 != null) ? viewModel1.getObservable() : null;
                // Registering on each pass moves the listener to the current model's boolean; with
                // a null model, null is registered and the boolean stays false.
                updateRegistration(1, viewModelObservable);


                if (viewModelObservable != null) {
                    viewModelObservable1 = viewModelObservable.get();
                }

            if((dirtyFlagsLocal & 0xeL) != 0) {
                if(viewModelObservable1) {
                        dirtyFlagsLocal |= 0x20L;
                }
                else {
                        dirtyFlagsLocal |= 0x10L;
                }
            }


                // For example, a true boolean picks colorAccent, while false or a missing model
                // picks colorText, resolved against the root view.
                rootLayoutAndroidColorColorTextRootLayoutAndroidColorColorAccent = getColorFromResource(rootLayout, viewModelObservable1 ? ColorRes.colorAccent : ColorRes.colorText);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {
            // The colour is wrapped as a drawable and set as the root background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorColorTextRootLayoutAndroidColorColorAccent));
        }
        // 0xc is 0x4|0x8, so the include gets the model only when the model is replaced or on a
        // full rebind, not when the boolean flips.
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            this.includedLayout.setViewModel(viewModel1);
        }
        // The include runs its own pending bindings after it receives the model.
        executeBindingsOn(includedLayout);
    }
}
