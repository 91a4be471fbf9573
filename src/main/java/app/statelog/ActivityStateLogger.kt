/*
 * Captures each activity's saved-instance-state bundle and passes it through the formatter to the
 * logger once that activity stops or is destroyed. Bundles are recorded in
 * onActivitySaveInstanceState only while enabled. They wait in a map keyed by activity until the
 * next stop or destroy takes them out. With fragment tracking, a FragmentStateLogger is registered
 * on each FragmentActivity as it is created, and enable and disable switch it too.
 */
package app.statelog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gu.toolargetool.Formatter
import com.gu.toolargetool.Logger

class ActivityStateLogger(
    private val formatter: Formatter,
    private val logger: Logger,
    trackFragments: Boolean
) : Application.ActivityLifecycleCallbacks {
    var isEnabled = false
        private set
    private val fragmentCallbacks: FragmentStateLogger?
    private val savedStates = HashMap<Activity, Bundle>()

    init {
        fragmentCallbacks = if (trackFragments) {
            FragmentStateLogger(formatter, logger)
        } else {
            null
        }
    }

    fun enable() {
        isEnabled = true

        if (fragmentCallbacks != null) {
            fragmentCallbacks.enable()
        }
    }

    fun disable() {
        isEnabled = false
        // Dropping pending bundles means nothing recorded before disabling gets logged afterwards.
        savedStates.clear()
        fragmentCallbacks?.disable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            if (fragmentCallbacks != null) {
                // Passing true registers recursively, so nested child fragments are reported as
                // well.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        logSavedState(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        logSavedState(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (isEnabled) {
            savedStates[activity] = outState
        }
    }

    private fun logSavedState(activity: Activity) {
        // Removing the entry logs each saved bundle at most once, whichever of stop or destroy
        // comes first.
        val state = savedStates.remove(activity)
        if (state != null) {
            try {
                val formattedState = formatter.format(activity, state)
                logger.log(formattedState)
            } catch (e: RuntimeException) {
                logger.logException(e)
            }
        }
    }
}
