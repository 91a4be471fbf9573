/*
 * Failure kinds that onLoadFail emits through baseErrorEvent.
 */
package com.prisario.kurashicom.ui.base

enum class ErrorType {
    NO_INTERNET, CONNECT_TIME_OUT, FORCE_UPDATE, UNAVAILABLE
}
