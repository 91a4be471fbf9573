/*
 * Builds the bookmarks view tree (coordinator, app bar, collapsing toolbar with an included
 * header, tab layout and ViewPager2) and forwards header clicks to the view model's
 * headerNavDrawerClick(). The mapped views go to BookmarksBinding2. The header binding is linked
 * as a contained binding and shares this binding's lifecycle owner, invalidation and pending-work
 * checks. In the dirty bits, 0x1 is a header field change, 0x2 a view model and 0x4 a full
 * invalidation. executeBindings() clears them, sets the listener only on 0x4 and always flushes
 * the header.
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

public class BookmarksFragmentBinding extends BookmarksBinding2 implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include tagged header inside slot 1 uses R.layout.header and lands in slot 2.
    sIncludes.setIncludes(1, new String[] {"header"}, new int[] {2}, new int[] {R.layout.header});
    // Id lookups fill slots 3 to 5 in the order app bar, tab layout, pager, matching the casts in
    // the constructor.
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  /**
   * All bits start set; invalidateAll() in the constructor replaces them with 0x4.
   */
  private long mDirtyFlags = -1;

  /**
   * Assigned in the constructor ahead of invalidateAll(), so the pass that sees 0x4 has it to
   * attach.
   */
  private final android.view.View.OnClickListener mHeaderClickListener;

  public BookmarksFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BookmarksFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, which onFieldChange case 0 uses for the header.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[3]
        , (CollapsingToolbarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (HeaderBinding) bindings[2]
        , (CustomTablayout) bindings[4]
        , (ViewPager2) bindings[5]
    );
    // Drops the mapping tags from the two tagged views.
    this.collapsingToolbar.setTag(null);
    this.coordinator.setTag(null);
    // Makes this binding the header binding's container, so the header's rebind requests are
    // handled through this binding.
    setContainedBinding(this.contentLayout);
    setRootTag(root);
    // listeners
    mHeaderClickListener = new ClickHandler(this, 1);
    // Sets 0x4 and invalidates the header, so the first pass attaches the click listener and binds
    // the header fully.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated together with this binding, so both rebind in the same pass.
    contentLayout.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding has no bits left; pending header work still counts as
    // pending.
    if (contentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 6 is the only accepted variable; other ids give false. A value that is not a
    // BookmarksViewModel fails the cast.
    if (6 == variableId) {
      setViewModel((BookmarksViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Keeps the header on the same lifecycle owner as this binding.
      super.setLifecycleOwner(lifecycleOwner);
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
   * Sets the field read by click callbacks, flags 0x2, notifies id 6 and requests a pass.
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
    // The copy and the clear happen in one locked step, so a bit set concurrently is kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set again only on invalidateAll(); setting a view model raises 0x2, not 0x4.
    if ((dirtyFlags & 0x4L) != 0) {
      this.contentLayout.setClickListener(mHeaderClickListener);
    }
    // The header's pending bindings run on every pass, even when none of this binding's bits are
    // set.
    ViewDataBinding.executeBindingsOn(this.contentLayout);
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View clickPin) {
    // A single read into a local keeps the null check and the call on the same object. A null view
    // model makes the click a no-op, and the callback id is not examined.
    BaseViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull) {
      viewModel.headerNavDrawerClick();
    }
  }
}
