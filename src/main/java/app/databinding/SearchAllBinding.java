/*
 * Abstract binding for a search-all screen that holds two child bindings, a plain RecyclerView, a
 * CustomRecyclerView and a bindable SearchAllViewModel. A concrete subclass finds these in the
 * inflated layout and passes them through the protected constructor, which stores each one in a
 * final field. No inflate helper is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class SearchAllBinding extends ViewDataBinding {
    @NonNull
    public final BindingBase headerBinding;
    @NonNull
    public final TitleSubtitleBinding footerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomRecyclerView customRecyclerView;
    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected SearchAllViewModel mViewModel;

    protected SearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount, BindingBase headerBinding,
                               TitleSubtitleBinding footerBinding, RecyclerView recyclerView, CustomRecyclerView customRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.recyclerView = recyclerView;
        this.customRecyclerView = customRecyclerView;
    }
}
