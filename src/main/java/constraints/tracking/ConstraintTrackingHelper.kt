package constraints.tracking

import androidx.work.impl.utils.futures.SettableFuture
import v1.Logger

/**
 * Computed once when the file loads; logTag returns this same prefixed tag.
 */
private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Reading these properties completes the future with the matching result.
internal val SettableFuture<androidx.work.c_2.a_2>.matchesFirstConstraint: Boolean get() = set(androidx.work.c_2.a_2.a())
internal val SettableFuture<androidx.work.c_2.a_2>.matchesSecondConstraint: Boolean get() = set(androidx.work.c_2.a_2.b())

internal val logTag: String get() = TAG
