/*
 * Binds a row to a LiveDataViewHolder item. Five LiveData values from the item (title, empty flag,
 * loading flag, search query and count drawable), plus the item's hasSearchQuery(), set the title
 * text, the image, the visibility of three plain views and the background of the inner layout.
 * setItem, a LiveData change or invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates only the views whose mask overlaps them.
 * Clicks on the container go through one ClickHandler into _internalCallbackOnClick, which
 * forwards to whatever item is set when the click happens.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.display.BindingAdapters;
import app.product.viewholder.LiveDataViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;

public class ItemDetailBinding extends ItemDetailBindingBase implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View firstView;
    @NonNull
    private final View secondView;
    @NonNull
    private final View thirdView;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * One bit per source: 0x1 title, 0x2 empty, 0x4 loading, 0x8 search query and 0x10 count (the
     * LiveData local field ids 0 to 4), 0x20 the item variable, 0x40 a full rebind. Starting at -1
     * marks every bit dirty until the constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    public ItemDetailBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // Seven views are collected from the layout. There are no included layouts and no id-only
        // views, so both static tables are null.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, includes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // 5 is the number of observable local fields, matching LiveData slots 0 to 4 in
        // executeBindings. Indexes 3, 0 and 4 go to the base class, and 1, 2, 5 and 6 are kept
        // here.
        super(bindings, root, 5
            , (AppCompatImageView) bindingComponent[3]
            , (LinearLayout) bindingComponent[0]
            , (CustomTextView) bindingComponent[4]
            );
        // Tags are cleared once the views have been mapped, and setRootTag then ties the root view
        // to this binding.
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.firstView = (View) bindingComponent[1];
        this.firstView.setTag(null);
        this.rootLayout = (LinearLayout) bindingComponent[2];
        this.rootLayout.setTag(null);
        this.secondView = (View) bindingComponent[5];
        this.secondView.setTag(null);
        this.thirdView = (View) bindingComponent[6];
        this.thirdView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source. The listener is built once and reads the current
        // item when a click arrives.
        clickCallback = new ClickHandler(this, 1);
        // Leaves every view pending, so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone overlaps every mask in executeBindings, so
                // all views are refreshed.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 3 :
                return onChangeSearchQuery((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeCount((androidx.lifecycle.LiveData) object, fieldId);
            case 0 :
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeEmpty((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four below mark their bit only for whole-object notifications
     * (BR._all). Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData Title, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.lifecycle.LiveData Empty, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData Loading, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchQuery(androidx.lifecycle.LiveData SearchQuery, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.LiveData Count, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id changes nothing and returns false.
        if (6 == variableId) {
            setItem((LiveDataViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        LiveDataViewHolder item = this.item;

        itemJavaLangObjectNull = (item) != (null);
        // The item is read at click time, so a click while no item is set does nothing.
        if (itemJavaLangObjectNull) {
            // The selected item is fetched from the same holder and passed back to it.
            item.dispatchClick(item.getSelectedItem());
        }
    }

    public void setItem(@Nullable LiveDataViewHolder Item) {
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // item. 0x20 overlaps every mask except the click listener's 0x40.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners of variable 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveDataViewHolder item = this.item;
        java.lang.String titleString_a = null;
        boolean itemEmpty = false;
        int loadingBooleanViewVisibleGone = 0;
        java.lang.String searchQueryValue = null;
        int searchQueryStringIsNotEmptyViewVisibleGone = 0;
        boolean itemHasSearchQuery = false;
        int itemHasSearchQueryViewVisibleGone = 0;
        Drawable countDrawable = null;

        // 0x7f covers every source bit. Branch bits from 0x80 upward are only set inside this
        // method.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData titleString = null;
                    if (item != null) {
                        titleString = item.getTitleLive();
                    }
                // Re-registering slot 0 moves the observer onto the current item's LiveData, or
                // drops it when the item is null.
                updateLiveDataRegistration(0, titleString);

                        if (titleString != null) {
                            titleString_a = (java.lang.String) titleString.getValue();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData emptyLive = null;
                    if (item != null) {
                        emptyLive = item.getEmptyLive();
                    }
                updateLiveDataRegistration(1, emptyLive);

                        // safeUnbox turns a missing LiveData or a null value into false.
                        itemEmpty = ViewDataBinding.safeUnbox(emptyLive != null ? (Boolean) emptyLive.getValue() : null);
                // The 0x10000 bit records that the list is empty. It decides below whether
                // hasSearchQuery must be read for the empty view.
                if((dirtyFlags& 0x62L) != 0) {
                    if(itemEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData loadingBoolean = null;
                    if (item != null) {
                        loadingBoolean = item.getLoadingLive();
                    }
                updateLiveDataRegistration(2, loadingBoolean);

                        boolean loadingBoolean_a = ViewDataBinding.safeUnbox(loadingBoolean != null ? (Boolean) loadingBoolean.getValue() : null);
                if((dirtyFlags& 0x64L) != 0) {
                    if(loadingBoolean_a) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // firstView is shown only while the loading value is true.
                    loadingBooleanViewVisibleGone = (loadingBoolean_a) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData itemSearchQuery = null;
                    if (item != null) {
                        itemSearchQuery = item.getSearchQuery();
                    }
                updateLiveDataRegistration(3, itemSearchQuery);

                        if (itemSearchQuery != null) {
                            searchQueryValue = (java.lang.String) itemSearchQuery.getValue();
                        }

                        // TextUtils.isEmpty treats both null and zero-length text as empty, so a
                        // missing query hides the image.
                        boolean searchQueryEmpty = TextUtils.isEmpty(searchQueryValue);
                if((dirtyFlags& 0x68L) != 0) {
                    if(searchQueryEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    searchQueryStringIsNotEmptyViewVisibleGone = (searchQueryEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            // hasSearchQuery is a plain call, not a LiveData. It is read again only when the item
            // changes, on a full rebind, or below when the empty flag is true.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (item != null) {
                        itemHasSearchQuery = item.hasSearchQuery();
                    }
                if((dirtyFlags& 0x60L) != 0) {
                    if(itemHasSearchQuery) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    itemHasSearchQueryViewVisibleGone = (itemHasSearchQuery) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData imageDrawable = null;
                    if (item != null) {
                        imageDrawable = item.getCountLive();
                    }
                updateLiveDataRegistration(4, imageDrawable);

                        if (imageDrawable != null) {
                            countDrawable = (Drawable) imageDrawable.getValue();
                        }
            }
        }
        boolean itemHasNoSearchQuery;
        // Only an empty list needs the query state. For example, empty=true with
        // hasSearchQuery()=false gives itemHasNoSearchQuery=true.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (item != null) {
                    itemHasSearchQuery = item.hasSearchQuery();
                }
            if((dirtyFlags& 0x60L) != 0) {
                if(!itemHasSearchQuery) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            itemHasNoSearchQuery = !itemHasSearchQuery;
        }
        else {
            itemHasNoSearchQuery = false;
        }
        int emptyBooleanViewVisibleGone = 0;
        if ((dirtyFlags & 0x62L) != 0) {
            // shown only when the list is empty and there is no search query
            if (!itemEmpty) {
                itemHasNoSearchQuery = false;
            }
            if((dirtyFlags& 0x62L) != 0) {
                if(itemHasNoSearchQuery) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: empty=true and no query makes the view VISIBLE. empty=true with a query, or
            // empty=false, makes it GONE.
            emptyBooleanViewVisibleGone = (itemHasNoSearchQuery) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.imageView.setVisibility(searchQueryStringIsNotEmptyViewVisibleGone);
            // The search query string is passed as the image URL, so the image follows the query.
            // The remaining arguments are fixed options for BindingAdapters.setImageUrl.
            BindingAdapters.setImageUrl(this.imageView, searchQueryValue, null, false, false, false, false, false, 0.0F, 0.0F, 0.0F, false, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind. The listener looks up the item on each click, so
            // changing the item needs no reattach.
            BindingAdapters.setOnClick(this.container, this.clickCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.firstView.setVisibility(loadingBooleanViewVisibleGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The count LiveData holds a Drawable that is used directly as the background. It is
            // null when the item or its value is missing.
            ViewBindingAdapter.setBackground(this.rootLayout, countDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.secondView.setVisibility(itemHasSearchQueryViewVisibleGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.thirdView.setVisibility(emptyBooleanViewVisibleGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString_a);
        }
    }
}
