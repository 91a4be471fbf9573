/*
 * Gives callers a typed binding for the feature detail item. The static inflate helpers inflate
 * the layout through inflateInternal and return the generated subclass, whose constructor fills
 * the image field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import app.featuredetail.ArticleViewHolder;
import res.R;

/**
 * Base binding for R.layout.item_media_feature_detail: one CustomRatioImage and a bindable
 * ArticleViewHolder model.
 */
public abstract class RatioImageBinding3 extends ViewDataBinding {

    @NonNull
    public final CustomRatioImage image;
    @Bindable
    protected ArticleViewHolder mModel;
    /**
     * Stores the image view; the root view and local field count are handled by ViewDataBinding.
     */
    protected RatioImageBinding3(Object _bindingComponent, View _root, int _localFieldCount, CustomRatioImage image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static RatioImageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that have no component of their own get the app-wide default from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RatioImageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_media_feature_detail, root, attachToRoot, component);
    }
}
