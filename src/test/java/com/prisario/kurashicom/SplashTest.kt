/*
 * Checks the cold start: with a cached FCM token seeded, the activity is set up, and once
 * MainContainerFragment appears the server log must show a device registration carrying that token
 * and a home screen load.
 */
package com.prisario.kurashicom

import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest : StandInTest() {

    @Test
    fun theSplashRegistersTheDeviceLoadsTheHomeContentAndOpensTheMainContainer() {
        deviceHasFcmToken("token-of-this-device")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainContainerFragment } }

        val requests = server.requests()
        // The request list is the failure message, so a failed assertion shows everything that was
        // sent.
        assertTrue(requests.toString(), "POST /api/devices" in requests)
        assertTrue(server.lastBody("/api/devices")!!.contains("token-of-this-device"))
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /api/screens/home") })
    }
}
