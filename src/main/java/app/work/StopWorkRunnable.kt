package app.work

import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import v1.Logger

/**
 * A [Runnable] which either stops foreground or background work.
 *
 */
class StopWorkRunnable @JvmOverloads constructor(
    private val processor: Processor,
    private val token: StartStopToken,
    private val foreground: Boolean,
    // Default stop reason
    private val reason: Int = -512
) : Runnable {
    /**
     * The Java-facing three-argument constructor gets the default reason of -512.
     */
    override fun run() {
        // Foreground and background stops use different processor calls with the same token and
        // reason.
        val isEnqueued = if (foreground) {
            processor.v(token, reason)
        } else {
            processor.w(token, reason)
        }
        // The result is only logged; run never acts on it.
        Logger.get().debug(
            Logger.tag("StopWorkRunnable"), "StopWorkRunnable for " + token.a()
                .b() + "; Processor.stopWork = " + isEnqueued
        )
    }
}
