/*
 * Copies the endpoint URLs held by an UpdateUrlsViewModel into nine edit fields on each rebind.
 * Nothing is observed, so later changes to those values reach the fields only on another rebind.
 * Bit 0x1 comes from invalidateAll and 0x2 from setVariable, and either one makes executeBindings
 * read every stored URL once and set it as field text. The base URL label is never written here,
 * and the fields are never read back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Binds the endpoint URL screen (fragment_update_urls): the base URL label and the nine URL
 * fields, which show the view model's stored URLs when it is bound (0x2; 0x1 is invalidateAll).
 */
public class FragmentUpdateUrlsBinding extends UpdateUrlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; every view comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private UpdateUrlsViewModel mViewModel;

    public FragmentUpdateUrlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 view slots: the root and the ten tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateUrlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseUrlLabel.setTag(null);
        this.productionUrlField.setTag(null);
        this.devUrlField.setTag(null);
        this.webUrlField.setTag(null);
        this.apiUrlField.setTag(null);
        this.resetUrlField.setTag(null);
        this.socketUrlField.setTag(null);
        this.imageUrlField.setTag(null);
        this.cdnUrlField.setTag(null);
        this.stagingUrlField.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the id of the viewModel variable
        if (6 != variableId) return false;
        // The model is stored without notifyPropertyChanged, so only the rebind follows; a null
        // model is stored too and leaves the fields untouched on the next pass.
        mViewModel = (UpdateUrlsViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can arrive to set a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared together, so a setVariable during the pass schedules one
        // more pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateUrlsViewModel viewModel = mViewModel;
        // Either bit rewrites all nine fields, and a null model skips the writes. Any rebind,
        // invalidateAll included, replaces text the user typed with the stored values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Each LiveData is read once through getValue and never registered.
            productionUrlField.setText(viewModel.getProductionUrl().getValue());
            devUrlField.setText(viewModel.getDevUrl().getValue());
            webUrlField.setText(viewModel.getWebUrl().getValue());
            apiUrlField.setText(viewModel.getApiUrl().getValue());
            resetUrlField.setText(viewModel.getResetUrl().getValue());
            socketUrlField.setText(viewModel.getSocketUrl().getValue());
            imageUrlField.setText(viewModel.getImageUrl().getValue());
            cdnUrlField.setText(viewModel.getCdnUrl().getValue());
            stagingUrlField.setText(viewModel.getStagingUrl().getValue());
        }
    }
}
