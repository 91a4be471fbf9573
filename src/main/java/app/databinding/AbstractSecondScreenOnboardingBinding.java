/*
 * Exposes the onboarding views as public final fields so callers reach them without lookups, and
 * keeps a SecondScreenOnboardingViewModel in mViewModel for subclasses to bind. The protected
 * constructor lets ViewDataBinding set up the component, root and observed-field count first, then
 * stores the eight views in the order they are passed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Base for the second onboarding screen. It holds two containers with logo, title, next image,
 * divider, skip text and the go-to-app button, all set once.
 */
public abstract class AbstractSecondScreenOnboardingBinding extends ViewDataBinding {
    protected SecondScreenOnboardingViewModel mViewModel;
    public final AppCompatImageView logoImage;
    public final CustomTextView titleText;
    public final AppCompatImageView nextImage;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final View divider;
    public final CustomTextView skipText;
    public final CustomTextView btnGoToApp;

    /**
     * Order matters: swapping two views of the same type, such as skipText and btnGoToApp or the
     * two containers, would compile but bind each field to the wrong view.
     */
    protected AbstractSecondScreenOnboardingBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView logoImage
        , CustomTextView titleText
        , AppCompatImageView nextImage
        , ConstraintLayout topContainer
        , ConstraintLayout bottomContainer
        , View divider
        , CustomTextView skipText
        , CustomTextView btnGoToApp
        ) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.nextImage = nextImage;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.skipText = skipText;
        this.btnGoToApp = btnGoToApp;
    }
}
