package app.network

import he.b_2
import he.g_2
import he.l_2
import he.q_2
import he.u_2
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Only failures are rewritten. The response type and successful values pass through untouched, and
 * a stream type not matched in adapt keeps its original errors.
 */
class ErrorMappingCallAdapter(wrapped: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {
    private val delegate: CallAdapter<Any, Any> = wrapped
    override fun responseType(): Type = delegate.responseType()

    // Replaces errors of the wrapped adapter's stream with ApiException.
    override fun adapt(call: Call<Any>): Any = when (val adapted = delegate.adapt(call)) {
        is u_2<*> -> (adapted as u_2<Any>).p { e -> errorToSingle(e) }
        is q_2<*> -> (adapted as q_2<Any>).p { e -> errorToMaybe(e) }
        is b_2 -> (adapted as b_2).o { e: Throwable ->
            b_2.i(
                ErrorMapper.toApiException(e)
            )
        }
        is g_2<*> -> (adapted as g_2<Any>).K { e -> errorToObservable(e) }
        is l_2<*> -> (adapted as l_2<Any>).s { e -> errorToFlowable(e) }
        else -> adapted
    }

    /**
     * Each helper maps the failure through ErrorMapper, so an error that is already an
     * ApiException keeps its code.
     */
    private fun errorToSingle(throwable: Throwable) = u_2.h<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToMaybe(throwable: Throwable) = q_2.g<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToObservable(throwable: Throwable) = g_2.l<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToFlowable(throwable: Throwable) = l_2.h<Any>(ErrorMapper.toApiException(throwable))
}
