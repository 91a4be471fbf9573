/*
 * Holds final references to the nineteen views of a policy screen (five icons, four dividers, five
 * text views, a row and four entry views) plus a bindable PolicyViewModel left for a subclass to
 * set and bind. The class only stores what the constructor receives and has no inflate helper, so
 * instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class PolicyBinding extends ViewDataBinding {
        @NonNull
        public final AppCompatImageView closeIcon;
        @NonNull
        public final AppCompatImageView backIcon;
        @NonNull
        public final AppCompatImageView menuIcon;
        @NonNull
        public final AppCompatImageView searchIcon;
        @NonNull
        public final AppCompatImageView shareIcon;
        /**
         * The dividers are plain View references, so any view type in the layout fits them.
         */
        @NonNull
        public final View topDivider;
        @NonNull
        public final View middleDivider;
        @NonNull
        public final View bottomDivider;
        @NonNull
        public final View footerDivider;
        @NonNull
        public final CustomTextView titleText;
        @NonNull
        public final CustomTextView subtitleText;
        @NonNull
        public final CustomTextView descriptionText;
        @NonNull
        public final CustomTextView footerText;
        @NonNull
        public final CustomTextView linkText;
        /**
         * rowTop and the four entry views are typed as View, so callers get only View methods and
         * need a cast for anything more specific.
         */
        @NonNull
        public final View rowTop;
        @NonNull
        public final View viewPrivacy;
        @NonNull
        public final View viewLicense;
        @NonNull
        public final View viewLaw;
        @NonNull
        public final View viewTerm;
    /**
     * Protected and without accessors here, so reads and writes happen in subclasses.
     */
    @Bindable
    protected PolicyViewModel mViewModel;

    /**
     * Arguments follow field order; many share a type, so two swapped arguments such as the
     * privacy and license views compile but land in the wrong fields.
     */
    protected PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView closeIcon, AppCompatImageView backIcon, AppCompatImageView menuIcon,
                            AppCompatImageView searchIcon, AppCompatImageView shareIcon, View topDivider,
                            View middleDivider, View bottomDivider, View footerDivider, CustomTextView titleText,
                            CustomTextView subtitleText, CustomTextView descriptionText, CustomTextView footerText,
                            CustomTextView linkText, View rowTop, View viewPrivacy, View viewLicense, View viewLaw,
                            View viewTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.linkText = linkText;
        this.rowTop = rowTop;
        this.viewPrivacy = viewPrivacy;
        this.viewLicense = viewLicense;
        this.viewLaw = viewLaw;
        this.viewTerm = viewTerm;
    }
}
