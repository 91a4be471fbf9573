package app.network

import io.reactivex.Completable as b_2
import io.reactivex.Flowable as l_2
import io.reactivex.Maybe as q_2
import io.reactivex.Observable as g_2
import io.reactivex.Single as u_2
import io.reactivex.functions.Function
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
        is u_2<*> -> (adapted as u_2<Any>).onErrorResumeNext { e: Throwable -> errorToSingle(e) }
        is q_2<*> -> (adapted as q_2<Any>).onErrorResumeNext(Function { e: Throwable -> errorToMaybe(e) })
        is b_2 -> (adapted as b_2).onErrorResumeNext { e: Throwable ->
            b_2.error(
                ErrorMapper.toApiException(e)
            )
        }
        is g_2<*> -> (adapted as g_2<Any>).onErrorResumeNext(Function { e: Throwable -> errorToObservable(e) })
        is l_2<*> -> (adapted as l_2<Any>).onErrorResumeNext(Function { e: Throwable -> errorToFlowable(e) })
        else -> adapted
    }

    /**
     * Each helper maps the failure through ErrorMapper, so an error that is already an
     * ApiException keeps its code.
     */
    private fun errorToSingle(throwable: Throwable) = u_2.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToMaybe(throwable: Throwable) = q_2.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToObservable(throwable: Throwable) = g_2.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToFlowable(throwable: Throwable) = l_2.error<Any>(ErrorMapper.toApiException(throwable))
}
