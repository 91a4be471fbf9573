/*
 * Exposes the FirebaseInAppMessaging singleton as an extension on the Firebase entry object.
 */
package firebase.inappmessaging.ext

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase

fun Firebase.getFirebaseInAppMessaging(): FirebaseInAppMessaging =
    FirebaseInAppMessaging.getInstance()
