/*
 * Declares the abstract binding for a clickable text row: one image view and two bindable values,
 * the text and the click listener, whose abstract setters a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @Bindable
    protected String text;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
