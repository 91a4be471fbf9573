/*
 * Binds a list container whose background colour and content visibility follow two
 * ObservableBoolean values of the view model; its included item layout receives the same model.
 * Changes to the included binding, to either boolean or to the model each set their own bit in
 * dirtyFlags. executeBindings snapshots those bits, recomputes only the values whose bits are set,
 * and then runs the included binding's own pending work. setLifecycleOwner, hasPendingBindings and
 * invalidateAll also reach into the included binding, which keeps the two in step.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.product.viewholder.ObservableViewHolder;

public class ItemListBinding5 extends ContentBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) includes item_list_include, and its binding lands in slot 2 of the
        // three-slot array.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"item_list_include"},
                new int[]{2},
                new int[]{R.layout.item_list_include});

        sViewsWithIds = null;
    }

    /**
     * The slot 1 view, whose visibility tracks isLoading.
     */
    private final View contentView;

    /**
     * Bits: 0x1 the included binding changed, 0x2 hasItems changed, 0x4 isLoading changed, 0x8 the
     * model was replaced, 0x10 a full invalidation. The initial -1 makes the first pass recompute
     * everything.
     */
    private long dirtyFlags = -1L;

    public ItemListBinding5(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(
                bindingComponent,
                root, 3, includedLayouts,
                sViewsWithIds
            )
        );
    }

    private ItemListBinding5(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Three observed fields: 0 is the included binding, 1 is hasItems and 2 is isLoading. Slot
        // 2 must hold an ArticleItemBinding and slot 0 a LinearLayout, or the cast throws
        // ClassCastException.
        super(
            bindingComponent,
            root, 3,
            (ArticleItemBinding) bindings[2],
            (LinearLayout) bindings[0]
        );
        // Links the included binding to this one, so its changes arrive through onFieldChange as
        // local field 0.
        setContainedBinding(this.header);
        this.layout.setTag(null);
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((ArticleItemBinding) object, fieldId);
            case 1:
                return onChangeHasItems((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData bound in the included layout observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableFound = true;
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) value);
        } else
            variableFound = false;

        return variableFound;
    }

    public void setViewModel(@Nullable ObservableViewHolder viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Id 6 matches the variable id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ObservableViewHolder model = this.mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsLoadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelHasItems = 0;

        // Mask 0x1e is every bit except 0x1, so a change reported only by the included binding
        // recomputes nothing here and reaches only executeBindingsOn below.
        if ((0x1eL & flags) != 0L) {
            // Mask 0x1a combines hasItems, model and invalidation. Slot 1 is re-registered on the
            // current model's hasItems, and a null model or field reads as false.
            if ((flags & 0x1aL) != 0L) {
                final ObservableBoolean modelHasItems = model != null ? model.getHasItems() : null;
                this.updateRegistration(
                    1,
                    modelHasItems
                );
                final boolean androidxDatabindingViewDataBindingSafeUnboxModelHasItems2 =
                    modelHasItems != null ? modelHasItems.get() : false;

                if ((flags & 0x1aL) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelHasItems2) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }

                // For example, hasItems true gives content_list_bg, while false or missing gives
                // empty_list_bg. The colour is read through the layout's resources.
                androidxDatabindingViewDataBindingSafeUnboxModelHasItems = androidxDatabindingViewDataBindingSafeUnboxModelHasItems2
                    ? ViewDataBinding.getColorFromResource(this.layout,
                    R.color.content_list_bg)
                    : ViewDataBinding.getColorFromResource(this.layout,
                        R.color.empty_list_bg);
            }

            // Mask 0x1c combines isLoading, model and invalidation. Slot 2 is re-registered the
            // same way.
            if ((flags & 0x1cL) != 0L) {
                final ObservableBoolean modelIsLoading = model != null ? model.isLoading() : null;
                this.updateRegistration(
                    2,
                    modelIsLoading
                );
                final boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLoading =
                    modelIsLoading != null ? modelIsLoading.get() : false;

                if ((flags & 0x1cL) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelIsLoading) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }

                // isLoading true shows contentView; false or missing sets it to GONE, so it also
                // takes no space.
                androidxDatabindingViewDataBindingSafeUnboxModelIsLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxModelIsLoading
                    ? View.VISIBLE : View.GONE;
            }
        }

        // Mask 0x18 passes the model on only when it was replaced or everything was invalidated,
        // not when a boolean changes.
        if ((flags & 0x18L) != 0L) {
            this.header.setViewModel(model);
        }

        if ((flags & 0x1aL) != 0L) {
            // The colour int is wrapped as a drawable before it is set as the background.
            ViewBindingAdapter
                .setBackground(this.layout,
                    Converters
                        .convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxModelHasItems));
        }

        if ((flags & 0x1cL) != 0L) {
            this.contentView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsLoadingViewVISIBLEViewGONE);
        }

        // This runs after header.setViewModel above, so the included binding binds the model that
        // was just passed to it.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also counts as pending for this binding.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The included binding is invalidated too, so its views are rewritten in the same pass.
        this.header.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludedLayout(ArticleItemBinding object, int fieldId) {
        // All three handlers follow one rule: only fieldId 0 sets their bit, and returning true
        // lets the framework schedule a rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeHasItems(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeIsLoading(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }
}
