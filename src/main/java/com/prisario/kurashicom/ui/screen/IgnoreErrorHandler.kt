/*
 * Error callback that discards any Throwable passed to it, taking no action.
 */
package com.prisario.kurashicom.ui.screen

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
