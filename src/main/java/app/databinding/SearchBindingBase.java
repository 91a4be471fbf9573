/*
 * Abstract binding base that keeps a clear button, a search input and a cancel text view as public
 * final fields, supplied by a subclass. The view model reaches the binding only through the
 * abstract setViewModel, and subclasses hold it in the @Bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.search.SearchViewModel;
import com.prisario.kurashicom.ui.widgets.CustomEditText;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class SearchBindingBase extends ViewDataBinding {

    @Bindable
    protected SearchViewModel viewModel;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final CustomEditText searchInput;

    @NonNull
    public final CustomTextView cancelText;

    protected SearchBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView clearButton,
            @NonNull CustomEditText searchInput,
            @NonNull CustomTextView cancelText
    ) {
        // The base class records root and the observed-field count first, and then the three views
        // are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }

    /**
     * Null is allowed by the annotation. Each implementation decides what a new model marks dirty.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
