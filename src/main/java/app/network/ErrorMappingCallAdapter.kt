/*
 * Wraps another Retrofit call adapter and, for each RxJava type it returns, swaps the stream's
 * error for the one ErrorMapper builds, so subscribers see only ApiException failures; values pass
 * through unchanged and other return types come back as the wrapped adapter made them.
 */
package app.network

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ErrorMappingCallAdapter(wrapped: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {
    private val delegate: CallAdapter<Any, Any> = wrapped
    /**
     * Delegated so Retrofit converts the body to the same type the wrapped adapter expects.
     */
    override fun responseType(): Type = delegate.responseType()

    // Replaces errors of the wrapped adapter's stream with ApiException.
    override fun adapt(call: Call<Any>): Any = when (val adapted = delegate.adapt(call)) {
        is Single<*> -> (adapted as Single<Any>).onErrorResumeNext { e: Throwable -> errorToSingle(e) }
        is Maybe<*> -> (adapted as Maybe<Any>).onErrorResumeNext(Function { e: Throwable -> errorToMaybe(e) })
        is Completable -> (adapted as Completable).onErrorResumeNext { e: Throwable ->
            Completable.error(
                ErrorMapper.toApiException(e)
            )
        }
        is Observable<*> -> (adapted as Observable<Any>).onErrorResumeNext(Function { e: Throwable -> errorToObservable(e) })
        is Flowable<*> -> (adapted as Flowable<Any>).onErrorResumeNext(Function { e: Throwable -> errorToFlowable(e) })
        else -> adapted
    }

    /**
     * An error that is already an ApiException is re-emitted as is, so nothing is wrapped twice.
     */
    private fun errorToSingle(throwable: Throwable) = Single.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToMaybe(throwable: Throwable) = Maybe.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToObservable(throwable: Throwable) = Observable.error<Any>(ErrorMapper.toApiException(throwable))

    private fun errorToFlowable(throwable: Throwable) = Flowable.error<Any>(ErrorMapper.toApiException(throwable))
}
