// Stand-in for the Kotlin extensions of Firebase In-App Messaging, which no registry serves: the
// Firebase.inAppMessaging accessor.
package com.google.firebase.inappmessaging.ktx

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
