/*
 * Sends in-app events to the AppsFlyer SDK. trackAddToCart fills the standard add-to-cart
 * parameters and hands them to trackEvent. trackEvent logs through the SDK singleton with an
 * EventRequestListener, which writes the result of each event to logcat.
 */
package app.display

import android.content.Context
import android.util.Log
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

abstract class AppsFlyerTracker {

    companion object {
        fun trackEvent(
            context: Context?,
            eventName: String,
            eventValues: Map<String, Any>? = null
        ) {
            try {
                // A null context logs nothing, and any exception thrown by the SDK call is caught
                // and dropped.
                context?.let {
                    AppsFlyerLib.getInstance()
                        .logEvent(it, eventName, eventValues, EventRequestListener(eventName))
                }
            } catch (e: Exception) {
            }
        }

        fun trackAddToCart(
            context: Context?,
            goodCode: String?,
            productType: String?,
            price: String
        ) {
            val eventValues = mutableMapOf<String, String>()
            // A non-null goodCode fills both content keys, and a null one leaves both out.
            goodCode?.let {
                eventValues["af_content"] = it
                eventValues["af_content_id"] = it
            }
            productType?.let {
                eventValues["af_content_type"] = it
            }
            // The price string goes in unchanged, so "1200" is sent as af_price "1200"; quantity
            // is always "1".
            eventValues["af_price"] = "$price"
            eventValues["af_quantity"] = "1"
            trackEvent(context, AFInAppEventType.ADD_TO_CART, eventValues)
        }

        class EventRequestListener(
            private val eventName: String
        ) : AppsFlyerRequestListener {
            override fun onError(p0: Int, message: String) {
                Log.d("TAG1", "Error: $message")
            }

            override fun onSuccess() {
                Log.d("TAG1", "Success: $eventName")
            }
        }
    }
}
