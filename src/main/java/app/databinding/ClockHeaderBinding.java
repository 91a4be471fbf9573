/*
 * Binds a header layout's icon to the image URL held in a HeaderBlockHolder model's LiveData; the
 * clock view is only located, not bound. setClockModel or a change in that LiveData marks a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits, re-registers
 * the LiveData in slot 0 and reloads the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.widgets.CustomTextClock;

import app.display.BindingAdapters;
import home.blocks.HeaderBlockHolder;
import res.R;

public class ClockHeaderBinding extends ClockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings put the view with id textClock at index 2 of the bindings array, which
        // the constructor hands to the superclass as the clock.
        sViewsWithIds.put(R.id.textClock, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Bits, guarded by synchronized(this): 0x1 means the header image LiveData changed, 0x2 means
     * the model was replaced and 0x4 means a full refresh.
     */
    private long dirtyFlags;

    public ClockHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClockHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1],
                (CustomTextClock) bindings[2]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the getHeaderImage LiveData registered in executeBindings, so this marks bit
     * 0x1 whenever the image URL changes.
     */
    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setClockModel(HeaderBlockHolder ClockModel) {
        this.viewModel = ClockModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 6 is the same variable id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setClockModel((HeaderBlockHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderBlockHolder clockModel = this.viewModel;
        String clockModelHeaderImage = null;
        LiveData<String> headerImage = null;

        // 0x7 covers every bit, so any pending change re-reads the LiveData and reloads the image;
        // a null model or an unset value yields a null URL.
        if ((dirtyFlags & 0x7L) != 0) {
            if (clockModel != null) {
                headerImage = clockModel.getHeaderImage();
            }
            // LiveData registered here is observed only once a lifecycle owner has been set on the
            // binding.
            updateLiveDataRegistration(0, headerImage);
            clockModelHeaderImage = headerImage != null ? headerImage.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The URL is the only argument that varies between calls; every other option is fixed.
            BindingAdapters.loadImage(this.icon, clockModelHeaderImage, null, false, false, false,
                    true, false, 0.0F, 0.0F, 0.0F, false, true);
        }
    }
}
