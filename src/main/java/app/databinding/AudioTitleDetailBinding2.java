/*
 * Connects an audio title screen layout to its view model. Two LiveData values supply the title
 * text and the list's load-more state, and a click on the shareButton image view calls the view
 * model's onBack(). Setters and LiveData observers only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings() later takes those bits under the lock and updates only the views whose
 * bits are set. The constructor maps the views and builds the click listener before
 * invalidateAll() queues the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.IdRes;

/**
 * Binds the view model's title and load-more LiveData and the click listener. Dirty bits: 0x1
 * title changed, 0x2 load-more changed, 0x4 view model replaced, 0x8 full rebind set by invalidateAll().
 */
public class AudioTitleDetailBinding2 extends AudioTitleDetailBinding implements
        ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes into slot 4 of the bindings array. Slots 0 to 3 hold the root
        // and the other views the constructor reads, so the array has 5 entries.
        sViewsWithIds.put(IdRes.divider, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener backClickListener;

    public AudioTitleDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioTitleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the title LiveData and slot 1
        // holds the load-more LiveData, matching the cases in onFieldChange().
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (CustomRecyclerView) bindings[3]
            , (CustomTextView) bindings[2]
            , (View) bindings[4]
            );
        this.shareButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back into _internalCallbackOnClick(), which does not read it because
        // this is the only click listener.
        this.backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable id this binding takes. Any other id returns false, so the
        // caller knows the variable was not handled.
        if (6 == variableId) {
            setViewModel((AudioTitleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 so the next executeBindings() rereads both LiveData values from the new view model.
     */
    public void setViewModel(@Nullable AudioTitleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object localFieldObj, int bitMask) {
            // Returning true tells the data binding runtime that a rebind is needed. Any other
            // slot or field id is ignored.
            switch (localFieldId) {
                case 0 :
                    return onChangeTitle((androidx.lifecycle.LiveData) localFieldObj, bitMask);
                case 1 :
                    return onChangeLoadMore((androidx.lifecycle.LiveData) localFieldObj, bitMask);
            }
            return false;
        }
        private boolean onChangeTitle(androidx.lifecycle.LiveData ViewModelTitle, int fieldId) {
            // field id 0 stands for a change of the whole value
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeLoadMore(androidx.lifecycle.LiveData ViewModelLoadMore, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        BaseViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local, so a null check and the onBack() call always
        // see the same reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelLoadMore
        LiveData viewModelLoadMore = null;
        // viewModelLoadMoreValue
        java.lang.Boolean viewModelLoadMoreValue = null;
        // viewModelTitle
        LiveData viewModelTitle = null;
        // viewModelLoadMoreValueBooleanGetValue
        boolean viewModelLoadMoreValueBooleanGetValue = false;
        // viewModelTitleValue
        java.lang.String viewModelTitleValue = null;

        AudioTitleDetailViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means title changed, view model replaced or full rebind. Example: after
            // invalidateAll() the flags are 0x8, and 0x8 & 0xd is non-zero, so the title is read.
            // After only a title change the flags are 0x1, so the title is reread and the
            // load-more block, masked by 0xe, is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getObsTextTitle()
                        viewModelTitle = viewModel.getObsTextTitle();
                    }
                    // This runs even with a null view model, so observation of a previous view
                    // model's LiveData in slot 0 is replaced.
                    updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.getObsTextTitle().getValue()
                    viewModelTitleValue = (java.lang.String) viewModelTitle.getValue();
                }
            }
            // 0xe means load-more changed, view model replaced or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMore()
                        viewModelLoadMore = viewModel.isLoadMore();
                    }
                    updateLiveDataRegistration(1, viewModelLoadMore);
                if (viewModelLoadMore != null) {
                    // read viewModel.isLoadMore().getValue()
                    viewModelLoadMoreValue = (java.lang.Boolean) viewModelLoadMore.getValue();
                }


                // read ViewModel.LoadMore.getValue() == null ? false : ViewModel.LoadMore.getValue()
                viewModelLoadMoreValueBooleanGetValue = ViewDataBinding.safeUnbox(viewModelLoadMoreValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 sets the listener, so it is attached on a full rebind and left in place
            // on later partial passes.
            BindingAdapters.setOnClick(this.shareButton, backClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its LiveData value is null, this is false, because safeUnbox
            // turns a null Boolean into false.
            this.recyclerView.setLoadMore(viewModelLoadMoreValueBooleanGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its LiveData is missing, viewModelTitleValue stays null and
            // is passed on as null.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, because bit 0x8 alone matches every mask in
            // executeBindings().
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
