/*
 * A WorkManager worker that adds up this app's received and sent traffic with TrafficStats and
 * stores the total in preferences; BaseActivity schedules it to run hourly.
 */
package com.prisario.kurashicom.services.send_data_usage

import android.content.Context
import android.net.TrafficStats
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prisario.kurashicom.data.local.pref.PrefHelper
import org.koin.java.KoinJavaComponent

class SendDataWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Koin is asked for PrefHelper on every read, so it must be registered before doWork runs.
     */
    private val usagePrefs: PrefHelper
        get() = KoinJavaComponent.inject<PrefHelper>(PrefHelper::class.java).value

    // Received plus sent traffic of this app in KB, or -1 without application info
    private fun getDataUsage(): Float {
        val info = context.applicationInfo
        return if (info != null) {
            // Each byte count becomes KB before adding: 2048 received and 1024 sent give 2.0 + 1.0
            // = 3.0.
            val uID = info.uid
            (TrafficStats.getUidRxBytes(uID) / 1024f) +
                    (TrafficStats.getUidTxBytes(uID) / 1024f).toFloat()
        } else -1f
    }

    override fun doWork(): Result {
        val dataUsage = getDataUsage()
        // The -1 value is stored as well, and the work reports success either way.
        usagePrefs.setDataUsed(dataUsage)
        return Result.success()
    }
}
