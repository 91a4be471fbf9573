/*
 * Binds a cart-item header row to a CartItemAdapter.CartItemViewHolder. Five observable slots
 * (status text, add-enabled, title, bookmarked, status) each set their own dirty bit on change,
 * setViewModel sets 0x20 and invalidateAll sets the full-rebind bit 0x40. executeBindings
 * snapshots and clears those bits, re-reads only the values whose bit is set, moves observers to
 * the holder's current observables, and pushes text, visibility and the bookmark drawable into the
 * mapped views. Clicks come back through ClickHandler ids into _internalCallbackOnClick, which
 * forwards them to the holder. Value bits: 0x1 status text, 0x2 add-enabled, 0x4 title, 0x8
 * bookmarked, 0x10 status.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.addtocart.CartItemAdapter;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;
import res.DrawableIds;
import res.ViewIds;

/**
 * Implements ClickHandler.ClickListener so the three handlers built in the constructor can route
 * clicks back here by callback id.
 */
public class ItemHeaderBinding2 extends LinearContainerBinding implements ClickHandler.ClickListener {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // summary_header is found by view id and lands in slot 8 of the bindings array; slots 0 to
        // 7 are the tagged views the constructor reads.
        sViewsWithIds.put(ViewIds.summary_header, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final CustomTextView mTitleText;
    @NonNull
    private final CustomTextView mSubtitleText;
    @NonNull
    private final AppCompatImageView mThumbnail;
    @NonNull
    private final AppCompatImageView mBadge;
    @NonNull
    private final CustomTextView mSecondaryText;
    @NonNull
    private final CustomTextView mTertiaryText;
    @NonNull
    private final AppCompatImageView mActionIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickThumb;
    @Nullable
    private final android.view.View.OnClickListener mOnClickPrimary;
    @Nullable
    private final android.view.View.OnClickListener mOnClickSecondary;

    public ItemHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array (indices 0 to 8), matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observable slot count, one per case 0 to 4 in onFieldChange; the LinearLayout
        // from slot 8 goes to the superclass.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[8]
        );
        this.mContainer = (RelativeLayout) bindings[0];
        // Each tagged view has its tag reset to null once captured, so the binding tags do not
        // stay on the views.
        this.mContainer.setTag(null);
        this.mTitleText = (CustomTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (CustomTextView) bindings[2];
        this.mSubtitleText.setTag(null);
        this.mThumbnail = (AppCompatImageView) bindings[3];
        this.mThumbnail.setTag(null);
        this.mBadge = (AppCompatImageView) bindings[4];
        this.mBadge.setTag(null);
        this.mSecondaryText = (CustomTextView) bindings[5];
        this.mSecondaryText.setTag(null);
        this.mTertiaryText = (CustomTextView) bindings[6];
        this.mTertiaryText.setTag(null);
        this.mActionIcon = (AppCompatImageView) bindings[7];
        this.mActionIcon.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickThumb = new ClickHandler(this, 3);
        // Ids 1 and 2 end up on the secondary and tertiary text views and id 3 on the action icon
        // (see executeBindings); _internalCallbackOnClick branches on these ids.
        mOnClickPrimary = new ClickHandler(this, 1);
        mOnClickSecondary = new ClickHandler(this, 2);
        // Runs last, after every view field and listener is assigned, because the first bind
        // touches all of them; it replaces the all-ones initial flag value with just 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough because it is part of every guard mask in
                // executeBindings, so every block runs; e.g. 0x40 & 0x61 is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one queued while a bind was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout; any other id returns false so the caller
        // knows it was not set. A value of the wrong type fails at the cast with
        // ClassCastException.
        switch (variableId) {
        case 6 :
            setViewModel((CartItemAdapter.CartItemViewHolder) variable);
        break;
        default :
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings: 0 status text, 1 add-enabled, 2 title, 3
        // bookmarked, 4 status. Returning true makes the base class request a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeDataValue((LiveData) object, fieldId);
            case 2 :
                return onChangeDataSubtitle((LiveData) object, fieldId);
            case 3 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableFlag(ObservableBoolean object, int fieldId) {
        // fieldId 0 is the whole-value change notification; any other property id is ignored and
        // causes no rebind. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataValue(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubtitle(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        CartItemAdapter.CartItemViewHolder viewModel;
        // Ids 1 and 2, the two text views, share onActionClick; id 3, the action icon, calls
        // onBookmarkClick. A click that arrives while no holder is bound is dropped.
        if (callbackId == 1 || callbackId == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onActionClick();
            }
        } else if (callbackId == 3) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onBookmarkClick();
            }
        }
    }

    public void setViewModel(@Nullable CartItemAdapter.CartItemViewHolder viewModel) {
        // Bit 0x20 is in every per-value mask, so the next bind re-reads all five observables from
        // the new holder and moves every registration off the old one; notifyPropertyChanged(6)
        // tells observers of this binding that variable 6 changed.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that lands during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the holder once into a local keeps the whole pass on one holder even if
        // setViewModel runs meanwhile.
        CartItemAdapter.CartItemViewHolder viewModel = this.viewModel;
        java.lang.String viewModelStatusTextValue = null;
        java.lang.String viewModelTitleValue = null;
        Drawable bookmarkDrawable = null;
        int viewModelStatusValue = 0;
        int secondaryTextVisibility = 0;
        int tertiaryTextVisibility = 0;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int badgeVisibility = 0;
        boolean statusEqualsTwo = false;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 is full rebind 0x40, holder 0x20 and status text 0x1; each later block
            // pairs 0x60 with its own value bit in the same way.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Slot 0 is re-pointed at the current LiveData, or cleared when the holder or its
                // LiveData is null, in which case the text stays null.
                updateLiveDataRegistration(0, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelAddEnabled = null;
                if (viewModel != null) {
                    viewModelAddEnabled = viewModel.getAddEnabled();
                }
                updateLiveDataRegistration(1, viewModelAddEnabled);
                // safeUnbox turns a missing value into false; e.g. add-enabled null or false gives
                // secondary GONE and tertiary VISIBLE, and true gives the reverse.
                boolean addEnabled = ViewDataBinding.safeUnbox(viewModelAddEnabled != null ? viewModelAddEnabled.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(addEnabled) {
                            // The high bits set here and in the title, bookmark and status
                            // branches record the branch taken in the local copy only; of them,
                            // only 0x80 is read again, for the thumbnail.
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                tertiaryTextVisibility = addEnabled ? View.GONE : View.VISIBLE;
                secondaryTextVisibility = addEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
                // A null or empty title hides the title view; setText still runs with that value.
                boolean titleIsEmpty = TextUtils.isEmpty(viewModelTitleValue);
                if((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= titleIsEmpty ? 0x10000L : 0x8000L;
                }
                titleVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelBookmarked = null;
                if (viewModel != null) {
                    viewModelBookmarked = viewModel.getBookmarked();
                }
                // updateRegistration rather than the LiveData variant, because this slot holds an
                // ObservableBoolean.
                updateRegistration(3, viewModelBookmarked);
                boolean bookmarked = false;
                if (viewModelBookmarked != null) {
                    bookmarked = viewModelBookmarked.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= bookmarked ? 0x100000L : 0x80000L;
                }
                Context context;
                int drawableId;
                // Both drawables come from the action icon's own context through
                // AppCompatResources; a missing bookmarked value counts as false and picks
                // ic_bookmark_border.
                if (bookmarked) {
                    context = mActionIcon.getContext();
                    drawableId = DrawableIds.ic_bookmarked;
                } else {
                    context = mActionIcon.getContext();
                    drawableId = DrawableIds.ic_bookmark_border;
                }
                bookmarkDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(4, viewModelStatus);
                // A null status unboxes to 0, so with no status the subtitle shows and the badge
                // hides; status 1 shows the badge and hides the subtitle, and status 5 hides both.
                viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
                boolean statusEqualsOne = viewModelStatusValue == 1;
                statusEqualsTwo = viewModelStatusValue == 2;
                boolean statusEqualsZero = viewModelStatusValue == 0;
                if((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= statusEqualsOne ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x70L) != 0) {
                    // 0x80 is set whenever the status is not 2 (e.g. 0, 1 or 3) and is read right
                    // below for the thumbnail.
                    dirtyFlags |= statusEqualsTwo ? 0x100L : 0x80L;
                }
                if((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= statusEqualsZero ? 0x4000L : 0x2000L;
                }
                badgeVisibility = statusEqualsOne ? View.VISIBLE : View.GONE;
                subtitleVisibility = statusEqualsZero ? View.VISIBLE : View.GONE;
            }
        }
        // the thumbnail shows for status 2 or 3
        boolean thumbnailShown = (dirtyFlags & 0x80L) != 0 && viewModelStatusValue == 3;
        int thumbnailVisibility = 0;
        // Trace: status 3 sets 0x80 and equals 3, so the thumbnail is shown; status 2 leaves 0x80
        // clear but statusEqualsTwo forces it shown; status 0 sets 0x80 but fails the == 3 test,
        // so it is hidden.
        if ((dirtyFlags & 0x70L) != 0) {
            if (statusEqualsTwo) {
                thumbnailShown = true;
            }
            if((dirtyFlags & 0x70L) != 0) {
                dirtyFlags |= thumbnailShown ? 0x1000L : 0x800L;
            }
            thumbnailVisibility = thumbnailShown ? View.VISIBLE : View.GONE;
        }
        // The apply phase reuses the read-phase masks, so each view is touched only when one of
        // its inputs, the holder or the full-rebind bit changed.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleValue);
            this.mTitleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mSubtitleText.setVisibility(subtitleVisibility);
            this.mThumbnail.setVisibility(thumbnailVisibility);
            this.mBadge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both lower text views get the same status text; the add-enabled visibility applied
            // below decides which one is on screen.
            TextViewBindingAdapter.setText(this.mSecondaryText, viewModelStatusTextValue);
            TextViewBindingAdapter.setText(this.mTertiaryText, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mSecondaryText.setVisibility(secondaryTextVisibility);
            this.mTertiaryText.setVisibility(tertiaryTextVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full rebind, reusing the three ClickHandler
            // instances made in the constructor.
            BindingAdapters.setDebouncedClickListener(this.mSecondaryText, mOnClickPrimary);
            BindingAdapters.setDebouncedClickListener(this.mTertiaryText, mOnClickSecondary);
            BindingAdapters.setDebouncedClickListener(this.mActionIcon, mOnClickThumb);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The bookmark drawable is set as the action icon's background, not as its image
            // source.
            ViewBindingAdapter.setBackground(this.mActionIcon, bookmarkDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
