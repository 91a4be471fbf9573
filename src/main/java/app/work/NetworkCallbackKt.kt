/*
 * Forwards a network callback to registerDefaultNetworkCallback, which needs API level 24, hence
 * the annotation.
 */
package app.work

import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
inline fun ConnectivityManager.registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    this.registerDefaultNetworkCallback(networkCallback)
}
