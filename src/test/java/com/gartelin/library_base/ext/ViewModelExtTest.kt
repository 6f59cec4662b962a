/*
 * Exercises BaseViewModel.launch and handleRequest against a LocalServer. Replies with status 0
 * reach the success callback and others reach the failure callback, with errorResponse posted only
 * when that callback returns false. Thrown errors, including a refused connection, reach the error
 * callback and the exception LiveData.
 */
package com.gartelin.library_base.ext

import android.os.Looper
import android.provider.Settings
import com.gartelin.library_base.base.BaseViewModel
import com.gartelin.library_base.data.bean.ApiResponse
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.data.bean.errorMsg
import com.gartelin.library_base.http.LocalServer
import com.gartelin.library_base.http.RetrofitManager
import com.gartelin.library_base.http.TestApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ViewModelExtTest {

    /** A device has an ANDROID_ID, which the signed header carries; Robolectric leaves it unset. */
    @Before
    fun setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
    }

    /**
     * Minimal concrete BaseViewModel; start has nothing to do here.
     */
    class TestViewModel : BaseViewModel() {
        override fun start() {}
    }

    /**
     * Runs main-looper tasks and sleeps 10 ms between checks, giving network threads time, until
     * done is true or 10 seconds pass; a timeout shows up as the following assert failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Fetches album/detail from url inside launch and hands the reply to handleRequest. */
    private fun fetch(vm: BaseViewModel, url: String, handled: Boolean, log: MutableList<String>) {
        vm.launch {
            val reply = RetrofitManager.getService(TestApi::class.java, url).detail(mapOf("albumId" to "12"))
            vm.handleRequest(reply, { log += "success:" + it.data?.get("albumId") }, {
                log += "failure:" + it.errorMsg
                handled
            })
        }
    }

    @Test
    fun handleRequestSplitsOnBodyStatus() {
        val vm = TestViewModel()
        val log = mutableListOf<String>()
        LocalServer(LocalServer.envelope(0, "ok", """{"albumId":"12"}""")).use { server ->
            fetch(vm, server.url, true, log)
            idleUntil { log.size == 1 }
            assertEquals(listOf("success:12"), log)

            // reply is read on each request, so changing it makes the next fetch fail with status
            // 3.
            server.reply = LocalServer.envelope(3, "album gone", "null")
            fetch(vm, server.url, true, log)
            idleUntil { log.size == 2 }
            assertEquals("failure:album gone", log[1])
            // The failure callback returned true, meaning handled, so nothing is posted to
            // errorResponse.
            assertNull(vm.errorResponse.value)

            // Same failing reply, but the callback returns false, so the response itself goes to
            // errorResponse.
            fetch(vm, server.url, false, log)
            idleUntil { log.size == 3 }
            assertEquals("album gone", (vm.errorResponse.value as ApiResponse<*>).errorMsg)
        }
    }

    @Test
    fun launchHandsThrownErrorsToTheErrorPath() {
        val vm = TestViewModel()
        var caught: Throwable? = null
        vm.launch({ throw IllegalStateException("boom") }, { caught = it })
        idleUntil { caught != null }
        assertEquals("boom", caught?.message)
        // The same throwable passed to the error callback is expected in vm.exception.
        assertSame(caught, vm.exception.value)

        // Binding port 0 gets a free port, and use closes the socket at once, so connecting there
        // is refused and surfaces as an IOException.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        fetch(vm, "http://127.0.0.1:$closedPort/", true, mutableListOf())
        idleUntil { vm.exception.value is IOException }
        assertTrue(vm.exception.value is IOException)
    }
}
