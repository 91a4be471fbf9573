/*
 * Binds a MovieTitleDetailViewModel to a screen with a poster image, a title text, a
 * CustomRecyclerView, a divider and an included empty-view layout. Three LiveData values from the
 * view model drive it: isEmptyViewVisible sets the included layout's visibility, getObsTextTitle
 * sets the title text and isLoadMore sets the recycler's load-more state. Each source owns one bit
 * in dirtyFlags, so executeBindings redoes only the parts whose bits, or the view-model and
 * invalidate bits, are set. Poster clicks reach _internalCallbackOnClick, which calls the view
 * model's onBack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import db.ClickHandler;
import resources.IdRes;
import resources.LayoutRes;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MovieTitleDetailBinding extends AbstractMovieTitleDetailBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 visibility LiveData, 2 included empty view, 4 title LiveData, 8 load-more LiveData,
     * 16 new view model, 32 full invalidate.
     */
    private long dirtyFlags = -1;

    // Click Callbacks
    private final View.OnClickListener backClickListener;

    private final ConstraintLayout rootLayout;

    static {
        // The include is a direct child of the root at slot 0, and its binding goes to slot 4.
        includes.setIncludes(0, new String[]{"empty_view_in_list"}, new int[]{4}, new int[]{LayoutRes.empty_view_in_list});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.divider, 5);
    }

    public MovieTitleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, poster image 1, title text 2, recycler view 3, included empty view 4
        // and divider 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MovieTitleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, 0 visibility, 1 the included binding, 2 title and 3
        // load-more, matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (EmptyViewBinding) bindings[4],
                (AppCompatImageView) bindings[1],
                (CustomRecyclerView) bindings[3],
                (CustomTextView) bindings[2],
                (View) bindings[5]);
        setContainedBinding(this.includedHeader);
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.posterImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll requests the first rebind, which attaches
        // it. Source id 1 is the value _internalCallbackOnClick receives.
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Also true while the included empty view still has work to do.
        return includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask below, so the next pass redoes all bindings, including
            // attaching the click listener, which only bit 32 triggers.
            dirtyFlags = 32;
        }
        // Invalidates the child too, so its next pass also rebinds in full.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MovieTitleDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MovieTitleDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 49, 52 and 56 but is not 32, so a new view model re-reads all
            // three LiveData values without re-attaching the click listener.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeLoadMore((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is outside mask 61, so a change in the included binding skips this class's own work
     * and only executeBindingsOn runs at the end.
     */
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadMore(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MovieTitleDetailViewModel viewModel = mViewModel;


        // With no view model set, a click is ignored; sourceId is not checked, since
        // backClickListener is the only click handler this class creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelHasData3 = false;
        LiveData<Boolean> viewModelHasData = null;
        boolean viewModelIsLoadMore6 = false;
        String viewModelObsTextTitle4 = null;
        LiveData<Boolean> viewModelIsLoadMore = null;
        MovieTitleDetailViewModel viewModel = mViewModel;
        LiveData<String> viewModelObsTextTitle = null;

        int viewModelHasDataViewVISIBLEViewGONE7 = 0;

        // Mask 61 is every bit but 2. Example: the title LiveData emits, onChangeTitle sets bit 4,
        // and 4 & 61 is non-zero while 4 & 49 and 4 & 56 are zero, so only the title is re-read
        // and set.
        if ((dirtyFlags & 61) != 0) {


            if ((dirtyFlags & 49) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmptyViewVisible
                    viewModelHasData = viewModel.isEmptyViewVisible();
                }
                // Re-registering on each pass moves the observer onto whichever LiveData the
                // current view model returns; with null, the slot is left unobserved.
                updateLiveDataRegistration(0, viewModelHasData);


                viewModelHasData3 = ViewDataBinding.safeUnbox(viewModelHasData != null ? viewModelHasData.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelHasData3) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // True shows the included empty view; false, or a missing view model or value,
                // hides it with GONE, so it takes no layout space.
                viewModelHasDataViewVISIBLEViewGONE7 = viewModelHasData3
                        ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 52) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsTextTitle
                    viewModelObsTextTitle = viewModel.getObsTextTitle();
                }
                updateLiveDataRegistration(2, viewModelObsTextTitle);


                // A null title LiveData leaves the text null, and setText below receives null.
                if (viewModelObsTextTitle != null) {
                    // read viewModel.obsTextTitle.getValue()
                    viewModelObsTextTitle4 = viewModelObsTextTitle.getValue();
                }
            }
            if ((dirtyFlags & 56) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore();
                }
                updateLiveDataRegistration(3, viewModelIsLoadMore);


                viewModelIsLoadMore6 = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.getValue() : null);
            }
            if ((dirtyFlags & 49) != 0) {

                this.includedHeader.getRoot().setVisibility(viewModelHasDataViewVISIBLEViewGONE7);
            }
            if ((dirtyFlags & 32) != 0) {

                // Attached only on a full invalidate, since the listener object never changes
                // after construction.
                BindingAdapters.setDebouncedClickListener(this.posterImage, backClickListener);
            }
            if ((dirtyFlags & 56) != 0) {

                this.recyclerView.setLoadMore(viewModelIsLoadMore6);
            }
            if ((dirtyFlags & 52) != 0) {

                TextViewBindingAdapter.setText(this.titleText, viewModelObsTextTitle4);
            }
        }
        // Flushes the included empty view's own pending bindings in the same pass, whether or not
        // this class's flags were set.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The included binding keeps its own lifecycle owner, so it is passed on here.
        includedHeader.setLifecycleOwner(lifecycle_owner);
    }
}
