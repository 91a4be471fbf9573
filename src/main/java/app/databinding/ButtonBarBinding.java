/*
 * Binds a linear button bar of a message text and four buttons found by id, with nothing bound
 * from data. Construction maps the views, clears the root tag and requests one rebind, after which
 * executeBindings only clears the single full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.IdRes;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ButtonBarBinding extends ButtonBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // There are no includes; slot 0 is the root layout and slots 1 to 5 are the views by id,
        // six in total.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.messageText, 1);
        sViewsWithIds.put(IdRes.button2, 2);
        sViewsWithIds.put(IdRes.button3, 3);
        sViewsWithIds.put(IdRes.button4, 4);
        sViewsWithIds.put(IdRes.button5, 5);
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[2]
                , (CustomTextView) bindings[1]
        );
        dirtyFlags = -1L;
        // Clears the tag mapBindings used to find the root so it is not taken for a binding tag
        // later.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, binding is just clearing the flags, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
