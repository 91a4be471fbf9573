/*
 * Abstract binding for a media item. It exposes an image view, a GifView and an ExoPlayer
 * PlayerView and keeps an ObservableViewHolder as its item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.utils.GifView;

import app.product.viewholder.ObservableViewHolder;

public abstract class MediaItemBinding extends ViewDataBinding {

    protected ObservableViewHolder item;
    public final CustomRatioImage image;
    public final GifView gifView;
    public final PlayerView playerView;

    protected MediaItemBinding(Object bindingComponent, View root, int localFieldCount, CustomRatioImage image, GifView gifView, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.gifView = gifView;
        this.playerView = playerView;
    }

    /**
     * Implemented by the concrete binding, which takes the ObservableViewHolder that its bindings
     * read.
     */
    public abstract void setItem(ObservableViewHolder item);
}
