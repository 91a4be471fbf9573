/*
 * A base for the app's activities, typed by each screen's view model, that does shared setup on
 * creation and shows a loading dialog and one error dialog at a time. onCreate runs a subclass
 * hook, then creates the click flag and analytics, clears notifications, sets orientation and
 * schedules the hourly data-usage worker. Both dialogs are held in fields so that onStop can
 * dismiss them, and neither is shown once the activity is finishing.
 */
package com.prisario.kurashicom.ui.base

import analytics.getAnalytics
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.display.DialogHelper
import app.display.DisplayUtils
import app.util.AutoResetFlag
import app.widget.LoadingDialog
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.prisario.kurashicom.R
import com.prisario.kurashicom.services.send_data_usage.SendDataWorker
import com.prisario.kurashicom.ui.screen.ShareViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

abstract class BaseActivity<ViewModel : BaseViewModel> : AppCompatActivity() {

    /**
     * Kept so that hideLoading and onStop can dismiss the same dialog that showLoading opened.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Non-null while an error dialog may be on screen; both showErrorDialog overloads use it to
     * block a second dialog.
     */
    private var messageDialog: AlertDialog? = null

    abstract val viewModel: ViewModel

    abstract val shareViewModel: ShareViewModel

    /**
     * Set in onCreate, so reading it earlier throws because it is still uninitialized.
     */
    lateinit var thresholdClickTime: AutoResetFlag

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs right after super.onCreate but before thresholdClickTime and
        // firebaseAnalytics are set, so an override must not read them.
        beforeAddContent()
        thresholdClickTime = AutoResetFlag()
        firebaseAnalytics = Firebase.getAnalytics()
        clearNotifications()
        setOrientation()
        // This runs on every activity creation; the unique-work policy below keeps it from piling
        // up duplicate schedules.
        startSendDataWorker()
    }

    open fun beforeAddContent() {

    }

    override fun onStop() {
        // The loading dialog is dismissed but kept, so a later showLoading sees it is not showing
        // and builds a new one.
        loadingDialog?.dismiss()
        messageDialog?.dismiss()
        // Clearing the field lets the next error dialog show after the activity returns.
        messageDialog = null
        super.onStop()
    }

    fun isShowingErrorDialog(): Boolean = messageDialog?.isShowing == true

    /**
     * An error the view model could not show as a message. MainActivity shows force update and
     * maintenance as screens; here the network errors get the error dialog.
     */
    open fun onBaseError(type: ErrorType, message: String?) {
        // NO_INTERNET and CONNECT_TIME_OUT use fixed strings; any other type shows the given
        // message, or the generic error text when the message is null.
        when (type) {
            ErrorType.NO_INTERNET -> showErrorDialog(R.string.error_no_internet, R.string.OK)
            ErrorType.CONNECT_TIME_OUT -> showErrorDialog(R.string.error_connect_time_out, R.string.OK)
            else -> showErrorDialog(message ?: getString(R.string.genericError), getString(R.string.OK))
        }
    }

    fun showLoading() {
        showLoading(false)
    }

    fun showLoading(isCancelable: Boolean) {
        // A dialog that is already showing is left as is, so repeated calls do not stack loading
        // dialogs.
        if (loadingDialog?.isShowing == true) return
        if (isFinishing) return
        loadingDialog = LoadingDialog(this).apply {
            setCancelable(isCancelable)
            ownerActivity = this@BaseActivity
        }
        // Checked again just before show, so no dialog opens for an activity that began finishing.
        if (isFinishing) return
        loadingDialog?.show()
    }

    fun hideLoading() {
        // Only a showing dialog is dismissed and dropped; while finishing, the reference is left
        // alone.
        if (loadingDialog?.isShowing == true && !isFinishing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun showErrorDialog(@StringRes message: Int, @StringRes okText: Int) {
        // A new error dialog appears only while none is showing. The OK listener clears
        // messageDialog, which lets the next one show.
        if (messageDialog?.isShowing != true && !isFinishing) {
            messageDialog = DialogHelper.showDialog(
                this,
                message = getString(message),
                positiveText = getString(okText),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    messageDialog = null
                }
            )
        }
    }

    fun showErrorDialog(message: String, okText: String) {
        // This follows the same rule as the resource-id overload: nothing is shown while
        // messageDialog is showing, and OK clears it.
        if (messageDialog?.isShowing != true && !isFinishing) {
            messageDialog = DialogHelper.showDialog(
                this,
                message = message,
                positiveText = okText,
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    messageDialog = null
                }
            )
        }
    }

    /**
     * Cancels every notification the app has posted, each time any of these activities is created.
     */
    private fun clearNotifications() {
        (getSystemService("notification") as NotificationManager).cancelAll()
    }

    // Tablets may rotate freely, phones stay in portrait
    private fun setOrientation() {
        val weakCxt = WeakReference(this as Activity)
        weakCxt.get()?.requestedOrientation =
            if (DisplayUtils.isTablet(this))
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun startSendDataWorker() {
        val workSendDataUsed = WorkManager
            .getInstance(this)
        // Cancels any work that carries this tag before the periodic request is enqueued.
        workSendDataUsed.cancelAllWorkByTag("TAG_WORKER_SEND_DATA_USED")

        // A 60-minute repeat interval with a 5-minute flex window, so each run falls in the last 5
        // minutes of its hour.
        PeriodicWorkRequest.Builder(
            SendDataWorker::class.java,
            60L,
            TimeUnit.MINUTES,
            5L,
            TimeUnit.MINUTES
        )
            .build()
            .also {
                // With KEEP, if work under this unique name is already pending or running, the new
                // request is dropped and the existing schedule goes on.
                workSendDataUsed.enqueueUniquePeriodicWork(
                    "TAG_WORKER_SEND_DATA_USED",
                    ExistingPeriodicWorkPolicy.KEEP,
                    it
                )
            }
    }

}
