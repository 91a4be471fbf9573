/*
 * Wraps the privacy sandbox MeasurementManager behind an abstract class whose methods return Guava
 * ListenableFutures instead of suspending. create obtains a manager for the context and wraps it
 * in the private implementation. Each implementation method starts the matching suspend call with
 * async on Dispatchers.Default in a new CoroutineScope and converts the resulting Deferred with
 * asListenableFuture. Only getMeasurementApiStatus and registerTrigger are declared on the
 * abstract type, so a MeasurementApi reference exposes just those two.
 */
package measurement

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import futures.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

abstract class MeasurementApi {


    companion object {
        @JvmStatic
        fun create(context: Context): MeasurementApi? {
            // When obtain returns null, create returns null too, so callers must check the result.
            return MeasurementManager.obtain(context)?.let {
                MeasurementManagerImpl(it)
            }
        }
    }

    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>


    private class MeasurementManagerImpl(private val mMeasurementManager: MeasurementManager) :
        MeasurementApi() {

        override
        fun getMeasurementApiStatus(): ListenableFuture<Int> {
            // The scope is new for each call and tied to no lifecycle; the future completes when
            // the suspend call returns.
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.getMeasurementApiStatus()
            }.asListenableFuture()
        }


        override
        fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerTrigger(trigger)
            }.asListenableFuture()
        }

        // Declared only on the private class, so it is reachable only through a
        // MeasurementManagerImpl reference, as are the other methods below.
        fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.deleteRegistrations(deletionRequest)
            }.asListenableFuture()
        }

        // inputEvent may be null and is passed through unchanged to the manager.
        fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerSource(attributionSource, inputEvent)
            }.asListenableFuture()
        }

        fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerWebSource(request)
            }.asListenableFuture()
        }

        fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerWebTrigger(request)
            }.asListenableFuture()
        }
    }
}
