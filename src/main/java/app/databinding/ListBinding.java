/*
 * Holds the views of a list screen: a container LinearLayout, a ProgressBar, a RecyclerView and a
 * SwipeRefreshLayout, with no bound variables. inflate() builds it from
 * R.layout.custom_recycler_view and casts the resulting binding. The constructor just keeps the
 * four views that a subclass supplies, in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

public abstract class ListBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;


    /**
     * Each view argument is stored unchanged in the field of the same name; nothing is checked for
     * null.
     */
    protected ListBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static ListBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
        ) {
        // Delegates with the default bindingComponent.
        return inflate
            (
                inflater
                , root
                , attachToRoot
                , androidx.databinding.DataBindingUtil.getDefaultComponent()
            );
    }

    /**
     * When attachToRoot is true the new view is added to root; when it is false, root only lends
     * layout parameters and may be null.
     */
    public static ListBinding inflate
        (
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent
        ) {
        // The cast depends on R.layout.custom_recycler_view mapping to a ListBinding; a mismatch throws
        // ClassCastException.
        return (ListBinding) ViewDataBinding.inflateInternal
            (
                inflater
                , R.layout.custom_recycler_view
                , root
                , attachToRoot
                , bindingComponent
            );
    }
}
