/*
 * Binds a menu row to an ObservableViewHolder. Four ObservableBooleans from the model set the
 * visibility of three plain views and choose the container's background colour, and the model is
 * also handed to an included item_menu_include binding. Observable changes, setMenuModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes those bits,
 * updates the matching views, then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also forwarded to the included binding, so parent
 * and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.product.viewholder.ObservableViewHolder;

public class ItemMenuBinding extends ItemHomeListShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Layout index 0 includes item_menu_include. Its binding is placed at array index 4 and
        // becomes the base class's included binding.
        includes.setIncludes(0, new String[]{"item_menu_include"},
                new int[]{4},
                new int[]{app.R.layout.item_menu_include});
        sViewsWithIds = null;
    }
    @NonNull
    private final View firstView;
    @NonNull
    private final View secondView;
    @NonNull
    private final View thirdView;
    /**
     * Bits: 0x1 icon visible, 0x2 menu visible, 0x4 included binding, 0x8 enabled and 0x10 title
     * visible (local field ids 0 to 4), 0x20 the model variable, 0x40 a full rebind. Starting at
     * -1 keeps everything dirty until invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemMenuBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, includes, sViewsWithIds));
    }
    private ItemMenuBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Index 0 is the root LinearLayout passed to the base class. Indexes 1 to 3 are the three
        // views whose visibility is set here.
        super(bindings, root, 5
            , (app.databinding.ProductInfoBindingBase) bindingComponent[4]
            , (LinearLayout) bindingComponent[0]
            );
        // Registers the included binding as a child of this one. executeBindings then runs it
        // through executeBindingsOn.
        setContainedBinding(this.includedMenu);
        this.menuContainer.setTag(null);
        this.firstView = (View) bindingComponent[1];
        this.firstView.setTag(null);
        this.secondView = (View) bindingComponent[2];
        this.secondView.setTag(null);
        this.thirdView = (View) bindingComponent[3];
        this.thirdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout's views.
        includedMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since that work is executed
        // from this binding's executeBindings.
        if (includedMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 2 :
                // Slot 2 is the included binding itself. Its change sets only 0x4, which none of
                // the masks below contain, so it leads only to the child being run at the end.
                return onChangeMenuItem((app.databinding.ProductInfoBindingBase) object, fieldId);
            case 1 :
                return onChangeMenuVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMenuTitle((ObservableBoolean) object, fieldId);
            case 0 :
                return onChangeMenuIcon((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMenuEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the others below mark their bit only for BR._all notifications and return
     * true, so a rebind is scheduled. Other field ids return false.
     */
    private boolean onChangeMenuItem(app.databinding.ProductInfoBindingBase ProductInfoBindingBase, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuVisible(ObservableBoolean MenuVisible, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuEnabled(ObservableBoolean MenuEnabled, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuIcon(ObservableBoolean MenuIcon, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTitle(ObservableBoolean MenuTitle, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        includedMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Other ids return false and change nothing.
        if (6 == variableId) {
            setMenuModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuModel(@Nullable ObservableViewHolder MenuModel) {
        this.menuModel = MenuModel;
        synchronized(this) {
            // 0x20 overlaps the 0x60 mask, so the next pass also pushes the new model into the
            // included binding.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a notification arriving mid-pass sets bits
        // for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorMenuSale = 0;
        ObservableViewHolder menuModel = this.menuModel;
        int menuIconViewVisibleGone = 0;
        int menuVisibleViewVisibleGone = 0;
        int menuTitleViewVisibleGone = 0;

        // 0x7b is every source bit except 0x4, so a change in the included binding alone reads no
        // model values.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean menuIcon = null;
                if (menuModel != null) {
                    menuIcon = menuModel.getMenuIconVisible();
                }
                // Moves the slot-0 observer onto the current model's ObservableBoolean, or clears
                // it when the model is null. A null observable reads as false, which hides
                // thirdView.
                updateRegistration(0, menuIcon);
                boolean menuIconVisible = false;
                if (menuIcon != null) {
                    menuIconVisible = menuIcon.get();
                }
                if((dirtyFlags& 0x61L) != 0) {
                    if(menuIconVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                menuIconViewVisibleGone = (menuIconVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean menuVisible = null;
                if (menuModel != null) {
                    menuVisible = menuModel.getMenuVisible();
                }
                updateRegistration(1, menuVisible);
                boolean menuVisibleValue = false;
                if (menuVisible != null) {
                    menuVisibleValue = menuVisible.get();
                }
                if((dirtyFlags& 0x62L) != 0) {
                    if(menuVisibleValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                menuVisibleViewVisibleGone = (menuVisibleValue) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean menuEnabledBoolean = null;
                if (menuModel != null) {
                    menuEnabledBoolean = menuModel.getMenuEnabled();
                }
                updateRegistration(3, menuEnabledBoolean);
                boolean menuEnabled = false;
                if (menuEnabledBoolean != null) {
                    menuEnabled = menuEnabledBoolean.get();
                }
                if((dirtyFlags& 0x68L) != 0) {
                    if(menuEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: enabled=true gives color_seasonal, and false (including a null model)
                // gives color_menu_sale. Both colours are resolved against menuContainer.
                colorMenuSale = (menuEnabled) ? (getColorFromResource(menuContainer, app.R.color.color_seasonal)) : (getColorFromResource(menuContainer, app.R.color.color_menu_sale));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean menuTitle = null;
                if (menuModel != null) {
                    menuTitle = menuModel.getMenuTitleVisible();
                }
                updateRegistration(4, menuTitle);
                boolean menuTitleVisible = false;
                if (menuTitle != null) {
                    menuTitleVisible = menuTitle.get();
                }
                if((dirtyFlags& 0x70L) != 0) {
                    if(menuTitleVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                menuTitleViewVisibleGone = (menuTitleVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs only on a model change or a full rebind. The included binding handles its own
            // values from there.
            this.includedMenu.setViewModel(menuModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The colour int is wrapped in a drawable so that it can be set as the background.
            ViewBindingAdapter.setBackground(this.menuContainer, Converters.convertColorToDrawable(colorMenuSale));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.firstView.setVisibility(menuTitleViewVisibleGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.secondView.setVisibility(menuVisibleViewVisibleGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.thirdView.setVisibility(menuIconViewVisibleGone);
        }
        // Always runs last, after this binding's views are updated, so the included binding's
        // pending work is done in the same pass.
        executeBindingsOn(includedMenu);
    }
}
