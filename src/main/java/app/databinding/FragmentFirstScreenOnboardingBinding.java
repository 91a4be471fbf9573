/*
 * Abstract base binding for the first onboarding screen. A subclass constructor hands in fifteen
 * views, which this class stores as final public fields. The views are header and footer layouts,
 * navigation and action icons, and several text views. The nullable mViewModel holds the
 * FirstScreenOnboardingViewModel that subclasses bind against. This class adds no binding logic of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class FragmentFirstScreenOnboardingBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected FirstScreenOnboardingViewModel mViewModel;
    // views
    @NonNull
    public final CustomTextView actionText;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatImageView helpImage;
    @NonNull
    public final AppCompatImageView menuImage;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final AppCompatImageView nextImage;
    /**
     * btnNextScreen is declared between nextImage and prevImage, but it is the last constructor
     * parameter, so subclasses must pass it last.
     */
    @NonNull
    public final CustomTextView btnNextScreen;
    @NonNull
    public final AppCompatImageView prevImage;
    @NonNull
    public final AppCompatImageView searchImage;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;

    /**
     * Subclasses must pass the views in this exact order. nextImage is followed directly by
     * prevImage, and btnNextScreen comes after subtitleText at the end, which differs from the
     * field order.
     */
    protected FragmentFirstScreenOnboardingBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CustomTextView actionText
        , @NonNull AppCompatImageView backImage
        , @NonNull AppCompatImageView closeImage
        , @NonNull AppCompatImageView helpImage
        , @NonNull AppCompatImageView menuImage
        , @NonNull AppCompatImageView shareImage
        , @NonNull AppCompatImageView nextImage
        , @NonNull AppCompatImageView prevImage
        , @NonNull AppCompatImageView searchImage
        , @NonNull ConstraintLayout topLayout
        , @NonNull ConstraintLayout bottomLayout
        , @NonNull CustomTextView descriptionText
        , @NonNull CustomTextView titleText
        , @NonNull CustomTextView subtitleText
        , @NonNull CustomTextView btnNextScreen
        ) {
        // localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
        // subclass will use.
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.menuImage = menuImage;
        this.shareImage = shareImage;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        this.searchImage = searchImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.btnNextScreen = btnNextScreen;
    }

}
