/*
 * Gives typed access to the views of a player item: two image buttons, a ratio image, a controls
 * field, a GIF view and a PlayerView, together with a bindable MovieViewHolder. Instances come
 * from the static inflate methods, which inflate res.LayoutRes.player_item and cast to this type;
 * a concrete subclass fills the fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.utils.GifView;

import popup.shortmovies.ShortMovieAdapter;

public abstract class PlayerItemBinding extends ViewDataBinding {
    @NonNull public final AppCompatImageButton playButton;
    @NonNull public final AppCompatImageButton btnToggleSound;
    @NonNull public final CustomRatioImage image;
    @NonNull public final ProductCardBinding controls;
    @NonNull public final GifView gifView;
    @NonNull public final PlayerView playerView;
    /**
     * Typed as the adapter's nested holder class and protected with no accessor, so only
     * subclasses reach it.
     */
    @Bindable
    protected ShortMovieAdapter.MovieViewHolder mViewModel;
    /**
     * playButton and btnToggleSound share a type, so swapping their arguments compiles yet stores
     * each button in the other's field.
     */
    protected PlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageButton playButton, AppCompatImageButton btnToggleSound,
                                CustomRatioImage image, ProductCardBinding controls, GifView gifView,
                                PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.btnToggleSound = btnToggleSound;
        this.image = image;
        this.controls = controls;
        this.gifView = gifView;
        this.playerView = playerView;
    }
    /**
     * This overload passes the default component. If root is null, attachToRoot has no effect.
     */
    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // A layout whose binding is a different class makes this cast throw ClassCastException;
        // component may be null.
        return (PlayerItemBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, res.LayoutRes.player_item, root, attachToRoot, component);
    }
}
