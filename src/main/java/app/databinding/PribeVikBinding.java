/*
 * Declares the abstract binding for a screen made of an included EmptyViewBinding and a recycler
 * view, with a bindable PribeVikViewModel that only subclasses set. The constructor just stores
 * the two children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class PribeVikBinding extends ViewDataBinding {

    @NonNull
    public final EmptyViewBinding includeList;
    @NonNull
    public final CustomRecyclerView recyclerView;

    @Bindable
    protected PribeVikViewModel mViewModel;

    protected PribeVikBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyViewBinding includeList, CustomRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeList = includeList;
        this.recyclerView = recyclerView;
    }
}
