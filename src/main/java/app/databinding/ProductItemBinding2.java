/*
 * Binds a product row to an ObservableViewHolder: twelve observables (title, subtitle, name, icon
 * URL, rating, favorite, selected, description, count, isNew, photo and badge) fill text views,
 * set visibilities, load two images and choose the container background. Each observable has its
 * own bit in mDirtyFlags, with 0x1000 for a new view model and 0x2000 for a full invalidate;
 * setViewModel, invalidateAll and the onChange handlers only set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, reads and re-registers each observable whose
 * mask is hit, and writes only the views whose mask is hit. Taps on the container call addPrimary
 * and taps on the name text call removePrimary.
 */
package app.databinding;

import android.text.TextUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.BindingAdapters;
import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomTitleTextView;

import db.ClickHandler;
import resources.ColorRes;
import resources.DimenIds;
import resources.ViewIds;

/**
 * Bits 0x1 to 0x800 of mDirtyFlags match observable slots 0 to 11 one to one, bit = 1 << slot,
 * then 0x1000 is a new view model and 0x2000 a full invalidate, so 0x3fff covers them all.
 */
public class ProductItemBinding2 extends ArticleItemBinding4 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // labelView has no bound expression, so mapBindings finds it by this id.
        sViewsWithIds.put(ViewIds.labelView, 9);
    }
    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout container2;
    private final AppCompatImageView icon;
    // listeners
    private final View.OnClickListener callback2;
    /**
     * callback1 (source id 1) is attached to the container and callback2 (source id 2) to
     * nameText; _internalCallbackOnClick tells them apart by that id.
     */
    private final View.OnClickListener callback1;

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The 10 is the number of mapped views; the bindings[0..9] casts below index into the array
        // this returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots; executeBindings registers slots 0 to 11 and
        // onFieldChange decodes them.
        super(bindingComponent, root, 12
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[8]
            , (CustomRatioImage) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (CustomTitleTextView) bindings[5]
            , (CustomTextView) bindings[9]
            );
        // Mapping is done, so the tags used to find these views are cleared; labelView was found
        // by id and needs no clearing here.
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.ratioImage.setTag(null);
        this.thumbnailImage.setTag(null);
        // container2 and icon are held only by this class: executeBindings hides container2 when
        // the title is empty and loads the icon URL into icon.
        this.container2 = (RelativeLayout) bindings[3];
        this.container2.setTag(null);
        this.icon = (AppCompatImageView) bindings[4];
        this.icon.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickHandler(this, 2);
        callback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 lies in every mask, so a full invalidate re-reads all twelve observables
                // and also re-attaches the two click listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is taken; another id returns false, and a value of the wrong type
        // fails at the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(ObservableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1000 also lies in every data mask, so a new view model refreshes every view but,
            // unlike 0x2000, does not call setOnClick again.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRating((ObservableFloat) object, fieldId);
            case 5 :
                return onChangeViewModelFavorite((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelNew((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPhoto((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelBadge((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value notification sent by the observable types; any other id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        // Slot 3 is the icon URL, so 0x8 hits the 0x3028 mask that reloads icon and the 0x3008
        // mask that sets titleText's URL.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableFloat ViewModelRating, int fieldId) {
        // 0x10 hits 0x3430, so a rating change also re-reads the photo and reloads the ratio
        // image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(ObservableBoolean ViewModelFavorite, int fieldId) {
        // 0x20 hits both image masks, 0x3430 and 0x3028, so a favorite change reloads the ratio
        // image and the icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // Slot 7 is the description; 0x80 only hits the 0x3080 mask that sets descriptionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNew(ObservableBoolean ViewModelNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(ObservableField<String> ViewModelPhoto, int fieldId) {
        // 0x400 hits 0x3430, so a new photo also re-reads the rating before the ratio image
        // reloads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadge(ObservableBoolean ViewModelBadge, int fieldId) {
        // 0x800 only hits 0x3800, which recomputes the container background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 (container) calls addPrimary, id 2 (nameText) calls removePrimary, and any
        // other id does nothing; with no view model bound either tap is a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                ObservableViewHolder viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.removePrimary();
                }
            }
        } else {
            // localize variables for thread safety
            ObservableViewHolder viewModel = this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.addPrimary();
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a change made during this pass set a
            // fresh bit and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableViewHolder viewModel = this.mViewModel;
        float viewModelRatingGet = 0.0F;
        // These are left unassigned so Java's definite-assignment rule forces every branch to set
        // them; the defaults used when a section is not dirty never reach a view, because each
        // output block below tests the same mask as, or a subset of, the section that fills its
        // value.
        String viewModelTitleGet;
        int titleVisibility;
        String viewModelNameGet;
        int nameVisibility;
        String viewModelIconUrlGet;
        boolean viewModelFavoriteGet;
        int descriptionVisibility;
        int viewModelCountGet;
        boolean viewModelIsNewGet;
        int badgeBackgroundColor;
        String viewModelPhotoGet;
        int selectedVisibility;
        String viewModelDescriptionGet;
        String viewModelSubtitleGet;
        int subtitleVisibility;

        // If no bit of 0x3fff is set, the else branch only assigns defaults; no output block can
        // fire then, since every output mask lies inside 0x3fff.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x3001 = title 0x1 plus the view-model and full bits.
            long titleDirtyFlags = dirtyFlags & 0x3001L;
            if (titleDirtyFlags != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitleGet);
                if (titleDirtyFlags != 0) {
                    dirtyFlags |= titleEmpty ? 131072L : 65536L;
                }
                // A null or empty title gives GONE, which later hides container2 as a whole; any
                // text gives VISIBLE.
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                viewModelTitleGet = null;
            }
            // 0x3002 = subtitle 0x2 plus 0x3000; the subtitle feeds priceText's text and
            // visibility.
            long subtitleDirtyFlags = dirtyFlags & 0x3002L;
            if (subtitleDirtyFlags != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
                boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitleGet);
                if (subtitleDirtyFlags != 0) {
                    dirtyFlags |= subtitleEmpty ? 33554432L : 16777216L;
                }
                if (subtitleEmpty) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                viewModelSubtitleGet = null;
                subtitleVisibility = 0;
            }
            // 0x3004 = name 0x4 plus 0x3000; an empty name hides nameText.
            long nameDirtyFlags = dirtyFlags & 0x3004L;
            if (nameDirtyFlags != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
                boolean nameEmpty = TextUtils.isEmpty(viewModelNameGet);
                if (nameDirtyFlags != 0) {
                    dirtyFlags |= nameEmpty ? 524288L : 262144L;
                }
                if (nameEmpty) {
                    nameVisibility = View.GONE;
                } else {
                    nameVisibility = View.VISIBLE;
                }
            } else {
                viewModelNameGet = null;
                nameVisibility = 0;
            }
            // 0x3028 = icon URL 0x8 | favorite 0x20 | 0x3000: the icon load takes both values, so
            // a favorite change re-reads the URL too, and the 0x3008 block that sets titleText's
            // URL is a subset of this mask.
            if ((dirtyFlags & 0x3028L) != 0) {
                ObservableField<String> viewModelIconUrl;
                if (viewModel != null) {
                    viewModelIconUrl = viewModel.getIconUrl();
                } else {
                    viewModelIconUrl = null;
                }
                updateRegistration(3, viewModelIconUrl);
                if (viewModelIconUrl != null) {
                    viewModelIconUrlGet = viewModelIconUrl.get();
                } else {
                    viewModelIconUrlGet = null;
                }
            } else {
                viewModelIconUrlGet = null;
            }
            // 0x3430 = rating 0x10 | favorite 0x20 | photo 0x400 | 0x3000; rating and photo are
            // read together because loadRatioImage takes both, and a missing rating leaves the
            // 0.0F default.
            if ((dirtyFlags & 0x3430L) != 0) {
                ObservableFloat viewModelRating;
                ObservableField<String> viewModelPhoto;
                if (viewModel != null) {
                    viewModelRating = viewModel.getRating();
                    viewModelPhoto = viewModel.getPhoto();
                } else {
                    viewModelRating = null;
                    viewModelPhoto = null;
                }
                updateRegistration(4, viewModelRating);
                updateRegistration(10, viewModelPhoto);
                if (viewModelRating != null) {
                    viewModelRatingGet = viewModelRating.get();
                }
                if (viewModelPhoto != null) {
                    viewModelPhotoGet = viewModelPhoto.get();
                } else {
                    viewModelPhotoGet = null;
                }
            } else {
                viewModelPhotoGet = null;
            }
            // 0x3438 is the union of the two image masks, 0x3430 and 0x3028, so favorite is fresh
            // for whichever image reloads; for example an icon URL change (0x8) re-reads favorite
            // though the ratio image is not reloaded.
            if ((dirtyFlags & 0x3438L) != 0) {
                ObservableBoolean viewModelFavorite;
                if (viewModel != null) {
                    viewModelFavorite = viewModel.getFavorite();
                } else {
                    viewModelFavorite = null;
                }
                updateRegistration(5, viewModelFavorite);
                if (viewModelFavorite != null) {
                    viewModelFavoriteGet = viewModelFavorite.get();
                } else {
                    viewModelFavoriteGet = false;
                }
            } else {
                viewModelFavoriteGet = false;
            }
            // 0x3040 = selected 0x40 plus 0x3000; thumbnailImage is VISIBLE only when the flag is
            // true, so a null view model or observable hides it.
            long selectedDirtyFlags = dirtyFlags & 0x3040L;
            if (selectedDirtyFlags != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(6, viewModelSelected);
                boolean viewModelSelectedGet;
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                } else {
                    viewModelSelectedGet = false;
                }
                if (selectedDirtyFlags != 0) {
                    dirtyFlags |= viewModelSelectedGet ? 2097152L : 1048576L;
                }
                if (!viewModelSelectedGet) {
                    selectedVisibility = View.GONE;
                } else {
                    selectedVisibility = View.VISIBLE;
                }
            } else {
                selectedVisibility = 0;
            }
            // 0x3080 = description 0x80 plus 0x3000; an empty description hides descriptionText.
            long descriptionDirtyFlags = dirtyFlags & 0x3080L;
            if (descriptionDirtyFlags != 0) {
                ObservableField<String> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                } else {
                    viewModelDescription = null;
                }
                updateRegistration(7, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
                boolean descriptionEmpty = TextUtils.isEmpty(viewModelDescriptionGet);
                if (descriptionDirtyFlags != 0) {
                    dirtyFlags |= descriptionEmpty ? 32768L : 16384L;
                }
                if (descriptionEmpty) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                viewModelDescriptionGet = null;
                descriptionVisibility = 0;
            }
            // A null view model or count observable gives 0 for setCount.
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableInt viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                } else {
                    viewModelCount = null;
                }
                updateRegistration(8, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                } else {
                    viewModelCountGet = 0;
                }
            } else {
                viewModelCountGet = 0;
            }
            // A null view model or observable gives false for setIs_new.
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableBoolean viewModelIsNew;
                if (viewModel != null) {
                    viewModelIsNew = viewModel.getIsNew();
                } else {
                    viewModelIsNew = null;
                }
                updateRegistration(9, viewModelIsNew);
                if (viewModelIsNew != null) {
                    viewModelIsNewGet = viewModelIsNew.get();
                } else {
                    viewModelIsNewGet = false;
                }
            } else {
                viewModelIsNewGet = false;
            }
            // 0x3800 = badge 0x800 plus 0x3000.
            long badgeDirtyFlags = dirtyFlags & 0x3800L;
            if (badgeDirtyFlags != 0) {
                ObservableBoolean viewModelBadge;
                if (viewModel != null) {
                    viewModelBadge = viewModel.getBadge();
                } else {
                    viewModelBadge = null;
                }
                updateRegistration(11, viewModelBadge);
                boolean viewModelBadgeGet;
                if (viewModelBadge != null) {
                    viewModelBadgeGet = viewModelBadge.get();
                } else {
                    viewModelBadgeGet = false;
                }
                if (badgeDirtyFlags != 0) {
                    dirtyFlags |= viewModelBadgeGet ? 8388608L : 4194304L;
                }
                LinearLayout backgroundView;
                int backgroundColorId;
                // Both branches resolve against container; only the color resource differs:
                // badgeItemBackground when the badge flag is true, itemBackground otherwise,
                // including when no view model is bound.
                if (viewModelBadgeGet) {
                    backgroundView = container;
                    backgroundColorId = ColorRes.badgeItemBackground;
                } else {
                    backgroundView = container;
                    backgroundColorId = ColorRes.itemBackground;
                }
                badgeBackgroundColor = ViewDataBinding.getColorFromResource(backgroundView, backgroundColorId);
            } else {
                badgeBackgroundColor = 0;
            }
        } else {
            viewModelRatingGet = 0.0F;
            selectedVisibility = 0;
            viewModelDescriptionGet = null;
            descriptionVisibility = 0;
            titleVisibility = 0;
            subtitleVisibility = 0;
            viewModelSubtitleGet = null;
            viewModelNameGet = null;
            nameVisibility = 0;
            viewModelIconUrlGet = null;
            viewModelFavoriteGet = false;
            viewModelTitleGet = null;
            badgeBackgroundColor = 0;
            viewModelCountGet = 0;
            viewModelIsNewGet = false;
            viewModelPhotoGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3002L) != 0) {
                // priceText shows the subtitle and is GONE when it is empty.
                TextViewBindingAdapter.setText(this.priceText, viewModelSubtitleGet);
                this.priceText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
                // When subtitle and count are both dirty, this runs after the subtitle text in the
                // same pass, so setCount's effect on priceText comes last.
                BindingAdapters.setCount(this.priceText, viewModelCountGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
                this.nameText.setVisibility(nameVisibility);
        }
        // Only a full invalidate attaches the click listeners. Replacing the view model keeps
        // them, since the callbacks read this.mViewModel at click time.
        if ((dirtyFlags & 0x2000L) != 0) {
                BindingAdapters.setOnClick(this.nameText, this.callback2);
                BindingAdapters.setOnClick(this.container, this.callback1);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
                // Gets the isNew flag read under the same 0x3200 mask.
                this.ratioImage.setIs_new(viewModelIsNewGet);
        }
        if ((dirtyFlags & 0x3430L) != 0) {
                CustomRatioImage image = this.ratioImage;
                // Reloaded when photo, rating, favorite, a new view model or a full invalidate is
                // dirty; the size comes from productImageDimension.
                BindingAdapters.loadRatioImage(image, viewModelPhotoGet, null, viewModelFavoriteGet, false, false, true, false, image.getResources().getDimension(DimenIds.productImageDimension), 0.0F, viewModelRatingGet, false, false, false);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
                // Shown only while the selected flag is true.
                this.thumbnailImage.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
                // An empty title hides all of container2 while titleText still receives the text,
                // here null or empty.
                this.container2.setVisibility(titleVisibility);
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3028L) != 0) {
                // Uses the icon URL and the favorite flag, both read under masks that contain
                // 0x3028.
                BindingAdapters.loadImage(this.icon, viewModelIconUrlGet, null, viewModelFavoriteGet, false, false, true, false, 0.0F, 0.0F, 0.0F, false, false);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                // The color int resolved above is wrapped in a drawable and set as the container's
                // background.
                ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(badgeBackgroundColor));
        }
        if ((dirtyFlags & 0x3080L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
                this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                // titleText receives the icon URL read in the 0x3028 section, not the title text.
                this.titleText.setUrl(viewModelIconUrlGet);
        }
    }
}
