/*
 * Maps the root container and three text views of a layout with no observables and no variables,
 * so binding work reduces to clearing one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Binds a layout with no expressions. It only maps the root container, the two text views and
 * the search button.
 */
public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

    /**
     * Starts at -1 and is set to 0x1 by invalidateAll; executeBindings resets it to zero, which
     * hasPendingBindings then reports as false.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to indexes of the array mapBindings returns; index 0, not listed, is read as
     * the container.
     */
    @Nullable
    private static final SparseIntArray viewsIndex = new SparseIntArray();
    @NonNull
    private final LinearLayout container;

    static {
        // subtitle_view takes index 1 and title_view index 2, and the private constructor hands
        // objects[2] to titleView and objects[1] to subtitleView, so these puts and those casts
        // must change together.
        viewsIndex.put(res.IdRes.subtitle_view, 1);
        viewsIndex.put(res.IdRes.title_view, 2);
        viewsIndex.put(res.IdRes.btnEmptyProductSearch, 3);
    }

    public TitleSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the container, the two text views and the search button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIndex));
    }

    private TitleSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // Zero local field slots: nothing is observed, so no registration can reach onFieldChange.
        super(bindingComponent, root, 0
                , (CustomTextView) objects[2]
                , (CustomTextView) objects[1]
                , (CustomTextView) objects[3]
        );
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
