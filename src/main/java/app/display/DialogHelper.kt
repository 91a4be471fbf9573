/*
 * Builds an AlertDialog from whichever parts are given, shows it and returns it. showDialog is the
 * titleless short form. It reorders its arguments into showAlertDialog, which applies each
 * non-null part to an AlertDialog.Builder. The result is null only when the context is null.
 */
package app.display

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Shows the app's message dialogs. A button is added only when its text is given; a dialog with a
 * button cannot be cancelled, so one of its buttons always answers it. One without buttons can be.
 */
object DialogHelper {

    /**
     * The title is always null here, and view moves ahead of the button text when forwarded.
     */
    fun showDialog(
        context: Context,
        message: String?,
        positiveText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        view: View? = null,
        negative: String? = null,
        negativeClickListener: DialogInterface.OnClickListener? = null,
    ): AlertDialog? = showAlertDialog(
        context, null, message, view, positiveText, positiveListener, negative, negativeClickListener
    )

    /** Nothing is shown without a context. */
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        view: View?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
    ): AlertDialog? = context?.let { AlertDialog.Builder(it) }?.apply {
        title?.let { setTitle(it) }
        // Set even when message is null, unlike the title and view.
        setMessage(message)
        view?.let { setView(it) }
        // A listener without its text is dropped; a text with a null listener still adds a button,
        // which only dismisses the dialog.
        positiveText?.let { setPositiveButton(it, positiveListener) }
        negativeText?.let { setNegativeButton(it, negativeListener) }
        // Example: positiveText "OK" and no negativeText gives false && true, which is false, so
        // the dialog is not cancelable.
        setCancelable(positiveText == null && negativeText == null)
    }?.show()
}
