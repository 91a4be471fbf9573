/*
 * Binds a header row with a title text, a label text, a divider shown or hidden by an observable
 * boolean, and a click that opens a link. Its holder exposes two LiveData strings and one
 * ObservableBoolean. Each of these is registered as a local field, so a change sets its own bit
 * (0x1 visibility, 0x2 label, 0x4 title), while setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings snapshots the bits and updates only the views whose masks they touch. The click
 * path reads the URL LiveData at click time and hands its value to the holder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;
import app.ui.littlepress.LinkHeaderViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ItemMovieInfoBinding extends ProfileBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bound from slot 4 and held only in this class; it shows the getLabelData text.
     */
    @NonNull
    private final CustomTextView labelText;
    @NonNull
    private final View.OnClickListener clickCallback;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        // No includes and no id-only views, so all five slots are found by binding tags.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public ItemMovieInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent
                , view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemMovieInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed local fields, matching cases 0 to 2 of onFieldChange; slot 0 is the root
        // LinearLayout.
        super(bindingComponent, view, 3
                , (LinearLayout) bindings[0],
                (View) bindings[1],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        this.linkHeader.setTag(null);
        this.divider.setTag(null);
        this.titleProfile.setTag(null);
        this.labelText = (CustomTextView) bindings[4];
        this.labelText.setTag(null);
        this.txtNotification.setTag(null);
        setRootTag(view);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setViewModel((LinkHeaderViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the visibility ObservableBoolean, which is observed with updateRegistration
     * rather than as LiveData.
     */
    private boolean onChangeModelVisibility(ObservableBoolean visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelVisibility((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelSubtitle((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeModelTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable LinkHeaderViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Example: if the holder's URL LiveData holds null, onRefClick(null) is still called; only
        // a null holder or a null LiveData skips the call.
        final LinkHeaderViewHolder viewModelLocal = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        LiveData viewModelGetUrlDataJavaLangObjectNull = null;
        java.lang.String viewModelGetUrlDataGetValue = null;

        viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelGetUrlDataJavaLangObjectNull = viewModelLocal.getIssuesUrlData();
            viewModelJavaLangObjectNull = (viewModelGetUrlDataJavaLangObjectNull) != (null);
            if (viewModelJavaLangObjectNull) {

                if ((viewModelGetUrlDataJavaLangObjectNull) != (null)) {

                    viewModelGetUrlDataGetValue = (java.lang.String) viewModelGetUrlDataJavaLangObjectNull.getValue();
                }

                viewModelLocal.onRefClick(viewModelGetUrlDataGetValue);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Starts at 0, which is View.VISIBLE, but it is applied only when mask 25 is set, and that
        // case always recomputes it.
        int modelVisibilityGetVisibleDivider = 0;
        ObservableBoolean modelVisibility = null;
        LiveData modelSubtitle = null;
        LiveData modelTitle = null;
        java.lang.String modelSubtitleGetValue = null;
        java.lang.String modelTitleGetValue = null;
        LinkHeaderViewHolder modelLocal = mViewModel;
        boolean modelVisibilityGetVisible = false;

        // 31 covers all five bits.
        if ((dirtyFlagsLocal & 31L) != 0) {

            // 25 is 0x1, 0x8 or 0x10, meaning a visibility change, a new holder or a full
            // invalidate.
            if ((dirtyFlagsLocal & 25L) != 0) {

                if (modelLocal != null) {
                    // read model.visibility
                    modelVisibility = modelLocal.getVisibleLineObservable();
                }
                // Registers the boolean as local field 0 in place of the previous holder's;
                // passing null unregisters it.
                updateRegistration(0, modelVisibility);

                if (modelVisibility != null) {
                    // read model.visibility.get()
                    modelVisibilityGetVisible = modelVisibility.get();
                }
                if ((dirtyFlagsLocal & 25L) != 0) {
                    if (modelVisibilityGetVisible) {
                        dirtyFlagsLocal |= 0x40L;
                    } else {
                        dirtyFlagsLocal |= 0x20L;
                    }
                }

                // A null holder or a null observable leaves the flag false, so the divider is
                // GONE.
                if (modelVisibilityGetVisible) {
                    modelVisibilityGetVisibleDivider = android.view.View.VISIBLE;
                } else {
                    modelVisibilityGetVisibleDivider = android.view.View.GONE;
                }
            }

            // 26 is 0x2, 0x8 or 0x10, so a label change on its own reruns only this block.
            if ((dirtyFlagsLocal & 26L) != 0) {



                if (modelLocal != null) {
                    // read model.getLabelData
                    modelSubtitle = modelLocal.getLabelData();
                }
                // Observed as local field 1, so later label changes come back through
                // onChangeModelSubtitle.
                updateLiveDataRegistration(1, modelSubtitle);


                if ((modelSubtitle) != (null)) {
                    // read model.getLabelData.getValue()
                    modelSubtitleGetValue = (java.lang.String) modelSubtitle.getValue();
                }
            }
            // 28 is 0x4, 0x8 or 0x10.
            if ((dirtyFlagsLocal & 28L) != 0) {

                if (modelLocal != null) {
                    // read model.getTitleData
                    modelTitle = modelLocal.getTitleData();
                }
                // Observed as local field 2, so title changes come back through
                // onChangeModelTitle.
                updateLiveDataRegistration(2, modelTitle);


                if ((modelTitle) != (null)) {
                    // read model.getTitleData.getValue()
                    modelTitleGetValue = (java.lang.String) modelTitle.getValue();
                }
            }
        }

        if ((dirtyFlagsLocal & 25L) != 0) {

            this.divider.setVisibility(modelVisibilityGetVisibleDivider);
        }
        //viewModel.onRefClick
        if ((dirtyFlagsLocal & 16L) != 0) {

            // Attached only on a full invalidate, because the callback looks up the holder by
            // itself.
            BindingAdapters.setDebouncedClickListener(this.titleProfile, clickCallback);
        }
        if ((dirtyFlagsLocal & 26L) != 0) {

            // The label LiveData's text goes to labelText, and a null value is passed on as null.
            TextViewBindingAdapter.setText(this.labelText, modelSubtitleGetValue);
        }
        if ((dirtyFlagsLocal & 28L) != 0) {

            // The title LiveData's text goes to txtNotification.
            TextViewBindingAdapter.setText(this.txtNotification, modelTitleGetValue);
        }
    }
}
