/*
 * Binds one article status row: the title shows the view model's name LiveData, the divider is
 * visible only while the concluded LiveData is true, and a container tap calls onItemClick. Bit 1
 * marks a name change, 2 a concluded change, 4 a new view model and 8 a full rebind. Mask 13
 * covers the title inputs, 14 the divider inputs and 15 any of them. executeBindings takes and
 * clears the bits under the lock, so each update touches only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import db.ClickHandler;
import search.article.ArticleViewHolder;

public class StatusBinding extends EmptyBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views come from binding tags at indexes 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final CustomTextView titleView;
    private final View divider;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns bit 8.
     */
    private long mDirtyFlags = -1L;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observer slots: slot 0 for the name LiveData and slot 1 for the concluded LiveData.
        super(bindingComponent, root, 2);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (CustomTextView) bindings[1];
        titleView.setTag(null);
        divider = (View) bindings[2];
        divider.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this row has only one
        // listener.
        clickListener = new ClickHandler(this, 1);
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
            // Assigned, not ORed. Bit 8 is part of both masks 13 and 14, so one full pass
            // refreshes both the title and the divider.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onStateChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.LiveData viewModel_title, int fieldId) {
        // Only field id 0 counts as a value change; returning true asks the framework for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(androidx.lifecycle.LiveData viewModel_state, int fieldId) {
        // Bit 2 reaches only mask 14, so a concluded change redraws the divider and leaves the
        // title alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ArticleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ArticleViewHolder Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model re-registers both LiveData
            // observers and refreshes both views.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading the field at click time means a null view model turns the tap into a no-op.
        ArticleViewHolder viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive mid-pass set new bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleViewHolder viewModel = this.mViewModel;
        String viewModelTitleGetValue = null;
        int viewModelStateCanBeSeenViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 15) != 0) {
            // Example: a name change leaves dirtyFlags at 1; 1 & 13 is 1, so the title is fetched,
            // while 1 & 14 is 0, so the divider block is skipped.
            if ((dirtyFlags & 13) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getName();
                }
                // Registering null when there is no view model drops any observer left from an
                // earlier model.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData viewModelIsConcluded = null;
                Boolean viewModelStateCanBeSeen = null;
                if (viewModel != null) {
                    viewModelIsConcluded = viewModel.getConcluded();
                }
                updateLiveDataRegistration(1, viewModelIsConcluded);

                if (viewModelIsConcluded != null) {
                    viewModelStateCanBeSeen = (Boolean) viewModelIsConcluded.getValue();
                }
                // safeUnbox maps null to false, so a missing view model or unset value hides the
                // divider.
                boolean viewModelStateCanBeSeenJavaLangBooleanFalse =
                        ViewDataBinding.safeUnbox(viewModelStateCanBeSeen);
                if ((dirtyFlags & 14) != 0) {
                    if (viewModelStateCanBeSeenJavaLangBooleanFalse) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // The default of 0 equals View.VISIBLE, so true leaves the divider visible, while
                // false or null switches it to GONE.
                if (!viewModelStateCanBeSeenJavaLangBooleanFalse) {
                    viewModelStateCanBeSeenViewVISIBLEViewGONE = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 8) != 0) {
            // Installed only on a full rebind. The listener stays valid across view model swaps
            // because _internalCallbackOnClick reads the field at click time.
            BindingAdapters.setDebouncedClickListener(this.container, clickListener);
        }

        if ((dirtyFlags & 13) != 0) {
            // A null name, as with no view model, leaves the title empty.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);

        }
        if ((dirtyFlags & 14) != 0) {
            // Runs only when the concluded value or the view model changed, using the visibility
            // worked out above.
            this.divider.setVisibility(viewModelStateCanBeSeenViewVISIBLEViewGONE);
        }
    }
}
