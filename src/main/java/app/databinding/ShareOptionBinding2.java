/*
 * Concrete binding for the share-option layout. It shows the view model's title LiveData in a text
 * view and hides both that text and its container when the title is null or empty. setViewModel,
 * or a change to the registered title LiveData, sets dirty bits and requests a rebind.
 * executeBindings then rereads the title, re-registers the LiveData as local field 0, and applies
 * the text and visibility in one pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.R;

public class ShareOptionBinding2 extends ShareOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 have no id here, so mapBindings finds them by their binding tags; slots 3
        // to 5 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_option_container, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout layout;

    /**
     * Bits: 0x1 title LiveData changed, 0x2 view model set, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ShareOptionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the title LiveData slot; views are passed as slots 2, 1, 5,
        // 3, 4.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (CustomTextView) bindings[1], (RecyclerView) bindings[5], (CustomTextView) bindings[3], (View) bindings[4]
        );
        // mapBindings used these tags to find the bound views; once it has run they are cleared.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((ShareOptionViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title LiveData registered in executeBindings.
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShareOptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<String> title = null;
        int visibility = 0;
        String titleGet = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareOptionViewModel viewModel = mViewModel;
        // Any of the three bits rebuilds everything, since the text and both visibilities all come
        // from the same title.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                // Passing null (no view model, or no title) drops any earlier observer, and a new
                // LiveData replaces the old one in slot 0. LiveData is only observed once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.getValue()
                    titleGet = title.getValue();
                }


                // read TextUtils.isEmpty(viewModel.title.getValue())
                boolean titleEmpty = TextUtils.isEmpty(titleGet);
            // 0x8 and 0x10 only record which branch was taken; nothing later reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.title.getValue()) ? View.GONE : 0
                if (titleEmpty) {
                    // Otherwise visibility stays 0, which is View.VISIBLE. Example: a title of
                    // "Share" is shown with that text, while "" or null gives View.GONE for both
                    // views.
                    visibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The container and the title text share one visibility value.
                this.container.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.titleText, titleGet);
                this.titleText.setVisibility(visibility);
        }
    }
}
