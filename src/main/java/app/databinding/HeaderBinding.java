/*
 * Adds no fields or behaviour; it gives ClickableImageTextBinding a header type and forwards the
 * image view and the search text to it in that order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * The header layout (image and search text) as the screens include it; its views and click
 * listener are those of ClickableImageTextBinding.
 */
public abstract class HeaderBinding extends ClickableImageTextBinding {

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView, CustomTextView txtSearch) {
        super(bindingComponent, root, localFieldCount, imageView, txtSearch);
    }
}
