/*
 * Abstract binding that holds one custom web view and a bindable view model for a subclass to
 * apply. The constructor stores the inflated web view in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class MaintainBinding2 extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.prisario.kurashicom.ui.screen.maintaince.MaintainViewModel viewModel;
    // views
    @NonNull
    public final com.prisario.kurashicom.ui.widgets.CustomWebView errorWebView;

    protected MaintainBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.prisario.kurashicom.ui.widgets.CustomWebView errorWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorWebView = errorWebView;
    }
}
