/*
 * Shows a one-line status message from an ArticleHeaderViewHolder and hides the whole row while
 * there is no title. The title and loading LiveData sit in observable slots 0 and 1, and a change
 * in either sets its bit. executeBindings reads both current values and registers both again. It
 * sets the message text and the root's visibility from the title and shows the divider only while
 * loading is true.
 */
package app.databinding;

import android.text.TextUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.article.ArticleHeaderViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Binds a status message row to an ArticleHeaderViewHolder through two LiveData values. The bits
 * are 0x1 title, 0x2 loading, 0x4 view model, and 0x8 full rebind from invalidateAll().
 */
public class TextStatusBinding extends MessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, none of the three views is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final View mDividerView;
    private long mDirtyFlags;

    public TextStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Three entries: 0 the root layout, 1 the divider, 2 the message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextStatusBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Local field count 2 covers the title and loading slots that onFieldChange handles.
        super(bindingComponent, root, 2, (CustomTextView) bindings[2]);
        // invalidateAll() at the end of the constructor replaces this -1 with 0x8.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDividerView = (View) bindings[1];
        this.mDividerView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * As in onChangeLoading, only fieldId 0 counts; returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeTitle(LiveData title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLoading(LiveData loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData) object, fieldId);
            case 1:
                return onChangeLoading((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((ArticleHeaderViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ArticleHeaderViewHolder ViewModel) {
        // Stores the holder in the inherited itemViewModel field, which executeBindings() reads.
        this.itemViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 6 matches the variable id accepted by setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change that arrives during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleHeaderViewHolder viewModel = this.itemViewModel;
        LiveData title = null;
        String titleValue = null;
        boolean titleIsEmpty = false;
        int rootLayoutVisibility = 0;
        LiveData loading = null;
        boolean loadingValue = false;
        int dividerVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is title 0x1 plus view model 0x4 plus full rebind 0x8; 0xe is the same pattern
            // for loading 0x2.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // A null title here removes the earlier registration in slot 0, so a previous view
                // model's title stops triggering rebinds.
                updateLiveDataRegistration(0, title);

                if (title != null) {
                    // read viewModel.title.value
                    titleValue = (String) title.getValue();
                }

                // read TextUtils.isEmpty(viewModel.title.value)
                titleIsEmpty = TextUtils.isEmpty(titleValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (titleIsEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Example: a null or "" title makes the whole row GONE; any non-empty title makes
                // it VISIBLE.
                rootLayoutVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, loading);

                // read viewModel.loading.value
                loadingValue = ViewDataBinding.safeUnbox(
                        loading != null ? (Boolean) loading.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (loadingValue) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // safeUnbox turns a null LiveData or an unset value into false, so the divider
                // stays GONE until loading holds true.
                dividerVisibility = loadingValue ? View.VISIBLE : View.GONE;
            }
        }
        // Text and root visibility share the title mask, so the message and the row's visibility
        // always change together.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mRootLayout.setVisibility(rootLayoutVisibility);
            // setText receives null when the title is unset, and in that case the row is already
            // hidden.
            TextViewBindingAdapter.setText(this.messageText, titleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mDividerView.setVisibility(dividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because both block masks include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
