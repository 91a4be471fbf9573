/*
 * Registered with a FragmentManager, it keeps each fragment's outState while enabled and logs it
 * through the formatter when that fragment stops or is destroyed.
 */
package app.statelog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gu.toolargetool.Formatter
import com.gu.toolargetool.Logger

class FragmentStateLogger(
    private val formatter: Formatter,
    private val logger: Logger,
) : FragmentManager.FragmentLifecycleCallbacks() {
    private val savedStates = HashMap<Fragment, Bundle>()
    private var isEnabled = true

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        if (isEnabled) {
            savedStates[f] = outState
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        logSavedState(f, fm)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        logSavedState(f, fm)
    }

    private fun logSavedState(f: Fragment, fm: FragmentManager) {
        // Removing first means only the earlier of stop or destroy logs the bundle. Runtime errors
        // from format or log go to logException.
        val state = savedStates.remove(f)
        if (state != null) {
            try {
                val formattedState = formatter.format(fm, f, state)
                logger.log(formattedState)
            } catch (e: RuntimeException) {
                logger.logException(e)
            }
        }
    }
}
