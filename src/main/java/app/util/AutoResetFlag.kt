/*
 * Holds a flag that, once set to true, posts a main-thread reset back to false 500 milliseconds
 * later.
 */
package app.util

import android.os.Handler
import android.os.Looper

class AutoResetFlag {
    var suppressed: Boolean = false
        set(value) {
            field = value
            if (value) {
                // auto reset after short delay
                Handler(Looper.getMainLooper()).postDelayed({ suppressed = false }, 500)
            }
        }
}
