/*
 * Binds a header row whose title follows a LiveData<String> from the header view model, and whose
 * root and icon forward clicks to that model. Setting the model, or an emission from the LiveData,
 * sets bits in dirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, re-registers the title LiveData in observer slot 0 and writes the title. Click listeners
 * are attached only on a full invalidation, and every click reads the model current at that
 * moment, so swapping models needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import db.ClickHandler;
import app.display.BindingAdapters;
import ui.search.all.HeaderViewModel;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class FilterHeaderBinding extends ContentViewBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final CustomTextView titleText;

    @NonNull
    private final AppCompatImageView iconImage;

    @Nullable
    private final View.OnClickListener iconClickListener;

    @Nullable
    private final View.OnClickListener rootClickListener;

    /**
     * Bits: 0x1 means the title LiveData emitted, 0x2 the view model was replaced, 0x4 a full
     * invalidation. The initial -1 makes the first pass do everything.
     */
    private long dirtyFlags = -1L;

    public FilterHeaderBinding(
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

    private FilterHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is observed: the title LiveData, kept in slot 0.
        super(
            bindingComponent,
            root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);

        setRootTag(root);
        // The integer given to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on: 1 for the root and 2 for the icon.
        this.iconClickListener = new ClickHandler(this, 2);
        this.rootClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field. Any other id falls through to false, which
                // causes no rebind.
                return onChangeLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableFound = true;
        if (6 == variableId) {
            setHeaderViewModel((HeaderViewModel) value);
        } else
            variableFound = false;

        return variableFound;
    }

    public void setHeaderViewModel(@Nullable HeaderViewModel headerViewModel) {
        this.mModel = headerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Id 6 is the same variable id that setVariable accepts, so listeners on that property
        // learn the model changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                final HeaderViewModel headerViewModel = this.mModel;
                // A null model drops the click. The model is read at click time rather than
                // captured when the listener was created.
                if ((headerViewModel != null ? true : false)) {
                    headerViewModel.onRootClick();
                }
                break;
            }
            case 2: {
                final HeaderViewModel headerViewModel = this.mModel;
                if ((headerViewModel != null ? true : false)) {
                    headerViewModel.onIconClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long flags;

        // Snapshotting and resetting under the lock means changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final HeaderViewModel headerViewModel = this.mModel;
        String androidxDatabindingViewDataBindingSafeUnboxHeaderViewModelHeaderTitle = null;

        // Mask 0x7 covers all three bits, so a new emission, a new model or an invalidation each
        // re-reads the title. updateLiveDataRegistration swaps the LiveData observed in slot 0.
        // With a null model, slot 0 is unregistered and the title stays null.
        if ((0x7L & flags) != 0L) {
            final LiveData<String> headerViewModelHeaderTitle = headerViewModel != null
                ? headerViewModel.getHeaderTitle() : null;
            this.updateLiveDataRegistration(
                0,
                headerViewModelHeaderTitle
            );
            if (headerViewModelHeaderTitle != null) {
                androidxDatabindingViewDataBindingSafeUnboxHeaderViewModelHeaderTitle = headerViewModelHeaderTitle.getValue();
            }
        }

        // Only bit 0x4 attaches listeners. For example, flags of 0x1 from a title emission update
        // the text but leave the earlier listeners in place.
        if ((flags & 0x4L) != 0L) {
            BindingAdapters
                .setDebouncedClickListener(this.rootLayout, this.rootClickListener);
            BindingAdapters
                .setDebouncedClickListener(this.iconImage,
                    this.iconClickListener);
        }

        if ((flags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxHeaderViewModelHeaderTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeLiveData(androidx.lifecycle.LiveData object, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true lets the framework schedule the
        // rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
}
