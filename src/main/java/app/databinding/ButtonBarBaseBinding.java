/*
 * Holds the end card's message text and four buttons as final views that subclasses and holders
 * can reach. The constructor only stores the views it is given, and inflate creates the binding
 * through the data binding mapper by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.LayoutIds;

/**
 * Base for the end card of the short movie list (item_end_list_short_movie): a message and four
 * buttons, first to fourth zoom11, desc, movieFullscreen and autoTogsel.
 */
public abstract class ButtonBarBaseBinding extends ViewDataBinding {
    public final AppCompatButton autoTogsel;
    public final AppCompatButton movieFullscreen;
    public final AppCompatButton desc;
    public final AppCompatButton zoom11;
    public final CustomTextView messageText;

    /**
     * The parameters come in field order, autoTogsel first and messageText last; all four buttons
     * share one type, so swapped arguments would still compile and mix up the buttons.
     */
    protected ButtonBarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton autoTogsel
            , AppCompatButton movieFullscreen
            , AppCompatButton desc
            , AppCompatButton zoom11
            , CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.autoTogsel = autoTogsel;
        this.movieFullscreen = movieFullscreen;
        this.desc = desc;
        this.zoom11 = zoom11;
        this.messageText = messageText;
    }

    public static ButtonBarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonBarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal picks the concrete binding registered for ITEM_END_LIST_SHORT_MOVIE, and
        // the cast fails if it is not a ButtonBarBaseBinding.
        return (ButtonBarBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_END_LIST_SHORT_MOVIE,
                root, attachToRoot, bindingComponent);
    }
}
