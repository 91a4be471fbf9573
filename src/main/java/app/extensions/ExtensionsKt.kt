/*
 * Exposes the default FirebaseRemoteConfig instance as an extension on Firebase.
 */
package app.extensions

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun Firebase.getRemoteConfig() = FirebaseRemoteConfig.getInstance()
