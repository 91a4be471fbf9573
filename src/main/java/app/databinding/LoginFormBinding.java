/*
 * Stores the form's title, both inputs and both buttons as public final fields that a subclass
 * hands in through the constructor. The class declares no variables and no inflate methods. The
 * subclass supplies the views and the count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomButton;
import com.prisario.kurashicom.ui.widgets.CustomEditText;

/**
 * Base for the two-field form dialog (dialog_replace_url): a title, two inputs and two buttons.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public final CustomButton loginFirstButton;
    public final CustomButton loginSecondButton;
    public final CustomEditText loginSecondInput;
    public final CustomEditText loginFirstInput;
    public final TextView loginTitleText;

    /**
     * The order is first button, second button, second input, first input, title. The two buttons
     * share one type, and so do the two inputs, so a swapped argument compiles and binds the wrong
     * view.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton loginFirstButton
            , CustomButton loginSecondButton
            , CustomEditText loginSecondInput
            , CustomEditText loginFirstInput
            , TextView loginTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.loginFirstButton = loginFirstButton;
        this.loginSecondButton = loginSecondButton;
        this.loginSecondInput = loginSecondInput;
        this.loginFirstInput = loginFirstInput;
        this.loginTitleText = loginTitleText;
    }
}
