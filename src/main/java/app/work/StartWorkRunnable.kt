/*
 * Wraps a single Processor.startWork call in a Runnable so it can be run on an executor; the token
 * identifies the work, and the extras may be null.
 */
package app.work

import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

/**
 * A [Runnable] to start work.
 *
 */
class StartWorkRunnable(
    private val processor: Processor,
    private val startStopToken: StartStopToken,
    private val runtimeExtras: WorkerParameters.RuntimeExtras?
) : Runnable {
    override fun run() {
        processor.startWork(startStopToken, runtimeExtras)
    }
}
