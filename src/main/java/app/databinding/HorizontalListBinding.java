/*
 * Abstract binding for the horizontal_list layout. It exposes a LinearLayout container and a
 * HorizontalRecyclerView and holds a RecommendedViewHolder as its item. The static inflate methods
 * create it from that layout, and the three-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView;

import app.product.viewholder.RecommendedViewHolder;

public abstract class HorizontalListBinding extends ViewDataBinding {

    protected RecommendedViewHolder item;
    public final LinearLayout container;
    public final HorizontalRecyclerView horizontalList;

    protected HorizontalListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, HorizontalRecyclerView horizontalList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.horizontalList = horizontalList;
    }

    /**
     * Inflates without an explicit binding component. It passes the default one to the four-argument
     * overload.
     */
    public static HorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates horizontal_list and returns the binding that data binding creates for it, typed
        // as HorizontalListBinding; the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<HorizontalListBinding>inflateInternal(inflater, res.LayoutIds.horizontal_list, root, attachToRoot, component);
    }

}
