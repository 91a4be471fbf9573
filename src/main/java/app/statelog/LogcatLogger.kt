/*
 * Writes messages to logcat at the configured priority and tag, and logs exceptions at warning
 * level with their stack trace.
 */
package app.statelog

import android.util.Log
import com.gu.toolargetool.Logger

class LogcatLogger(
    private val logLevel: Int,
    private val tag: String,
) : Logger {
    override fun log(message: String) {
        Log.println(logLevel, tag, message)
    }

    override fun logException(error: Exception) {
        Log.w(tag, error.message, error)
    }
}
