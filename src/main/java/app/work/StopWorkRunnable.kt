package app.work

import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.Logger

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
        // Foreground and background stops use different processor calls with the same token. The
        // Processor of work-runtime 2.8 takes no stop reason, so reason is not passed on.
        val isEnqueued = if (foreground) {
            processor.stopForegroundWork(token)
        } else {
            processor.stopWork(token)
        }
        // The result is only logged; run never acts on it.
        Logger.get().debug(
            Logger.tagWithPrefix("StopWorkRunnable"), "StopWorkRunnable for " + token.id
                .workSpecId + "; Processor.stopWork = " + isEnqueued
        )
    }
}
