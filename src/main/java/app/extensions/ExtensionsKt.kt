package app.extensions

import com.google.firebase.ktx.Firebase as AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Returns the shared default FirebaseRemoteConfig instance, not one tied to the holder.
 */
fun AppContextHolder.getRemoteConfig() = FirebaseRemoteConfig.getInstance()
