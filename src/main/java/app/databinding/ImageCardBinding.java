/*
 * Binds a ratio image inside a linear container to a BlockImageViewHolder: its observables drive
 * the image's new flag, the loaded image with its aspect ratio, and the container's background
 * colour. setViewModel and onFieldChange only set bits in dirtyFlags and ask for a rebind;
 * executeBindings later takes and clears the bits under the lock and runs only the groups whose
 * mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.display.BindingAdapters;
import app.pribevik.BlockImageViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;

public class ImageCardBinding extends RatioImageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;
    /**
     * Pending work bits: 0x1 to 0x8 for observable slots 0 to 3, 0x10 a new view model, 0x20 full
     * invalidation. Starts at -1 until the constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1;

    public ImageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped; the private constructor reads the container from index 0 and the
        // image from index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsIndex));
    }

    private ImageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        super(bindingComponent, root, 4
                , (CustomRatioImage) objects[1]
                , (LinearLayout) objects[0]
        );
        // Clears the tags mapBindings used to find these views, ties root to this binding, and
        // schedules the first full bind.
        this.image.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in all three masks of executeBindings (0x31, 0x3a, 0x34), so a full
            // invalidation refreshes every bound view.
            dirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Only variable id 6 is handled; other ids return false with nothing stored, and a value
        // of another type throws ClassCastException.
        if (6 == variableId) {
            setViewModel((BlockImageViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlockImageViewHolder ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the scheduled
        // pass reads the new holder; 0x10 sits in every mask.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 isNew, 1 imageUrl, 2 background, 3
        // aspectRatio. A true return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsNew((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRatio((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsNew(ObservableBoolean IsNew, int fieldId) {
        // fieldId 0 means the observable as a whole changed; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Bit 0x2 lies only in the 0x3a group, so only the image is reloaded.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatio(ObservableFloat Ratio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen in one locked step, so a change arriving mid-pass sets fresh bits
        // for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        app.pribevik.BlockImageViewHolder viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        float viewModelAspectRatioGet = 0.0f;
        androidx.databinding.ObservableFloat viewModelAspectRatio = null;
        boolean viewModelBackgroundGet = false;
        androidx.databinding.ObservableBoolean viewModelIsNew = null;
        androidx.databinding.ObservableBoolean viewModelBackground = null;
        boolean viewModelIsNewGet = false;
        int container_backgroundColorRes = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: isNew changing sets 0x1; 0x1 & 0x31 is non-zero, so isNew is re-read and
            // setIs_new called, while the 0x3a and 0x34 tests are zero and skip their work.
            if (((dirtyFlags & 0x31L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isNew
                    viewModelIsNew = viewModel.isNew();
                }
                // Re-registering keeps slot 0 on whatever isNew the current holder returns; a null
                // holder or field leaves the value false.
                updateRegistration(0, viewModelIsNew);

                if (viewModelIsNew != null) {
                    // read viewModel.isNew.get()
                    viewModelIsNewGet = viewModelIsNew.get();
                }
            }
            // URL and ratio share one group because loadImage takes both; a null holder leaves the
            // URL null and the ratio 0.0f.
            if (((dirtyFlags & 0x3aL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.aspectRatio
                    viewModelAspectRatio = viewModel.getAspectRatio();
                }
                updateRegistration(1, viewModelImageUrl);
                updateRegistration(3, viewModelAspectRatio);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
                if (viewModelAspectRatio != null) {
                    // read viewModel.aspectRatio.get()
                    viewModelAspectRatioGet = viewModelAspectRatio.get();
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                }
                updateRegistration(2, viewModelBackground);

                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelBackgroundGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // Resolves background_on when the flag is true, otherwise background_off,
                // including when the holder or field is null.
                container_backgroundColorRes = getColorFromResource(this.container, viewModelBackgroundGet ? res.ColorRes.background_on : res.ColorRes.background_off);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.image.setIs_new(viewModelIsNewGet);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Sized by the res.DimenIds.image_card_dimen dimension and the observed ratio; the
            // other arguments are constants.
            BindingAdapters.loadImage(this.image, viewModelImageUrlGet, null, false, false, false, true, false, this.image.getResources().getDimension(res.DimenIds.image_card_dimen), 0.0f, viewModelAspectRatioGet, false, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(container_backgroundColorRes));
        }
    }

}
