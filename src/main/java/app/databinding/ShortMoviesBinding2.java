/*
 * Concrete binding for the short movies popup. It maps the root layout, a title view and a list,
 * and accepts a view model through setVariable. It observes no fields and executeBindings only
 * clears the pending flags, so no view content is set from data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel;

import resources.ViewIds;

public class ShortMoviesBinding2 extends ShortMoviesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Found by id: the title at index 1 and the list at index 2. Index 0, the root, comes from
        // its binding tag.
        sViewsWithIds.put(ViewIds.titleShortMovies, 1);
        sViewsWithIds.put(ViewIds.shortMoviesList, 2);
    }

    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ShortMoviesBinding2(DataBindingComponent bindingComponent,
            View root) {
        // Three slots: the root and the two views found by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ShortMoviesBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (View) bindings[1],
                (RecyclerView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; here it only makes hasPendingBindings report true
            // until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((ShortMoviesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(
            ShortMoviesViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;

        }
    }
}
