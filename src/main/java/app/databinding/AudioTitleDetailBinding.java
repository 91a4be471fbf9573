/*
 * Declares the abstract data binding for an audio title detail layout. It exposes the share
 * button, recycler view, title text and divider as final public views, and holds a bindable view
 * model for a subclass to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class AudioTitleDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final View divider;
    /**
     * This field is protected and bindable, so only a concrete subclass can set it; this class
     * declares no setter and never reads it.
     */
    @Bindable
    protected AudioTitleDetailViewModel mViewModel;

    protected AudioTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView shareButton, CustomRecyclerView recyclerView, CustomTextView titleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
    }
}
