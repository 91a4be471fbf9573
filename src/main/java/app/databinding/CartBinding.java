/*
 * Binds the cart screen's views to a CartViewModel. Seven LiveData values from the view model
 * drive the visibility of the overlay, the icons, the divider and the back button, plus the
 * progress bar's value and visibility. Three click listeners forward taps to the view model.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags under the object's lock and
 * ask for a rebind. executeBindings later takes and clears those bits, re-reads just the LiveData
 * whose masks match, re-registers observers on them and writes the results into the views. A full
 * invalidation sets only the rebind bit, which every mask includes, so it refreshes everything and
 * also installs the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.display.BindingAdapters;
import res.Ids;

import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.cart.CartViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;
import db.ClickHandler;

public class CartBinding extends CartScreenBinding implements ClickHandler.ClickListener {

	/**
	 * No layouts are included, so mapBindings gets no include table.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the bindings array. These four views fill slots 8 to 11 by id,
	 * while slots 0 to 7 come from views tagged in the layout, which is why the array holds 12
	 * entries.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(Ids.cartTextView, 8);
		sViewsWithIds.put(Ids.cartWebView, 9);
		sViewsWithIds.put(Ids.cartLayout, 10);
		sViewsWithIds.put(Ids.cartImageView, 11);
	}

	// Views
	private final ConstraintLayout rootLayout2;

	// Listeners
	private final View.OnClickListener mOnBackListener;
	/**
	 * The three listeners carry source ids 2, 3 and 1, and _internalCallbackOnClick switches on
	 * those same ids, so an id given here must match a case there.
	 */
	private final View.OnClickListener mCheckoutListener;
	private final View.OnClickListener mNavDrawerListener;

	// Binding lifecycle: bits 0-6 mark the view model's LiveData, bit 7 the view model, bit 8 a full rebind
	private long mDirtyFlags = -1;


	public CartBinding(DataBindingComponent bc, View view) {
		// mapBindings walks the inflated view and fills a 12-slot array with one bound view per
		// slot, using the layout tags and sViewsWithIds.
		this(bc, view, ViewDataBinding.mapBindings(bc, view, 12, sIncludes, sViewsWithIds));
	}

	private CartBinding(DataBindingComponent bc, View view, Object[] b) {
		// 7 is the number of observable slots the base class tracks, matching localFieldId 0 to 6
		// in onFieldChange and updateLiveDataRegistration. Each cast takes a view by slot number,
		// so these numbers must agree with the tag and id mapping.
		super(bc, view, 7,
				(View) b[6]
				, (CustomWebView) b[9]
				, (ConstraintLayout) b[10]
				, (AppCompatImageView) b[2]
				, (AppCompatImageView) b[4]
				, (AppCompatImageView) b[7]
				, (AppCompatImageView) b[1]
				, (AppCompatImageView) b[11]
				, (View) b[3]
				, (ProgressBar) b[5]
				, (CustomTextView) b[8]
		);
		// Clearing the binding tags marks these views as already mapped; the root view gets its
		// tag through setRootTag below.
		this.overlay.setTag(null);
		this.backButton.setTag(null);
		this.cartIcon.setTag(null);
		this.shareIcon.setTag(null);
		this.closeIcon.setTag(null);

		// Slot 0 is the root layout.
		this.rootLayout2 = (ConstraintLayout) b[0];
		this.rootLayout2.setTag(null);
		this.divider.setTag(null);
		this.progressBar.setTag(null);

		setRootTag(view);

		// Listeners
		mOnBackListener = new ClickHandler(this, 2);
		mCheckoutListener = new ClickHandler(this, 3);
		mNavDrawerListener = new ClickHandler(this, 1);

		// Sets the full-rebind bit, so the first executeBindings reads every LiveData and installs
		// the click listeners.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration. Slot n sets dirty bit 1<<n
		// and returns true, so the base class schedules a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelObsShowLoading((LiveData) object, fieldId);
			case 1:
				return onChangeViewModelObsProgressBar((LiveData) object, fieldId);
			case 2:
				return onChangeViewModelMenuVisible((LiveData) object, fieldId);
			case 3:
				return onChangeViewModelBottomBarVisible((LiveData) object, fieldId);
			case 4:
				return onChangeViewModelTopBarVisible((LiveData) object, fieldId);
			case 5:
				return onChangeViewModelIsLoading((LiveData) object, fieldId);
			case 6:
				return onChangeViewModelProgressVisible((LiveData) object, fieldId);
			// Unknown slots report no change.
			default:
				return false;
		}

	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean varSet = false;
		// 6 is the variable id of viewModel. Any other id returns false so the caller knows it was
		// not applied.
		if (6 == variableId) {
			setViewModel((CartViewModel) variable);
			varSet = true;
		}
		return varSet;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		boolean viewModelNotNull = false;

		// With a null view model the tap is dropped without error.
		switch (sourceId) {

			// Source 2 is the back button's listener.
			case 2: {
				BaseViewModel baseViewModel = viewModel;
				viewModelNotNull = (baseViewModel != null);
				if (viewModelNotNull) {
					baseViewModel.onBack();
				}
				break;
			}

			// Source 1 is the listener set on closeIcon, and it calls headerNavDrawerClick.
			case 1: {
				BaseViewModel baseViewModel = viewModel;
				viewModelNotNull = (baseViewModel != null);
				if (viewModelNotNull) {
					baseViewModel.headerNavDrawerClick();
				}
				break;
			}

			// Source 3 is the listener set on cartIcon, and it calls requestCloseCart.
			case 3: {
				CartViewModel cartViewModel = viewModel;
				viewModelNotNull = (cartViewModel != null);
				if (viewModelNotNull) {
					cartViewModel.requestCloseCart();
				}
				break;
			}
		}
	}

	public void setViewModel(CartViewModel viewModel) {
		// Bit 0x80 is in every LiveData mask, so the next pass re-reads all seven values from the
		// new model and moves the observers onto its LiveData.
		this.viewModel = viewModel;

		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		// Notifies observers of the binding itself that variable 6 changed before the rebind is
		// scheduled.
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dF;
		// The flags are copied and cleared under the lock, so a change arriving while views are
		// being updated sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dF = mDirtyFlags;
			mDirtyFlags = 0;
		}

		CartViewModel viewModel = this.viewModel;
		// These defaults are written to a view only under the same mask that computes them, so a
		// skipped block never overwrites a view with its default.
		int shareIconVisibility = 0;
		int progress = 0;
		int dividerVisibility = 0;
		int overlayVisibility = 0;
		int cartIconVisibility = 0;
		int closeIconVisibility = 0;
		boolean loading = false;
		int backButtonVisibility = 0;

		// 0x1ff covers bits 0 to 8; when none is set there is nothing to recompute.
		if ((dF & 0x1ffL) != 0L) {
			// 0x181 is bit 0 (this LiveData changed), bit 7 (new view model) and bit 8 (full
			// rebind). Each later block follows the same pattern with its own bit, e.g. bit 1
			// gives 0x182.
			long showLoadingDirty = dF & 0x181L;
			if (showLoadingDirty != 0L) {
				LiveData obsShowLoading;
				if (viewModel != null) {
					// Read viewModel.obsShowLoading
					obsShowLoading = viewModel.getObsShowLoading();
				} else {
					obsShowLoading = null;
				}
				// Re-registering on every pass points the observer at whatever LiveData the
				// current view model returns; passing null drops the earlier registration.
				updateLiveDataRegistration(0, obsShowLoading);

				// safeUnbox turns a null value into false, so shareIcon stays GONE until the value
				// is true.
				boolean showLoading = ViewDataBinding.safeUnbox(obsShowLoading
						!= null ? (Boolean) obsShowLoading.getValue() : null);
				if (showLoadingDirty != 0L) {
					dF |= showLoading ? 0x10000L : 0x8000L;
				}
				shareIconVisibility = showLoading ? View.VISIBLE : View.GONE;
			}
			if ((dF & 0x182L) != 0L) {
				LiveData obsProgressBar;
				if (viewModel != null) {
					// Read viewModel.obsProgressBar
					obsProgressBar = viewModel.getObsProgressBar();
				} else {
					obsProgressBar = null;
				}
				updateLiveDataRegistration(1, obsProgressBar);

				// A null progress value unboxes to 0.
				progress = ViewDataBinding.safeUnbox(obsProgressBar
						!= null ? (Integer) obsProgressBar.getValue() : null);
			}
			long menuVisibleDirty = dF & 0x184L;
			if (menuVisibleDirty != 0L) {
				LiveData menuVisible;
				if (viewModel != null) {
					// Read viewModel.getMenuVisible()
					menuVisible = viewModel.getMenuVisible();
				} else {
					menuVisible = null;
				}
				updateLiveDataRegistration(2, menuVisible);

				boolean showMenu = ViewDataBinding.safeUnbox(menuVisible
						!= null ? (Boolean) menuVisible.getValue() : null);
				if (menuVisibleDirty != 0L) {
					dF |= showMenu ? 0x100000L : 0x80000L;
				}
				dividerVisibility = showMenu ? View.VISIBLE : View.GONE;
			}
			long bottomBarVisibleDirty = dF & 0x188L;
			if (bottomBarVisibleDirty != 0L) {
				LiveData bottomBarVisible;
				if (viewModel != null) {
					// Read viewModel.getBottomBarVisible()
					bottomBarVisible = viewModel.getBottomBarVisible();
				} else {
					bottomBarVisible = null;
				}
				updateLiveDataRegistration(3, bottomBarVisible);

				boolean showBottomBar = ViewDataBinding.safeUnbox(bottomBarVisible
						!= null ? (Boolean) bottomBarVisible.getValue() : null);
				if (bottomBarVisibleDirty != 0L) {
					if (showBottomBar) {
						dF |= 0x1000L | 0x40000L;
					} else {
						dF |= 0x800L | 0x20000L;
					}
				}
				// Overlay and cartIcon are opposites: true gives overlay GONE and cartIcon
				// VISIBLE, while false or null gives the reverse.
				overlayVisibility = showBottomBar ? View.GONE : View.VISIBLE;

				cartIconVisibility = showBottomBar ? View.VISIBLE : View.GONE;
			}
			long topBarVisibleDirty = dF & 0x190L;
			if (topBarVisibleDirty != 0L) {
				LiveData topBarVisible;
				if (viewModel != null) {
					// Read viewModel.getTopBarVisible()
					topBarVisible = viewModel.getTopBarVisible();
				} else {
					topBarVisible = null;
				}
				updateLiveDataRegistration(4, topBarVisible);

				boolean showTopBar = ViewDataBinding.safeUnbox(topBarVisible
						!= null ? (Boolean) topBarVisible.getValue() : null);
				if (topBarVisibleDirty != 0L) {
					dF |= showTopBar ? 0x4000L : 0x2000L;
				}
				closeIconVisibility = showTopBar ? View.VISIBLE : View.GONE;
			}
			if ((dF & 0x1a0L) != 0L) {
				LiveData isLoading;
				if (viewModel != null) {
					// Read viewModel.isLoading()
					isLoading = viewModel.isLoading();
				} else {
					isLoading = null;
				}
				updateLiveDataRegistration(5, isLoading);

				// Only the flag is kept here; BindingAdapters.setVisible applies it to the
				// progress bar further down.
				loading = ViewDataBinding.safeUnbox(isLoading
						!= null ? (Boolean) isLoading.getValue() : null);
			}
			long progressVisibleDirty = dF & 0x1c0L;
			if (progressVisibleDirty != 0L) {
				LiveData progressVisible;
				if (viewModel != null) {
					// Read viewModel.getProgressVisible()
					progressVisible = viewModel.getProgressVisible();
				} else {
					progressVisible = null;
				}
				updateLiveDataRegistration(6, progressVisible);

				boolean showProgress = ViewDataBinding.safeUnbox(progressVisible
						!= null ? (Boolean) progressVisible.getValue() : null);
				if (progressVisibleDirty != 0L) {
					dF |= showProgress ? 0x400L : 0x200L;
				}
				backButtonVisibility = showProgress ? View.VISIBLE : View.GONE;
			}
		}

		// Each view is written only when its own mask matches. For example, a change to
		// bottomBarVisible alone (dF = 0x8) updates overlay and cartIcon and nothing else.
		if ((dF & 0x188L) != 0L) {
			overlay.setVisibility(overlayVisibility);
			cartIcon.setVisibility(cartIconVisibility);
		}

		if ((dF & 0x1c0L) != 0L) {
			backButton.setVisibility(backButtonVisibility);
		}

		// The listeners depend on no LiveData, so they are installed only on a full rebind.
		if ((dF & 0x100L) != 0L) {
			BindingAdapters.setDebouncedClickListener(backButton, this.mOnBackListener);
			BindingAdapters.setDebouncedClickListener(cartIcon, this.mCheckoutListener);
			BindingAdapters.setDebouncedClickListener(closeIcon, this.mNavDrawerListener);
		}

		if ((dF & 0x181L) != 0L) {
			shareIcon.setVisibility(shareIconVisibility);
		}

		if ((dF & 0x190L) != 0L) {
			closeIcon.setVisibility(closeIconVisibility);
		}

		if ((dF & 0x184L) != 0L) {
			divider.setVisibility(dividerVisibility);
		}

		// The progress value and the progress bar's visibility come from different LiveData and
		// are updated independently.
		if ((dF & 0x182L) != 0L) {
			progressBar.setProgress(progress);
		}
		if ((dF & 0x1a0L) != 0L) {
			BindingAdapters.setVisible(progressBar, loading);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Any set bit, including the -1 held before the constructor runs invalidateAll, means a
		// rebind is pending.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so any bits set earlier are replaced by just the
			// full-rebind bit, which every apply mask includes.
			mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	/**
	 * Slot 5: bit 0x20 redoes only the isLoading block and the progress bar visibility. Only
	 * fieldId 0, a change of the LiveData's value, counts; any other id returns false.
	 */
	private boolean onChangeViewModelIsLoading(LiveData isLoading, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 0x20L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 1: bit 2 refreshes only the progress value.
	 */
	private boolean onChangeViewModelObsProgressBar(LiveData obsProgressBar, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 2L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 6: bit 0x40 refreshes the back button's visibility.
	 */
	private boolean onChangeViewModelProgressVisible(LiveData progressVisible, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 0x40L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 3: bit 8 refreshes overlay and cartIcon together.
	 */
	private boolean onChangeViewModelBottomBarVisible(LiveData bottomBarVisible, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 8L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 4: bit 0x10 refreshes closeIcon.
	 */
	private boolean onChangeViewModelTopBarVisible(LiveData topBarVisible, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 0: bit 1 refreshes shareIcon.
	 */
	private boolean onChangeViewModelObsShowLoading(LiveData obsShowLoading, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 1L;
				}
				return true;
			default:
				break;
		}
		return result;
	}

	/**
	 * Slot 2: bit 4 refreshes the divider.
	 */
	private boolean onChangeViewModelMenuVisible(LiveData menuVisible, int fieldId) {
		boolean result = false;
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 4L;
				}
				return true;
			default:
				break;
		}
		return result;
	}
}
