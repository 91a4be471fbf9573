/*
 * Keeps one link header row in step with six observables on a BaseArticleViewHolder: a name, three
 * divider flags, an icon and a subtitle. A change in any of them sets its own bit in mDirtyFlags
 * through onFieldChange, setViewModel sets the view model bit, and invalidateAll sets the
 * full-rebind bit. executeBindings then takes and clears the flags under the lock, rereads only
 * the observables whose bits are set, registers them again in their slots, and pushes text,
 * visibility and background to the views. The title's click listener is a ClickHandler built with
 * this binding and source id 1; _internalCallbackOnClick hands the current link header product to
 * the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.display.BindingAdapters;
import app.product.viewholder.BaseArticleViewHolder;
import com.prisario.kurashicom.R;
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;

/**
 * Binds one link header row to a BaseArticleViewHolder. The mDirtyFlags bits are: 0x1 name, 0x2
 * showDivider, 0x4 showBottomDivider, 0x8 showFooterDivider, 0x10 icon, 0x20 subtitle, 0x40 view
 * model, and 0x80 full rebind from invalidateAll().
 */
public class LinkHeaderProductBinding extends InfoRowBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 10 are found by id; with slots 0 to 7 they fill the 11-entry array that the
     * public constructor requests.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkHeaderTitleLayout, 8);
        sViewsWithIds.put(R.id.linkHeaderContentLayout, 9);
        sViewsWithIds.put(R.id.linkHeaderSeparator, 10);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Shown in the title's place while the name is empty; executeBindings() always sets its
     * visibility to the opposite of the title's.
     */
    private final View emptyNamePlaceholder;
    /**
     * Follows showDivider, while the inherited footerDivider follows showFooterDivider.
     */
    private final View mFooterDivider;
    /**
     * Built once in the constructor and attached to the title only on a full rebind, bit 0x80.
     */
    private final View.OnClickListener headerClickListener;
    private long mDirtyFlags;

    public LinkHeaderProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LinkHeaderProductBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The local field count 6 must equal the observable slots 0 to 5 that onFieldChange
        // dispatches and executeBindings() registers.
        super(bindingComponent, root, 6
                , (View) bindings[2], (View) bindings[3], (LinearLayout) bindings[9],
                (CustomTextView) bindings[6], (View) bindings[10], (LinearLayout) bindings[8],
                (CustomTextView) bindings[5], (View) bindings[1]);
        // This -1 stands only until invalidateAll() at the end of the constructor replaces it with
        // 0x80.
        this.mDirtyFlags = -1L;
        // Once these views are held in fields, the tags read during mapping are cleared.
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.emptyNamePlaceholder = (View) bindings[4];
        this.emptyNamePlaceholder.setTag(null);
        this.mFooterDivider = (View) bindings[7];
        this.mFooterDivider.setTag(null);
        this.valueText.setTag(null);
        this.footerDivider.setTag(null);
        // Attaches this binding to the root view, so it can be looked up from that view later.
        setRootTag(root);
        // _internalCallbackOnClick never checks the source id 1, so every click on this listener
        // is handled the same way.
        headerClickListener = new ClickHandler(this, 1);
        // The listener already exists here, so the rebind this schedules can attach it to the
        // title.
        invalidateAll();
    }

    /**
     * Each change handler reacts only to fieldId 0, a change of the whole observable value. It
     * returns true after setting its bit so the base class schedules a rebind; any other field id
     * returns false and sets nothing.
     */
    private boolean onChangeModelIcon(ObservableField modelIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x20 selects the subtitle block and the valueText update.
     */
    private boolean onChangeModelSubtitle(ObservableField modelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x1 selects the name block: the title text, the title's visibility and the placeholder's
     * visibility.
     */
    private boolean onChangeModelName(ObservableField modelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x2 selects the showDivider block, which sets mFooterDivider's visibility.
     */
    private boolean onChangeModelShowDivider(ObservableBoolean modelShowDivider, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 selects the showBottomDivider block, which sets bottomDivider's visibility.
     */
    private boolean onChangeModelShowBottomDivider(ObservableBoolean modelShowBottomDivider, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 selects the showFooterDivider block, which sets footerDivider's visibility.
     */
    private boolean onChangeModelShowFooterDivider(ObservableBoolean modelShowFooterDivider, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings(): 0 name, 1 showDivider, 2
        // showBottomDivider, 3 showFooterDivider, 4 icon, 5 subtitle.
        switch (localFieldId) {
            case 0:
                return onChangeModelName((ObservableField) object, fieldId);
            case 1:
                return onChangeModelShowDivider((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelShowBottomDivider((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelShowFooterDivider((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelIcon((ObservableField) object, fieldId);
            case 5:
                return onChangeModelSubtitle((ObservableField) object, fieldId);
        }
        // Any slot outside 0 to 5 is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((BaseArticleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reading the field once into a local means the null check and the call use the same view
        // model.
        BaseArticleViewHolder viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            // A click is dropped when the view model or its linkHeaderProduct observable is null;
            // a null product inside the observable is still passed on.
            ObservableField linkHeaderProduct = viewModel.getLinkHeaderProduct();
            boolean linkHeaderProductNonNull = linkHeaderProduct != null;
            if (linkHeaderProductNonNull) {
                viewModel.onLinkHeaderProductClick((LinkHeaderProduct) linkHeaderProduct.get());
            }
        }
    }

    /**
     * Bit 0x40 is part of every block mask in executeBindings(), so the next pass rereads and re-registers every
     * observable from the new view model.
     */
    public void setViewModel(BaseArticleViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 6 is the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock the change handlers also take means a change
            // that arrives during this pass sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every block below reads this one snapshot of the view model.
        BaseArticleViewHolder viewModel = this.viewModel;
        ObservableField modelName = null;
        String modelNameValue = null;
        boolean modelNameIsEmpty = false;
        int emptyNamePlaceholderVisibility = 0;
        int titleTextVisibility = 0;
        ObservableBoolean modelShowDivider = null;
        boolean modelShowDividerValue = false;
        int dividerVisibility = 0;
        ObservableBoolean modelShowBottomDivider = null;
        boolean modelShowBottomDividerValue = false;
        int bottomDividerVisibility = 0;
        ObservableBoolean modelShowFooterDivider = null;
        boolean modelShowFooterDividerValue = false;
        int footerDividerVisibility = 0;
        ObservableField modelIcon = null;
        Drawable modelIconValue = null;
        ObservableField modelSubtitle = null;
        String modelSubtitleValue = null;

        // 0xff covers all eight source bits; when none is set, every view update below is skipped
        // as well.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is name 0x1 plus view model 0x40 plus full rebind 0x80, and each block follows
            // this pattern: its own bit plus 0xc0. Example: a name change alone gives 0x01, so
            // only this block and the title updates below run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    modelName = viewModel.getName();
                }
                // Registering slot 0 even with a null modelName drops the earlier registration, so
                // the name observable of a previous view model stops triggering rebinds.
                updateRegistration(0, modelName);

                if (modelName != null) {
                    // read viewModel.name.get()
                    modelNameValue = (String) modelName.get();
                }

                // read TextUtils.isEmpty(viewModel.name.get())
                modelNameIsEmpty = TextUtils.isEmpty(modelNameValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (modelNameIsEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // the placeholder takes the title's place while the name is empty
                emptyNamePlaceholderVisibility = modelNameIsEmpty ? View.VISIBLE : View.GONE;
                // Example: a null view model, a null name or "" hides the title and shows the
                // placeholder; a name such as "Shoes" gives the reverse.
                titleTextVisibility = modelNameIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDivider
                    modelShowDivider = viewModel.getShowDivider();
                }
                updateRegistration(1, modelShowDivider);

                // A missing view model or observable leaves the value false, which makes
                // mFooterDivider GONE.
                if (modelShowDivider != null) {
                    // read viewModel.showDivider.get()
                    modelShowDividerValue = modelShowDivider.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (modelShowDividerValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                dividerVisibility = modelShowDividerValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showBottomDivider
                    modelShowBottomDivider = viewModel.getShowBottomDivider();
                }
                updateRegistration(2, modelShowBottomDivider);

                // Again a missing source leaves the flag false, so bottomDivider becomes GONE.
                if (modelShowBottomDivider != null) {
                    // read viewModel.showBottomDivider.get()
                    modelShowBottomDividerValue = modelShowBottomDivider.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (modelShowBottomDividerValue) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // bottomDivider is VISIBLE only while showBottomDivider holds true.
                bottomDividerVisibility = modelShowBottomDividerValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showFooterDivider
                    modelShowFooterDivider = viewModel.getShowFooterDivider();
                }
                updateRegistration(3, modelShowFooterDivider);

                if (modelShowFooterDivider != null) {
                    // read viewModel.showFooterDivider.get()
                    modelShowFooterDividerValue = modelShowFooterDivider.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (modelShowFooterDividerValue) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // footerDivider is VISIBLE only while showFooterDivider holds true.
                footerDividerVisibility = modelShowFooterDividerValue ? View.VISIBLE : View.GONE;
            }
            // 0xd0 is icon 0x10 plus view model 0x40 plus full rebind 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    modelIcon = viewModel.getIcon();
                }
                updateRegistration(4, modelIcon);

                // The icon value is cast to Drawable; without a view model or observable it stays
                // null, and the background set below is cleared.
                if (modelIcon != null) {
                    // read viewModel.icon.get()
                    modelIconValue = (Drawable) modelIcon.get();
                }
            }
            // 0xe0 is subtitle 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    modelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(5, modelSubtitle);

                if (modelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    modelSubtitleValue = (String) modelSubtitle.get();
                }
            }
        }
        // Each view update uses the mask of the block that computed its value, so a view is
        // touched only when its source, the view model or the whole binding changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            // The icon drawable becomes the background of topDivider.
            ViewBindingAdapter.setBackground(this.topDivider, modelIconValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.bottomDivider.setVisibility(bottomDividerVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelNameValue);
            this.titleText.setVisibility(titleTextVisibility);
            this.emptyNamePlaceholder.setVisibility(emptyNamePlaceholderVisibility);
        }
        // Only the full-rebind bit attaches the listener. The listener reads the view model at
        // click time, so a new view model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.bindOnClick(this.titleText, this.headerClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mFooterDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null subtitle is passed to setText as it is.
            TextViewBindingAdapter.setText(this.valueText, modelSubtitleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.footerDivider.setVisibility(footerDividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a change not yet bound, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80. Assigning it instead of adding to the flags is enough, because 0x80 is
            // part of every block mask.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
}
