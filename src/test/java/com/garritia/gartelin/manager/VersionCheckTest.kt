/*
 * Checks that the settings update check reports a newer version only when the server's version
 * code is above the build's. A server seeded with code 207 is started and its address is stored
 * under MMKV's "ip" key, and the check must answer true. That server is then stopped, and a copy
 * of the seed data with the code set to 206 is served on the same port, and the check must answer
 * false. newerVersion runs one check at a time and waits for its answer.
 */
package com.garritia.gartelin.manager

import android.os.Looper
import android.provider.Settings
import com.garritia.gartelin.server.ApiServer
import com.garritia.gartelin.ui.setting.SettingViewModel
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SettingActivity's update check (SettingViewModel, home/latestversion) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    /**
     * Pumps the Robolectric main looper in 10 ms steps for at most 10 seconds until checkUpdate's
     * callback fills answer, since work posted to the main thread only runs when the looper is
     * idled.
     */
    private fun newerVersion(): Boolean {
        var answer: Boolean? = null
        SettingViewModel().checkUpdate { newer, _ -> answer = newer }
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no answer came within 10 seconds, the `!!` throws NullPointerException, so a silent
        // server fails the test instead of hanging it.
        return answer!!
    }

    @Test
    fun anUpdateIsOfferedOnlyWhenTheServersVersionCodeIsAboveTheBuilds() {
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID is written before any request, so both checks run with the same
        // device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
        val seeded = ApiServer.start(0) // version code 207, the build is 206
        // The view model's request goes to whatever address sits under this key, so it must be
        // written before newerVersion is called.
        MMKV.mmkvWithID("ip").encode("ip", seeded.baseUrl())
        assertTrue(newerVersion())

        // The same address now serves version 206.
        seeded.stop()
        val seed = File.createTempFile("server-data", ".json")
        // The replace only matches the exact text `"code": 207`. If the seed file spaces it
        // otherwise, nothing changes and the assertFalse below fails.
        seed.writeText(File("stubs/server-data.json").readText().replace("\"code\": 207", "\"code\": 206"))
        System.setProperty("gartelin.serverData", seed.path)
        // The server restarts on the old server's port, so the address already stored under "ip"
        // still reaches it without rewriting MMKV.
        val current = ApiServer.start(URI(seeded.baseUrl()).port, 0)
        try {
            assertFalse(newerVersion())
        } finally {
            // Stopping the server and clearing the property in finally keeps the edited data from
            // leaking into later tests, even when the assertion fails.
            current.stop()
            System.clearProperty("gartelin.serverData")
        }
    }
}
