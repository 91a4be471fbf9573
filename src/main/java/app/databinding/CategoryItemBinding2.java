/*
 * Binds a CategoryViewHolder to a category row: its title LiveData fills the title text, its icon
 * LiveData loads the icon image and hides the icon when empty, its bottom-view LiveData shows or
 * hides the divider, and a click on the clickable layout calls onItemClick. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the sources whose bits are set and updates only
 * the matching views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;
import category.CategoryViewHolder;
import com.prisario.kurashicom.data.models.Category;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class CategoryItemBinding2 extends CategoryItemBinding implements ClickHandler.ClickListener {

    /**
     * No nested layouts and no views found by id, so mapBindings resolves the five views by their
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per observed field, the bound variable and the initial bind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout clickableLayout;
    private final View.OnClickListener mCallback3;

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five views in an array; index 0 is the root layout, 1 the clickable
        // layout, and 2 to 4 go to the base as icon, title and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching registration slots 0 to 2 used by executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[2]
            , (CustomTextView) bindings[3]
            , (View) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; setRootTag then
        // links the root back to this binding.
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full bind, driven by bit 0x20, attaches a
        // non-null listener; the id 1 comes back as sourceId, which the click handler ignores.
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the constructor-time -1 with only the full-rebind bit; every mask in
                // executeBindings includes 0x20, so all views refresh and the click listener is
                // attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 or 6 returns false, telling the caller the variable does not belong
        // to this layout.
        if (2 == variableId) {
            setCategory((Category) variable);
        }
        else if (6 == variableId) {
            setViewModel((CategoryViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the title LiveData, slot 1 the icon LiveData and slot 2 the bottom-view
        // LiveData; each handler sets bit 1 << slot, and a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setCategory(Category Category) {
        // Stores the category only; no dirty bit is set and no rebind requested, so the views are
        // not touched by this call.
        this.category = Category;
    }

    public void setViewModel(CategoryViewHolder ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x10 is in every read mask, so a new view model re-reads and re-registers all three
        // LiveData sources.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        CategoryViewHolder viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while views
        // update sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CategoryViewHolder viewModel = this.viewModel;
        java.lang.String viewModelIconGetValue;
        int viewModelIconVisibility;
        int viewModelBottomViewVisibility;
        java.lang.String viewModelTitleGetValue;

        // 0x37 is the union of all bits that feed a view (0x1, 0x2, 0x4, 0x10, 0x20). Example: a
        // title update alone gives 0x1, so only the 0x31 block runs and only setText is applied
        // below.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // A null view model passes null to the registration, which stops observing the
                // previous LiveData, and the title binds as null.
                LiveData<String> viewModelTitle = ((viewModel) != (null)) ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, viewModelTitle);
                viewModelTitleGetValue = (viewModelTitle != null) ? (String) viewModelTitle.getValue() : null;
            }
            else {
                viewModelTitleGetValue = null;
            }

            long iconDirty = dirtyFlags & 0x32L;
            if (iconDirty != 0) {
                LiveData<String> viewModelIcon = ((viewModel) != (null)) ? viewModel.getIcon() : null;
                updateLiveDataRegistration(1, viewModelIcon);
                viewModelIconGetValue = (viewModelIcon != null) ? (String) viewModelIcon.getValue() : null;
                // Null and an empty string both count as empty, hiding the icon with GONE; any
                // other value makes it VISIBLE.
                boolean viewModelIconEmpty = TextUtils.isEmpty(viewModelIconGetValue);
                if (iconDirty != 0) {
                    // These bits only mark the chosen outcome in the local copy; they are not
                    // written back to mDirtyFlags.
                    dirtyFlags |= viewModelIconEmpty ? 0x80L : 0x40L;
                }
                viewModelIconVisibility = viewModelIconEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelIconGetValue = null;
                viewModelIconVisibility = 0;
            }

            long bottomViewDirty = dirtyFlags & 0x34L;
            if (bottomViewDirty != 0) {
                LiveData<Boolean> viewModelBottomView = ((viewModel) != (null)) ? viewModel.getBottomView() : null;
                updateLiveDataRegistration(2, viewModelBottomView);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the divider
                // stays hidden until the value is true.
                boolean viewModelBottomViewGet = ViewDataBinding.safeUnbox(viewModelBottomView != null ? (Boolean) viewModelBottomView.getValue() : null);
                if (bottomViewDirty != 0) {
                    dirtyFlags |= viewModelBottomViewGet ? 0x200L : 0x100L;
                }
                viewModelBottomViewVisibility = viewModelBottomViewGet ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelBottomViewVisibility = 0;
            }
        }
        else {
            // Defaults when no mask matched; none reaches a view because each update below is
            // guarded by the same masks.
            viewModelBottomViewVisibility = 0;
            viewModelIconVisibility = 0;
            viewModelTitleGetValue = null;
            viewModelIconGetValue = null;
        }

        // Each view update uses the mask of the read that computed its value, so it runs only on a
        // freshly computed value.
        if ((dirtyFlags & 0x32L) != 0) {
            this.icon.setVisibility(viewModelIconVisibility);
            BindingAdapters.loadImage(this.icon, viewModelIconGetValue, null, false, false, false, false, false, 0.0F, 0.0F, 0.0F, false, false);
        }
        // Only the full-rebind bit attaches the listener; it reads viewModel at click time, so a
        // new view model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setOnClick(this.clickableLayout, mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.divider.setVisibility(viewModelBottomViewVisibility);
        }
    }
}
