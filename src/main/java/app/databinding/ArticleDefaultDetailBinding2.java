/*
 * Binds a search-result detail screen to its view model. It shows a title from a LiveData string,
 * a results list whose load-more mode follows a LiveData boolean, and an included empty-view
 * layout whose root is shown or hidden by another LiveData boolean, and it sends an icon click to
 * the model's back handler. Setters and change callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later snapshots those bits and updates only the views whose masks they
 * hit. Bits 0x1, 0x2, 0x4 and 0x8 come from the four observed local fields, 0x10 from setModel and
 * 0x20 from invalidateAll. The included binding is invalidated, given the lifecycle owner and
 * executed along with this one.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.BindingAdapters;
import db.ClickHandler;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ArticleDefaultDetailBinding2 extends ArticleDefaultDetailBinding implements ClickHandler.ClickListener {

    /**
     * Declares six binding slots, and the empty_view_in_list layout is included inside the view at
     * slot 0 with its binding placed in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the divider's view id to slot 5, so that view is found by id instead of by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{4}, new int[]{LayoutIds.empty_view_in_list});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.dividerView, 5);
    }

    public ArticleDefaultDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ArticleDefaultDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the count of observed local fields and matches cases 0 to 3 in onFieldChange;
        // the slots are root 0, icon 1, title 2, list 3, included empty view 4 and divider 5.
        super(bindingComponent, view, 4
                , (EmptyViewBinding) bindings[4],
                (AppCompatImageView) bindings[1],
                (CustomRecyclerView) bindings[3],
                (CustomTextView) bindings[2],
                (View) bindings[5]);
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding instead of running on their own.
        this.setContainedBinding(this.headerInclude);
        // Clears the binding tags that mapBindings used to locate these views.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has unapplied bits or the included layout has pending work of its
        // own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x20 is in every mask tested in
            // executeBindings, so this one bit forces a full rebind that also reattaches the click
            // listener.
            dirtyFlags = 0x20L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setModel((ArticleDefaultDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A change in the included empty view (local field 1) sets 0x2, which no mask in
     * executeBindings tests, so it only leads to the closing executeBindingsOn call.
     */
    private boolean onChangeEmptyView(EmptyViewBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the emptyState LiveData; its bit 0x1 drives the empty view's visibility.
     */
    private boolean onChangeModelData(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the title LiveData; bit 0x4 reruns only the title text.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the load-more LiveData; bit 0x8 reruns only the list's load-more setting.
     */
    private boolean onChangeModelLoadMore(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeModelLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x10 is in all three value masks, so a new model rereads every LiveData and moves each
     * registration to the new model's instances; a null model clears them.
     */
    public void setModel(@Nullable ArticleDefaultDetailViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads the model at click time, so a model set after the listener was attached is still
        // used; with no model the click does nothing.
        final BaseViewModel viewModelLocal = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLocal.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Takes and clears the flags under the lock, so bits set while this pass runs trigger
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ArticleDefaultDetailViewModel modelLocal = mViewModel;
        String modelObsTextTitleGetValue = null;
        boolean loadMoreValue;
        int emptyViewVisibility;

        // 0x3d is every bit except 0x2, so a change in the included view alone skips all model
        // reads.
        if ((dirtyFlagsLocal & 0x3dL) != 0) {
            // 0x31 means an emptyState change, a new model or a full invalidate.
            long emptyViewFlags = dirtyFlagsLocal & 0x31L;
            if (emptyViewFlags != 0) {
                LiveData modelShowEmpty;
                if (modelLocal != null) {
                    // read model.emptyState
                    modelShowEmpty = modelLocal.getEmptyState();
                } else {
                    modelShowEmpty = null;
                }
                // Observes this LiveData as local field 0 and drops any earlier one; passing null
                // unregisters it.
                updateLiveDataRegistration(0, modelShowEmpty);

                // safeUnbox turns a null model, null LiveData or null value into false, so the
                // empty view is hidden by default.
                boolean showEmpty = ViewDataBinding.safeUnbox(modelShowEmpty != null ? (Boolean) modelShowEmpty.getValue() : null);
                if (emptyViewFlags != 0) {
                    if (showEmpty) {
                        dirtyFlagsLocal |= 0x80L;
                    } else {
                        dirtyFlagsLocal |= 0x40L;
                    }
                }
                if (!showEmpty) {
                    emptyViewVisibility = View.GONE;
                } else {
                    emptyViewVisibility = View.VISIBLE;
                }
            } else {
                // A placeholder only, because the visibility is applied only when 0x31 is set, and
                // this branch runs only when it is not.
                emptyViewVisibility = 0;
            }

            // Example: flags of 0x4 from a title change read only the title, while the empty and
            // load-more blocks are skipped and their views are left untouched.
            if ((dirtyFlagsLocal & 0x34L) != 0) {
                LiveData modelObsTextTitle;
                if (modelLocal != null) {
                    // read model.obsTextTitle
                    modelObsTextTitle = modelLocal.getObsTextTitle();
                } else {
                    modelObsTextTitle = null;
                }
                updateLiveDataRegistration(2, modelObsTextTitle);

                if (modelObsTextTitle != null) {
                    // read model.obsTextTitle.getValue()
                    modelObsTextTitleGetValue = (String) modelObsTextTitle.getValue();
                } else {
                    modelObsTextTitleGetValue = null;
                }
            } else {
                modelObsTextTitleGetValue = null;
            }

            if ((dirtyFlagsLocal & 0x38L) != 0) {
                LiveData modelIsLoadMore;
                if (modelLocal != null) {
                    // read model.isLoadMore
                    modelIsLoadMore = modelLocal.isLoadMore();
                } else {
                    modelIsLoadMore = null;
                }
                // Observes the load-more LiveData as local field 3, replacing the previous
                // model's.
                updateLiveDataRegistration(3, modelIsLoadMore);

                // read model.isLoadMore.getValue()
                loadMoreValue = ViewDataBinding.safeUnbox(modelIsLoadMore != null ? (Boolean) modelIsLoadMore.getValue() : null);
            } else {
                loadMoreValue = false;
            }
        } else {
            loadMoreValue = false;
            emptyViewVisibility = 0;
        }

        if ((dirtyFlagsLocal & 0x31L) != 0) {
            // Sets the visibility on the included layout's root view: VISIBLE when emptyState is
            // true, GONE otherwise.
            this.headerInclude.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            // Attached only on a full invalidate, since the callback looks up the model by itself.
            BindingAdapters.setDebouncedClickListener(this.iconView, clickCallback);
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            this.resultsList.setLoadMore(loadMoreValue);
        }
        if ((dirtyFlagsLocal & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelObsTextTitleGetValue);
        }
        // Runs the included binding's pending updates within this same pass.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
