package com.prisario.kurashicom

import android.content.Context
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashTest : StandInTest() {

    @Test
    fun theSplashRegistersTheDeviceLoadsTheHomeContentAndOpensTheMainContainer() {
        deviceHasFcmToken("token-of-this-device")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainContainerFragment } }

        val requests = server.requests()
        assertTrue(requests.toString(), "POST /api/devices" in requests)
        assertTrue(server.lastBody("/api/devices")!!.contains("token-of-this-device"))
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /api/screens/home") })
    }

    /** A token Firebase Messaging issued earlier, as it keeps it on the device. */
    private fun deviceHasFcmToken(token: String) {
        val value = JSONObject().put("token", token).put("appVersion", "1")
            .put("timestamp", System.currentTimeMillis()).toString()
        val app = RuntimeEnvironment.getApplication()
        // Without its no-backup marker the store takes the token for a restored backup and drops it.
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .edit().putString("|T|123456789000|*", value).commit()
    }
}
