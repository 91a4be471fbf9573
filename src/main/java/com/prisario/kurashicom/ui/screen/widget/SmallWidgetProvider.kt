/*
 * Fills the home-screen widget from ApiService.getWidget. onUpdate starts the request on the IO
 * scheduler, and buildViews turns the answer into one RemoteViews that is pushed to every widget
 * id. goAsync holds the broadcast open until the request ends, and both the success and the error
 * path call finish. openAppIntent builds the tap targets for the root and each row, and formatTime
 * turns an item's seconds into a short local date.
 */
package com.prisario.kurashicom.ui.screen.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.network.ApiService
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.widget.ItemWidget
import com.prisario.kurashicom.ui.screen.MainActivity
import org.koin.java.KoinJavaComponent.inject
import scheduler.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The small home-screen widget: the newest notifications the server lists for it, each with its
 * time. A tap on one opens the app on the item's ref, a tap elsewhere opens the app.
 */
class SmallWidgetProvider : AppWidgetProvider() {

    /**
     * Resolved lazily through Koin on first use, since the system creates the provider with no
     * constructor arguments.
     */
    private val apiService: ApiService by inject(ApiService::class.java)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The application context is kept because the callbacks run after onUpdate has returned.
        val appContext = context.applicationContext
        // The receiver is kept alive until the server has answered.
        val pendingResult = goAsync()
        apiService.getWidget()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(
                { response ->
                    val views = buildViews(appContext, response.notifications.orEmpty())
                    // One RemoteViews goes to every instance, so all placed widgets show the same
                    // items.
                    appWidgetIds.forEach { appWidgetManager.updateAppWidget(it, views) }
                    pendingResult.finish()
                },
                {
                    // Without an answer the widget keeps what it showed.
                    pendingResult.finish()
                }
            )
    }

    private fun buildViews(context: Context, items: List<ItemWidget>): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_small).apply {
            // Set before the rows, so a tap outside any row opens the app with no ref extra.
            setOnClickPendingIntent(R.id.widget_root, openAppIntent(context, null, 0))
            // Only as many items as ITEM_VIEWS has rows are shown. With five notifications the
            // last two are dropped; with one, the second and third rows are hidden.
            ITEM_VIEWS.forEachIndexed { index, (rowId, titleId, timeId) ->
                val item = items.getOrNull(index)
                if (item == null) {
                    setViewVisibility(rowId, View.GONE)
                } else {
                    setViewVisibility(rowId, View.VISIBLE)
                    setTextViewText(titleId, item.title.orEmpty())
                    setTextViewText(timeId, formatTime(item.timeUpdate))
                    // The request code is index + 1 (1, 2, 3), distinct from the root's 0.
                    // PendingIntents that differ only in extras count as the same one, so with
                    // FLAG_UPDATE_CURRENT every row would otherwise open the last ref.
                    setOnClickPendingIntent(rowId, openAppIntent(context, item.ref, index + 1))
                }
            }
            setViewVisibility(R.id.widget_empty, if (items.isEmpty()) View.VISIBLE else View.GONE)
        }

    /**
     * The same extra the push notifications use, so MainActivity routes the ref after its splash.
     */
    private fun openAppIntent(context: Context, ref: String?, requestCode: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (ref != null) putExtra("hokuohkurashi.ref", ref)
        }
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** timeUpdate is in seconds; 0 means the item has no time. */
    private fun formatTime(seconds: Long): String =
        if (seconds <= 0) "" else SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

    companion object {
        // Each Triple holds the row, title and time view ids. The list order is the display order,
        // and its size caps how many notifications appear.
        private val ITEM_VIEWS = listOf(
            Triple(R.id.widget_item_1, R.id.widget_item_1_title, R.id.widget_item_1_time),
            Triple(R.id.widget_item_2, R.id.widget_item_2_title, R.id.widget_item_2_time),
            Triple(R.id.widget_item_3, R.id.widget_item_3_title, R.id.widget_item_3_time)
        )
    }
}
