/*
 * Abstract binding for an image-and-text list item. It holds a container, a text view and a ratio
 * image plus a protected ImageTextViewModelHolder slot. Callers create it through the static
 * inflate methods, which inflate the item_image_text layout and return the generated binding cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mediaaudio.ImageTextViewModelHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    protected ImageTextViewModelHolder mViewModel;
    public final LinearLayout container;
    public final CustomTextView textView;
    public final CustomRatioImage ratioImage;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, CustomTextView textView, CustomRatioImage ratioImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
        this.ratioImage = ratioImage;
    }

    /**
     * Convenience overload that passes the default binding component.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns its binding; the cast throws ClassCastException if that binding is not an
     * ImageTextItemBinding.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageTextItemBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutRes.item_image_text, root, attachToRoot, component);
    }
}
