/*
 * Abstract base binding for a feature detail screen. A subclass constructor passes in the back
 * image, recycler view, title text and an optional divider, and this class exposes them as final
 * public fields. The nullable mViewModel holds the FeatureDetailViewModel that subclasses bind
 * against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class FragmentFeatureDetailBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected FeatureDetailViewModel mViewModel;
    // views
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final CustomTextView titleText;
    /**
     * Unlike the other views, the divider is nullable, so callers must null-check it before use.
     */
    @Nullable
    public final View divider;

    protected FragmentFeatureDetailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatImageView backImage
        , @NonNull CustomRecyclerView recyclerView
        , @NonNull CustomTextView titleText
        , @Nullable View divider
        ) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

}
