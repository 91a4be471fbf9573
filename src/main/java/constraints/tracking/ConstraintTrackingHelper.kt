/*
 * Extension properties on a settable worker-result future that set it to failure or to retry when
 * read, returning whether that set took effect, plus an accessor for a prefixed log tag.
 */
package constraints.tracking

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.Logger

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Reading these properties completes the future with the matching result.
internal val SettableFuture<ListenableWorker.Result>.matchesFirstConstraint: Boolean get() = set(ListenableWorker.Result.failure())
internal val SettableFuture<ListenableWorker.Result>.matchesSecondConstraint: Boolean get() = set(ListenableWorker.Result.retry())

internal val logTag: String get() = TAG
