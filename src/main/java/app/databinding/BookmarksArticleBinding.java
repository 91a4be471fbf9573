/*
 * Abstract binding for a layout that holds one CustomRecyclerView. It exposes that list view and
 * keeps a BookmarksArticleViewModel, which BookmarksArticleBindingImpl sets and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class BookmarksArticleBinding extends ViewDataBinding {

    protected BookmarksArticleViewModel viewModel;
    public final CustomRecyclerView recyclerView;

    protected BookmarksArticleBinding(Object bindingComponent, View root, int localFieldCount, CustomRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
