/*
 * Abstract holder for a notification detail layout: title, date, time and content text views, a
 * back button, a divider and a setting button. It also holds the NotificationViewModel that
 * NotificationBindingImpl writes and reads on click. It stores the views its subclass maps and has
 * no inflate helper and no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class NotificationBinding extends ViewDataBinding {
    // views
    public final CustomTextView titleText;
    public final AppCompatImageView backButton;
    public final CustomTextView dateText;
    public final CustomTextView contentText;
    public final CustomTextView timeText;
    public final View divider;
    public final CustomTextView btnSetting;

    // variables
    protected NotificationViewModel mViewModel;


    /**
     * The argument order is title, back, date, content, time, divider, setting; a subclass passing its
     * bindings in another order would get a ClassCastException or the wrong views.
     */
    protected NotificationBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView titleText
        , AppCompatImageView backButton
        , CustomTextView dateText
        , CustomTextView contentText
        , CustomTextView timeText
        , View divider
        , CustomTextView btnSetting
    ) {
        // localFieldCount passes straight through to ViewDataBinding; the subclass gives 0, since
        // nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.dateText = dateText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.divider = divider;
        this.btnSetting = btnSetting;
    }

}
