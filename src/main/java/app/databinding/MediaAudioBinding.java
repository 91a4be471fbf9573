/*
 * Abstract data binding base that exposes a header binding and a recycler view as public final
 * fields set once in the constructor. It holds a view model for subclasses to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class MediaAudioBinding extends ViewDataBinding {

    @NonNull
    public final EmptyViewBinding headerBinding;
    @NonNull
    public final CustomRecyclerView recyclerView;
    protected MediaAudioViewModel mViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots subclasses may register.
     */
    protected MediaAudioBinding(Object bindingComponent, View root, int localFieldCount,
            EmptyViewBinding headerBinding, CustomRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
}
