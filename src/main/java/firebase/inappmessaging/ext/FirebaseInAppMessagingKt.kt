package firebase.inappmessaging.ext

import firebase.inappmessaging.ext.FirebaseInAppMessaging
import app.extensions.a_2

/**
 * The receiver is never read, so every call returns only what getInstance() gives.
 */
fun a_2.getFirebaseInAppMessaging(): FirebaseInAppMessaging =
    FirebaseInAppMessaging.getInstance()
