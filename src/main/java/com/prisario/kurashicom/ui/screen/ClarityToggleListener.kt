/*
 * Resumes Clarity when given true and pauses it when given false.
 */
package com.prisario.kurashicom.ui.screen

import com.microsoft.clarity.Clarity

internal object ClarityToggleListener : Function1<Boolean, Unit> {
    override fun invoke(isActive: Boolean) {
        if (isActive) Clarity.resume() else Clarity.pause()
    }
}
