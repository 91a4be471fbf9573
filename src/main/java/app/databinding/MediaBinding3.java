/*
 * Binds a screen made of an app bar, a collapsing toolbar that holds an included header binding, a
 * coordinator, a tab layout and a view pager, driven by a media view model. dirtyFlags uses 0x1
 * for a header change, 0x2 for a new model and 0x4 for a full refresh. On a full refresh,
 * executeBindings gives the header one click listener and then runs the header's own bindings.
 * Clicks come back through _internalCallbackOnClick, which calls the model's nav drawer handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import db.ClickHandler;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.media.MediaViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTablayout;

/**
 * The included header binding is held as headerMedia; invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it.
 */
public class MediaBinding3 extends MediaScreenBinding implements ClickHandler.ClickListener {
  /**
   * Six views are mapped; view 1, the collapsing toolbar, contains the include of the header
   * layout at index 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[]{"header"}, new int[]{2}, new int[]{res.LayoutRes.header});
    // Views found by id rather than by tag take indices 3 to 5, which match the casts in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(res.IdRes.appBar, 3);
    sViewsWithIds.put(res.IdRes.tabLayout, 4);
    sViewsWithIds.put(res.IdRes.viewPager, 5);
  }

  private final View.OnClickListener onClickListener;

  /**
   * Begins with all bits set until the constructor's invalidateAll replaces the value with 0x4.
   */
  private long dirtyFlags = -1;

  public MediaBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private  MediaBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the header binding, which onFieldChange routes
    // to onChangeHeader.
    super(bindingComponent, root, 1
      , (AppBarLayout) bindings[3]
      , (CollapsingToolbarLayout) bindings[1]
      , (CoordinatorLayout) bindings[0]
      , (HeaderBinding) bindings[2]
      , (CustomTablayout) bindings[4]
      , (ViewPager2) bindings[5]
      );
    this.collapsingToolbar.setTag(null);
    this.coordinator.setTag(null);
    // Links the header to this binding as its containing binding.
    setContainedBinding(headerMedia);
    setRootTag(root);
    // The source id 1 is not read by _internalCallbackOnClick, which handles every click the same
    // way.
    this.onClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    headerMedia.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerMedia.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerMedia.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
        setModel((MediaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MediaViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
      // executeBindings acts only on 0x4, so a new model leaves the click listener as it is;
      // _internalCallbackOnClick reads viewModel when clicked.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderBinding) object, fieldId);
    }
    return false;
  }

  // Field id 0 stands for a change of the whole observed value.
  private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    // Reading the field once into a local keeps the null check and the call on the same object,
    // even if setModel replaces the model in between.
    BaseViewModel viewModel = MediaBinding3.this.viewModel;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.headerNavDrawerClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full refresh sets the listener; onClickListener is final, so it never needs to be set
    // again.
    if ((dirtyFlags & 0x4L) != 0) {
        this.headerMedia.setClickListener(onClickListener);
    }
    // Runs the header's pending bindings inside this pass, after the listener has been handed to
    // it.
    executeBindingsOn(headerMedia);
  }
}
