/*
 * Holds final references to the eight views of the date-of-birth layout and a bindable view model
 * field; a concrete subclass passes the views into the constructor and manages the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel;

public abstract class DateOfBirthBinding extends ViewDataBinding {
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView subtitleView;
        @NonNull
        public final AppCompatImageView arrowDown;
        @NonNull
        public final AppCompatImageView arrowUp;
        @NonNull
        public final Spinner spinner;
        @NonNull
        public final TextView yearText;
        @NonNull
        public final TextView monthText;
        @NonNull
        public final TextView dayText;
    @Bindable
    protected DateOfBirthViewModel mViewModel;

    /**
     * Views arrive in field order; the two arrow images share a type, as do the five text views,
     * so swapping two of those arguments compiles but stores the wrong view in a field.
     */
    protected DateOfBirthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleView, TextView subtitleView, AppCompatImageView arrowDown,
                                 AppCompatImageView arrowUp, Spinner spinner, TextView yearText,
                                 TextView monthText, TextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowDown = arrowDown;
        this.arrowUp = arrowUp;
        this.spinner = spinner;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
    }

    public DateOfBirthViewModel getViewModel(){return this.mViewModel;}
}
