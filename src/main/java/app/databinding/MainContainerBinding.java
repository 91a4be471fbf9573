/*
 * Wires the main container layout: a DrawerLayout root, a side bar holding an included mini_audio
 * binding, a content panel, a pager, bottom navigation and a tooltip view. The only variable, a
 * MainContainerViewModel, is not read here but forwarded to the mini player. Invalidation,
 * pending-state checks, the lifecycle owner and each rebind pass are all passed on to that child
 * binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import resources.IdRes;
import resources.LayoutRes;
import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel;
import com.prisario.kurashicom.ui.widgets.CustomBottomNavigationView;

public class MainContainerBinding extends AbstractMainContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;

    static {
        // The include sits inside the view at slot 1, the side bar, and its child binding is
        // stored at slot 3 of the bindings array.
        includes.setIncludes(1, new String[]{"mini_audio"}, new int[]{3}, new int[]{LayoutRes.mini_audio});
        viewsWithIds = new SparseIntArray();
        // Views with an id but no expressions get fixed slots: 2, 4, 5, 6 and 7. With the root at 0
        // that gives the count of 8 passed to mapBindings.
        viewsWithIds.put(IdRes.content_panel, 2);
        viewsWithIds.put(IdRes.view_pager, 4);
        viewsWithIds.put(IdRes.bottom_navigation, 5);
        viewsWithIds.put(IdRes.relative_layout, 6);
        viewsWithIds.put(IdRes.viewTooltip, 7);
    }

    public MainContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; the content panel
        // gets its own binding only when a view was found at slot 2, and null otherwise.
        super(bindingComponent, root, 1, (CustomBottomNavigationView) bindings[5],
                (ConstraintLayout) bindings[1],
                (DrawerLayout) bindings[0],
                (ArticleItemBinding2) bindings[3],
                bindings[2] != null ? ContentPanelBinding.bind((View) bindings[2]) : null,
                (ViewPager2) bindings[4],
                (RelativeLayout) bindings[6],
                (View) bindings[7]);
        this.sideBar.setTag(null);
        this.mainDrawer.setTag(null);
        // Makes this binding the mini player's container, so the mini player's rebind requests are
        // forwarded up here.
        setContainedBinding(this.miniPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the mini player counts as pending work here.
        return miniPlayer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in the mask of 6 used by executeBindings, so a full invalidate re-sends
            // the view model to the mini player.
            dirtyFlags = 4;
        }
        miniPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MainContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainContainerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMiniAudio((ArticleItemBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMiniAudio(ArticleItemBinding2 Mini_Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is outside the mask of 6, so a change reported by the mini player does not
                // re-send the view model; executeBindingsOn still runs its pass.
                dirtyFlags |= 1;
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
        MainContainerViewModel viewModel = mViewModel;
        // Example: setViewModel sets bit 2, 2 & 6 is non-zero, and the new model, null included,
        // reaches the mini player.
        if ((dirtyFlags & 6) != 0) {
            this.miniPlayer.setViewModel(viewModel);
        }
        // Runs on every pass, so the mini player's own pending bindings are flushed in this same
        // pass.
        executeBindingsOn(this.miniPlayer);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The child binding keeps its own lifecycle owner, so it is passed on here.
        miniPlayer.setLifecycleOwner(lifecycle_owner);
    }
}
