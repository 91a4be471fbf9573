/*
 * Binds the bookmarks screen: a coordinator holding an app bar, a collapsing toolbar with an
 * included header, a tab layout and a ViewPager2, and routes the header's click to the view model.
 * The constructor maps the inflated views into six slots, passes them to BookmarksBinding2, links
 * the header binding and creates the click listener before it calls invalidateAll(). Setters and
 * change callbacks OR bits into mDirtyFlags under the object lock. executeBindings() takes and
 * clears those bits, gives the header its listener when 0x4 is set, and then runs the header's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import db.ClickHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

public class BookmarksActivityBinding extends BookmarksBinding2 implements ClickHandler.ClickListener {

  /**
   * Sized for the six binding slots; slot 1 is the only slot with an include.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Inside the view at slot 1, the include tagged header is bound with R.layout.header and
    // stored in slot 2, which the constructor casts to HeaderBinding.
    sIncludes.setIncludes(1, new String[] {"header"}, new int[] {2}, new int[] {R.layout.header});
    // Slots 3 to 5 are found by id, in the order app bar, tab layout, pager. Slots 0 to 2 have no
    // entry here.
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll() narrows it to 0x4.
   */
  private long mDirtyFlags = -1;

  /**
   * Created once in the constructor and reused by every pass that sets the header listener.
   */
  private final android.view.View.OnClickListener mHeaderClickListener;

  public BookmarksActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BookmarksActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives one observable slot, index 0, which onFieldChange maps to the
    // header.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[3]
        , (CollapsingToolbarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (HeaderBinding) bindings[2]
        , (CustomTablayout) bindings[4]
        , (ViewPager2) bindings[5]
    );
    // Clears the tags that mapping used to find these two views.
    this.collapsingToolbar.setTag(null);
    this.coordinator.setTag(null);
    // Links the header binding to this one, so the header's rebind requests go through this
    // binding.
    setContainedBinding(this.contentLayout);
    setRootTag(root);
    // listeners
    mHeaderClickListener = new ClickHandler(this, 1);
    // Runs after the listener exists, so the first executeBindings() pass, which sees 0x4, has a listener to
    // give the header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so its full rebind happens inside this binding's next pass
    // through executeBindingsOn.
    contentLayout.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own bits are checked first, under the lock; the header is checked only when
    // they are zero.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 6 is accepted; any other id returns false and leaves state untouched. A
    // value that is not a BookmarksViewModel throws ClassCastException.
    if (6 == variableId) {
      setViewModel((BookmarksViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passed on so that the header observes with the same lifecycle owner.
      this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0 marks 0x1 and returns true, which lets the base class schedule a rebind; any
   * other id is ignored and returns false.
   */
  private boolean onChangeHeader(HeaderBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the view model that clicks read, sets 0x2, announces property 6 and asks for a rebind.
   */
  public void setViewModel(BookmarksViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and the reset happen together under the lock, so a bit set by another thread
      // after this point waits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll() sets 0x4, so a view model change (0x2) alone never sets the listener again.
    if ((dirtyFlags & 0x4L) != 0) {
      this.contentLayout.setClickListener(mHeaderClickListener);
    }
    // Runs on every pass, whatever the bits, so header changes are applied here.
    ViewDataBinding.executeBindingsOn(this.contentLayout);
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View clickPin) {
    // Read once into a local, so a concurrent setViewModel cannot swap it between the null check
    // and the call. With no view model the click does nothing, and callbackId is not checked.
    BaseViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull) {
      viewModel.headerNavDrawerClick();
    }
  }

  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
