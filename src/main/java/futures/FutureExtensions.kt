package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/** Wraps this deferred in a future that completes, fails or is cancelled together with it. */
fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->

        invokeOnCompletion {
            // A null cause means normal completion, so getCompleted() cannot throw here.
            // Cancellation cancels the future instead of failing it.
            when (it) {
                null ->
                    completer.set(getCompleted())
                is CancellationException ->
                    completer.setCancelled()
                else ->
                    completer.setException(it)
            }
        }

        // The returned tag only labels the future in its toString output.
        tag
    }
