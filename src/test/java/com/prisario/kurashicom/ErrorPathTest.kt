/*
 * Checks that MainViewModel turns two server answers into error events. A minimum app version
 * above this build gives FORCE_UPDATE, and a maintenance message gives UNAVAILABLE, with the
 * message carried in bodyMessage.
 */
package com.prisario.kurashicom

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.base.ErrorType
import com.prisario.kurashicom.ui.screen.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorPathTest : StandInTest() {

    @Test
    fun anUnsupportedAppVersionAsksForAnUpdateAndA503ShowsMaintenance() {
        // The view model's calls go to the URL stored in PrefHelper, so it is set before either
        // model is created.
        get<PrefHelper>(PrefHelper::class.java).setApiUrl(apiUrl())
        // For an API URL ending in "api/", that suffix is replaced by "web/guide" on the same
        // host.
        val page = apiUrl().removeSuffix("api/") + "web/guide"

        server.setMinimumAppVersion("9.0.0")
        // Each case gets a fresh view model, so the second wait cannot be satisfied by the first
        // case's event.
        val outdated = MainViewModel()
        outdated.loadMobileAppScreen(page)
        waitFor { outdated.baseErrorEvent.value != null }
        assertEquals(ErrorType.FORCE_UPDATE, outdated.baseErrorEvent.value)

        // The version limit is cleared first so that only the maintenance answer applies.
        server.setMinimumAppVersion(null)
        server.setMaintenanceMessage("Back at noon")
        val duringMaintenance = MainViewModel()
        duringMaintenance.loadMobileAppScreen(page)
        waitFor { duringMaintenance.baseErrorEvent.value != null }
        assertEquals(ErrorType.UNAVAILABLE, duringMaintenance.baseErrorEvent.value)
        assertEquals("Back at noon", duringMaintenance.bodyMessage)
    }
}
