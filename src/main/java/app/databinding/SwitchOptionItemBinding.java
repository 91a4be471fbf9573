/*
 * Concrete binding for a switch option row whose item holds three observables: a title string, a
 * switch-visible flag and a checked flag. Each is registered as its own local field with its own
 * dirty bit, so a change to one rebinds only the views that depend on it. setItem or invalidateAll
 * rebinds all of them. A click on the switch goes through a ClickHandler to
 * _internalCallbackOnClick, which calls the current item's onClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;
import app.display.BindingAdapters;
import res.R;
import app.product.viewholder.SwitchCompatHolder;

public class SwitchOptionItemBinding extends SwitchItemBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all four views (root 0, title 1, subtitle 2, switch 3) are found only by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView subtitleView;

    /**
     * Bits: 0x1 title, 0x2 switch visible, 0x4 checked, 0x8 item set, 0x10 full invalidation. Bits
     * 0x20 to 0x100 are only set locally inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout layout;
    private final View.OnClickListener callback;

    public SwitchOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: title at 0, switch visibility at 1 and checked at 2, matching
        // onFieldChange.
        super(bindingComponent, root, 3, (SwitchCompat) bindings[3]);
        this.switchView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (CustomTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // Runs after callback is built, so the first executeBindings already has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask in executeBindings includes it, so a full
            // invalidation rebinds text, visibility, checked state and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((SwitchCompatHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each case must match the local field id passed to updateRegistration in
                // executeBindings; otherwise a change would mark the wrong views dirty.
                return onFirstFlagChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets a bit; other ids return false and schedule nothing.
     */
    private boolean onFirstFlagChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondFlagChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable SwitchCompatHolder item) {
        this.mViewModel = item;
        synchronized (this) {
            // Marks the item as replaced. 0x8 is in all three masks, so every observable is reread
            // and re-registered from the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleText;
        int titleVisibility;
        int switchVisibility;
        boolean switchViewChecked;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchCompatHolder item = mViewModel;
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x19 covers title changed, item set or full invalidation. Example: if only the
            // checked flag changed (0x4), then 0x4 & 0x19 = 0 and the title is left alone.
            long titleDirty = dirtyFlags & 0x19L;
            if (titleDirty != 0) {
                ObservableField<String> title = null;
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                }
                // Re-registering on each pass moves the observer from the old item's field to the
                // new one; passing null drops it.
                updateRegistration(0, title);

                String titleGet = null;
                if (title != null) {
                    // read item.title.get()
                    titleGet = title.get();
                }
                boolean titleEmpty = TextUtils.isEmpty(titleGet);
                // The text is formatted even when the title is empty; in that case the view is
                // only hidden.
                titleText = titleView.getResources().getString(R.string.title_format, titleGet);
                if (titleDirty != 0) {
                    dirtyFlags |= titleEmpty ? 0x40L : 0x20L;
                }
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                titleText = null;
            }
            // 0x1a covers switch visibility changed, item set or full invalidation.
            long switchDirty = dirtyFlags & 0x1aL;
            if (switchDirty != 0) {
                ObservableBoolean switchVisible = null;
                if (item != null) {
                    // read item.switchVisible
                    switchVisible = item.getSwitchVisible();
                }
                updateRegistration(1, switchVisible);

                boolean switchVisibleGet = false;
                if (switchVisible != null) {
                    // read item.switchVisible.get()
                    switchVisibleGet = switchVisible.get();
                }
                if (switchDirty != 0) {
                    dirtyFlags |= switchVisibleGet ? 0x100L : 0x80L;
                }
                // One value drives both the switch and the subtitle; with no item the flag reads
                // false and both are hidden.
                switchVisibility = switchVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                switchVisibility = 0;
            }
            // 0x1c covers checked changed, item set or full invalidation; no item, or no checked
            // field, reads as unchecked.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean checked = null;
                if (item != null) {
                    // read item.checked
                    checked = item.getChecked();
                }
                updateRegistration(2, checked);

                switchViewChecked = false;
                if (checked != null) {
                    // read item.checked.get()
                    switchViewChecked = checked.get();
                }
            } else {
                switchViewChecked = false;
            }
        } else {
            // These defaults are never applied, because every view write below is guarded by bits
            // that are all zero on this path.
            titleVisibility = 0;
            titleText = null;
            switchViewChecked = false;
            switchVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached once, on full invalidation. Item changes don't need to
            // rebind it because _internalCallbackOnClick reads mViewModel at click time.
            BindingAdapters.setDebouncedClickListener(this.switchView, callback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, which avoids firing its change listener again.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchViewChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.switchView.setVisibility(switchVisibility);
            // The subtitle has no text binding here; it only follows the switch visibility.
            this.subtitleView.setVisibility(switchVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    /**
     * Both arguments are ignored: any click goes to the item set at that moment, and with no item
     * it does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SwitchCompatHolder item = mViewModel;
        if (item != null) {
            item.onClick();
        }
    }
}
