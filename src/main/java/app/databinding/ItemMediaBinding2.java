/*
 * Binds a media row to an ObservableViewHolder: the is-new flag goes to the image, a string field
 * and a cover ratio drive an image load and the cover frame's ratio, and a click on the root calls
 * the holder's addPrimary. Observable changes and setItem set dirty bits; executeBindings
 * snapshots them, re-reads the affected values, re-registers observers on the current holder and
 * applies only the parts whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.ui.widgets.CustomRatioFrameLayout;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.utils.GifView;
import db.ClickHandler;
import app.display.BindingAdapters;
import res.DimenIds;
import res.ViewIds;
import app.product.viewholder.ObservableViewHolder;

/**
 * Binds a media row to an ObservableViewHolder. Dirty bits: 0x1 is-new, 0x2 image URL, 0x4 cover
 * ratio, 0x8 item, 0x10 full rebind.
 */
public class ItemMediaBinding2 extends MediaItemBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Video and gif are found by view id into slots 3 and 4 and go with the tagged image in
        // slot 2 to the superclass.
        sViewsWithIds.put(ViewIds.video, 3);
        sViewsWithIds.put(ViewIds.gif, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final CustomRatioFrameLayout mCoverFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    public ItemMediaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0 to 4 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMediaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count: 0 is-new, 1 the URL string, 2 the cover ratio.
        super(bindingComponent, root, 3
            , (CustomRatioImage) bindings[2]
            , (GifView) bindings[4]
            , (PlayerView) bindings[3]
        );
        // Image, root and cover frame are the tagged views, so only their tags are reset; video
        // and gif are left as found.
        this.image.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCoverFrame = (CustomRatioFrameLayout) bindings[1];
        this.mCoverFrame.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickHandler(this, 1);
        // Runs after the listener exists, since the first full bind attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x1f, 0x19, 0x1e, 0x1c), so the first pass reads and
                // applies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // Only variable id 6 is accepted; any other id returns false.
        case 6 :
            setItem((ObservableViewHolder) variable);
        break;
        default :
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Each handler reacts
        // only to fieldId 0, the whole-value change, and returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsNew((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCoverRatio((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsNew(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverRatio(ObservableFloat object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ObservableViewHolder item) {
        // The holder goes into the inherited item field. Bit 0x8 is in masks 0x19, 0x1e and 0x1c
        // but not in the 0x10-only listener block; the click path reads this.item at click time,
        // so no reattach is needed.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes that arrive mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableViewHolder item = this.item;
        boolean itemIsNewValue = false;
        java.lang.String itemImageUrlValue = null;
        float itemCoverRatioValue = 0f;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is full 0x10, item 0x8 and is-new 0x1; with no holder the image still
            // receives is_new false.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean itemIsNew = null;
                if (item != null) {
                    itemIsNew = item.getIsNew();
                }
                updateRegistration(0, itemIsNew);
                if (itemIsNew != null) {
                    itemIsNewValue = itemIsNew.get();
                }
            }
            // Image URL and ratio share one block, so a change to either refetches both; loadImage
            // needs both values.
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableField<String> itemImageUrl = null;
                ObservableFloat itemCoverRatio = null;
                if (item != null) {
                    // The string field returned by getBadgeVisible is what loadImage receives as
                    // its URL, registered in slot 1.
                    itemImageUrl = item.getBadgeVisible();
                    itemCoverRatio = item.getCoverRatio();
                }
                updateRegistration(1, itemImageUrl);
                updateRegistration(2, itemCoverRatio);
                if (itemImageUrl != null) {
                    itemImageUrlValue = itemImageUrl.get();
                }
                // With no holder the URL stays null and the ratio 0f, and both are still applied
                // below.
                if (itemCoverRatio != null) {
                    itemCoverRatioValue = itemCoverRatio.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.image.setIs_new(itemIsNewValue);
        }
        // The corner radius is re-read on each such change from the media_corner_radius dimension,
        // in pixels, through the image's resources.
        if ((dirtyFlags & 0x1eL) != 0) {
            // This runs on image URL or ratio changes, since both values go into the call.
            BindingAdapters.loadImage(this.image, itemImageUrlValue, null, true, false, false, true, false,
                    this.image.getResources().getDimension(DimenIds.media_corner_radius), 0.0F, itemCoverRatioValue, false, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind; setItem alone does not reattach it.
            BindingAdapters.setDebouncedClickListener(this.mRoot, mOnClickListener);
        }
        // The frame ratio is not reapplied on image-URL-only changes (0x2), unlike the image load.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setRatioValue(this.mCoverFrame, itemCoverRatioValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ObservableViewHolder item = null;

            item = this.item;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
        // The callback id is ignored, so any click calls addPrimary on the holder read at click
        // time; with no holder bound nothing happens.
        if (itemJavaLangObjectNull) {
            item.addPrimary();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
