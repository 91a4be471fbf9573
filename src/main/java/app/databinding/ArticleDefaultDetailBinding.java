/*
 * Holds typed references to the views of an article detail layout: an included header binding, an
 * icon, a results list, a title and a divider, plus a view model slot for subclasses to fill. It
 * binds no data itself; the constructor passes the binding component, root and observable count up
 * to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ArticleDefaultDetailBinding extends ViewDataBinding {

    public final EmptyViewBinding headerInclude;
    protected ArticleDefaultDetailViewModel mViewModel;
    public final AppCompatImageView iconView;
    public final CustomRecyclerView resultsList;
    public final CustomTextView titleText;
    public final View dividerView;

    /**
     * Each view goes into a final field, so the references never change after construction;
     * _localFieldCount tells the base class how many observable slots a subclass will register.
     */
    protected ArticleDefaultDetailBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, EmptyViewBinding headerInclude, AppCompatImageView iconView,
                                          CustomRecyclerView resultsList, CustomTextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.iconView = iconView;
        this.resultsList = resultsList;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
}
