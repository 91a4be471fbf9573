/*
 * Lazily creates and caches one FirebaseAnalytics instance from the default Firebase app's
 * context, which every caller shares.
 */
package analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

fun Firebase.getAnalytics(): FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            // The check is repeated under the lock so that two racing threads cannot both create
            // an instance.
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return instance!!
}
