/*
 * Binds a CartItemAdapter.ProductViewHolder to a row made of an icon image, a title text and a
 * content layout under a RelativeLayout root. The holder's getImageUrl LiveData is loaded into the
 * icon through BindingAdapters.loadImage, and its getName LiveData becomes the title text. Each
 * LiveData, a new item and a full invalidate each own one bit in dirtyFlags, and executeBindings
 * re-reads only the sources whose bits match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.addtocart.CartItemAdapter;
import resources.IdRes;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleItemBinding extends AbstractListContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 image URL LiveData, 2 name LiveData, 4 new item, 8 full invalidate.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    /**
     * Kept here because the superclass constructor receives only the content layout.
     */
    private final AppCompatImageView iconView;
    private final CustomTextView titleView;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.content_layout, 3);
    }

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, icon 1, title 2 and the content layout 3, the only view looked up by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the image URL LiveData and slot 1 for the name LiveData.
        super(bindingComponent, root, 2, (LinearLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (CustomTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((CartItemAdapter.ProductViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CartItemAdapter.ProductViewHolder item) {
        // The holder goes into the inherited mHandler field, which executeBindings reads.
        this.mHandler = item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // onChangeTitle handles local field 0, which executeBindings registers with
                // getImageUrl, so it sets the image bit 1.
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                // onChangeSubtitle handles local field 1, registered with getName, and sets the
                // title-text bit 2.
                return onChangeSubtitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.LiveData worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartItemAdapter.ProductViewHolder item = mHandler;
        java.lang.String ImageUrl2 = null;
        java.lang.String ItemName1 = null;

        // Example: the name LiveData emits and bit 2 is set; 2 & 15 and 2 & 14 are non-zero while
        // 2 & 13 is zero, so only the title text is re-read and set, and the image is not
        // reloaded.
        if ((dirtyFlags & 15) != 0) {


            if ((dirtyFlags & 13) != 0) {

                LiveData<java.lang.String> ImageUrl = null;
                if (item != null) {
                    // read item.imageUrl
                    ImageUrl = item.getImageUrl();
                }
                // Re-registering moves the observer onto the current holder's LiveData; with no
                // holder the slot is left unobserved and the URL stays null.
                updateLiveDataRegistration(0, ImageUrl);


                if (ImageUrl != null) {
                    // read item.imageUrl.getValue()
                    ImageUrl2 = ImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {

                LiveData<java.lang.String> ItemName = null;
                if (item != null) {
                    // read item.name
                    ItemName = item.getName();
                }
                updateLiveDataRegistration(1, ItemName);


                if (ItemName != null) {
                    // read item.name.getValue()
                    ItemName1 = ItemName.getValue();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {

            // A null URL, from a missing holder or value, is passed to loadImage as is.
            BindingAdapters.loadImage(this.iconView, ImageUrl2, null, true, false, false, true, false, 0.0f, 0.0f, 0.0f, false, false);
        }
        if ((dirtyFlags & 14) != 0) {

            // A missing holder or name value sets null text.
            TextViewBindingAdapter.setText(this.titleView, ItemName1);
        }
    }
}
