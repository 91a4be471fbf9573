/*
 * Abstract binding holding an image view and a text view plus a protected click-listener slot; a
 * concrete subclass must implement setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ClickableImageTextBinding extends ViewDataBinding {
    /**
     * Protected and non-final so the subclass can store each listener passed to setClickListener.
     */
    protected View.OnClickListener mClickListener;
    public final AppCompatImageView imageView;
    public final CustomTextView txtSearch;

    protected ClickableImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView, CustomTextView txtSearch) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.txtSearch = txtSearch;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
