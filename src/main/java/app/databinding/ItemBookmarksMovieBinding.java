/*
 * Wraps the included card binding, so the bookmarks list sets one view model and this binding
 * passes it down. setViewModel marks 0x2 and schedules a rebind that hands the model to the
 * include, a change reported by the include marks 0x1, and invalidateAll resets both bindings.
 * executeBindings always ends by running the include's pending bindings, so one pass updates the
 * whole row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;
import res.LayoutIds;

/**
 * A bookmarked movie row (item_bookmarks_movie): the included item_card_include layout, to which
 * the view model is forwarded. Bit 0x1 means the included binding changed, 0x2 the view model and
 * 0x4 a full invalidation.
 */
public class ItemBookmarksMovieBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root container at 0 and the included layout at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // setIncludes(0, ...) says the include sits inside the view at index 0, and its binding is
        // built from the item_card_include layout id.
        sIncludes.setIncludes(0,
                new String[]{"item_card_include"},
                new int[]{1}, new int[]{LayoutIds.ITEM_CARD_INCLUDE});
        // No view is found by id alone.
        sViewsWithIds = null;
    }

    @NonNull
    public final ArticleItemBinding4 itemView;
    @NonNull
    public final LinearLayout container;

    protected ObservableViewHolder mViewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public ItemBookmarksMovieBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBookmarksMovieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, localFieldId 0, which onFieldChange treats as the included binding.
        super(bindingComponent, root, 1);
        this.itemView = (ArticleItemBinding4) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Lets the included binding route its rebind requests through this one.
        setContainedBinding(this.itemView);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBookmarksMovieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookmarksMovieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ItemBookmarksMovieBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_BOOKMARKS_MOVIE,
                root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its views are rebuilt in the same pass through
        // executeBindingsOn.
        itemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        return itemView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is taken; any other id returns false, and a value of another type fails the
        // cast.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ObservableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners of variable 6 are told before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, since LiveData that a binding uses is observed only
        // once an owner is set.
        itemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemView((ArticleItemBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemView(ArticleItemBinding4 itemView, int fieldId) {
        // Only field id 0 marks the include as changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change made during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once and passed down unchanged, null included, whenever its bits are
        // set.
        ObservableViewHolder viewModel = mViewModel;

        // The view model is passed down on 0x2 or 0x4; a change reported by the include alone
        // does not resend it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemView.setViewModel(viewModel);
        }
        // This runs even when no bit was set here, so work the include scheduled on its own is
        // carried out as part of this row.
        executeBindingsOn(itemView);
    }
}
