/*
 * Wraps Rx scheduling in one transformer. upstream.compose(applySchedulers()) makes a Single or
 * Observable subscribe on the io pool and deliver on the main thread. applyCompletableSchedulers
 * does the same for a Completable.
 */
package scheduler

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers of every Rx chain: the work runs on io, and what it gives is handed to the main
 * thread, where LiveData may be set.
 */
object SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Returns a new transformer on each call; the instance holds no state.
     */
    fun <T> applySchedulers(): SchedulerTransformer<T> = SchedulerTransformer()

    /**
     * The type is Any because a Completable carries no items, so the type argument is never used.
     */
    fun applyCompletableSchedulers(): CompletableTransformer = SchedulerTransformer<Any>()

    class SchedulerTransformer<T> : SingleTransformer<T, T>, ObservableTransformer<T, T>,
        CompletableTransformer {
        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(io()).observeOn(ui())

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(io()).observeOn(ui())

        override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(io()).observeOn(ui())
    }
}
