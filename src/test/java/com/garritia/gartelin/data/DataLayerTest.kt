package com.garritia.gartelin.data

import android.os.Looper
import android.provider.Settings
import com.gartelin.data.local.OSSManager
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.data.bean.data
import com.gartelin.library_base.data.bean.status
import com.garritia.gartelin.server.ApiServer
import com.garritia.gartelin.ui.login.LoginViewModel
import com.garritia.gartelin.ui.main.MainViewModel
import com.garritia.gartelin.ui.member.MemberViewModel
import com.garritia.gartelin.utils.FollowStateManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's DataRepository, UserManager and ViewModels against the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Held in the companion and started lazily, so the first test to read it starts it and every
     * later test reuses it.
     */
    companion object {
        /** One server for the whole run: RetrofitManager reads the address once. */
        private val server: ApiServer by lazy { ApiServer.start(0) }
    }

    @Before
    fun pointAtServer() {
        val app = RuntimeEnvironment.getApplication()
        // The request signature carries the device's id, and Robolectric's device has none, so one
        // is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
        MMKV.mmkvWithID("ip").encode("ip", server.baseUrl())
    }

    /**
     * Runs queued main-looper tasks and sleeps 10 ms between checks, so work on other threads can
     * finish. After ten seconds, the final assert fails the test with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** Logs in as the LoginViewModel does and loads the user as MainViewModel does. */
    private fun login(phone: String) {
        val vm = LoginViewModel()
        vm.start()
        vm.phoneNumber.set(phone)
        vm.isAgreeProtocol.set(true)
        vm.sendVerifyCode()
        // Waiting for the countdown makes sure the code has been sent before smsCode asks the
        // server for it.
        idleUntil { vm.isCountingDown.get() }
        var loggedIn = false
        vm.verifyCode.set(server.smsCode("+86$phone"))
        vm.login { loggedIn = true }
        idleUntil { loggedIn }
        MainViewModel().fetchMyInfo()
        // Later steps need both the user and the OSS credentials, so the wait covers both.
        idleUntil { UserManager.user != null && OSSManager.getOSS() != null }
    }

    @Test
    fun loginWithTheSentCodeSavesTokenAndUserAWrongCodeShowsTheServersMessage() {
        val vm = LoginViewModel()
        vm.start()
        vm.phoneNumber.set("13900001111")
        vm.isAgreeProtocol.set(true)
        vm.sendVerifyCode()
        idleUntil { vm.isCountingDown.get() }
        val code = server.smsCode("+8613900001111")
        // Picks whichever of 1234 and 4321 is not the real code, so the attempt is always wrong.
        // If the server sent 1234, the test sends 4321; otherwise it sends 1234.
        vm.verifyCode.set(if (code == "1234") "4321" else "1234")
        vm.login()
        // The refusal arrives as a toast carrying the server's message, and no session is saved.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin())

        // The same number then logs in with the right code. The saved token equals the user's id,
        // and the OSS credentials are still valid.
        login("13900001111")
        val user = UserManager.getUser()!!
        assertEquals(user.userId, UserManager.token)
        assertEquals("+8613900001111", user.phone)
        assertTrue(UserManager.isLogin)
        assertFalse(OSSManager.isOSSExpired())
    }

    @Test
    fun vipBoughtAfterAnOrderReachesListenersAndLogoutEndsTheSession() {
        login("13900002222")
        assertFalse(UserManager.isVip())
        var heard = 0
        // Counts user-update callbacks. Gaining VIP should fire one, and logout one more, so the
        // count goes 1 and then 2.
        UserManager.addUserUpdateListener { heard++ }

        val member = MemberViewModel()
        member.buyMember("585596", RuntimeEnvironment.getApplication())
        // addVip is only called once the order's answer has arrived through payState.
        idleUntil { member.payState.value != null }
        var done = false
        member.addVip("30", RuntimeEnvironment.getApplication()) { done = true }
        idleUntil { done }
        assertTrue(UserManager.isVip)
        assertEquals(1, heard)

        UserManager.logout()
        assertFalse(UserManager.isLogin())
        assertNull(UserManager.user)
        assertFalse(UserManager.isVip())
        assertEquals(2, heard)
    }

    @Test
    fun listDetailAndOperateCallsRoundTripTyped() = runBlocking {
        login("13900003333")
        val userId = UserManager.token!!
        // Two pages of two type-1 albums. The first page says more are coming, and the two pages
        // must not share an album id.
        val first = DataRepository.getAlbumData(AlbumListRequest(userId, type = "1", pageIndex = 1, pageSize = 2))
        val second = DataRepository.getAlbumData(AlbumListRequest(userId, type = "1", pageIndex = 2, pageSize = 2))
        assertEquals(2, first.data!!.size)
        assertTrue(first.body.hasMore)
        assertTrue(first.data!!.map { it.id }.intersect(second.data!!.map { it.id }.toSet()).isEmpty())

        val album = first.data!![0]
        val detail = DataRepository.getAlbumDetail(mapOf("userId" to userId, "albumId" to album.id.toString()))
        assertEquals(album.id, detail.data!!.id)
        val starId = detail.data!!.starInfo!!.starId.toString()

        var followed: Boolean? = null
        FollowStateManager.addListener(object : FollowStateManager.FollowStateChangeListener {
            override fun onFollowStateChanged(userId: String, userName: String, isFollow: Boolean) {
                followed = isFollow
            }
        })
        // Called with false, the listener hears true, and the star then shows up in the type-2
        // navigation list for this user.
        FollowStateManager.setFollowState("star", starId, false)
        idleUntil { followed != null }
        assertEquals(true, followed)
        val stars = DataRepository.getNavigationData(mapOf("userId" to userId, "type" to 2))
        assertEquals(0, stars.status)
        assertTrue(stars.data!!.any { it.starId.toString() == starId })
    }
}
