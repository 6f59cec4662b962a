package com.garritia.gartelin

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.garritia.gartelin.server.ApiServer
import com.garritia.gartelin.ui.login.LoginViewModel
import com.garritia.gartelin.ui.main.MainViewModel
import com.gartelin.data.local.UserManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part for a run of the app: the stand-in servers (one per JVM: RetrofitManager reads
 * its address once), the app's API and OSS settings pointed at them, and signing in as a user
 * would.
 */
object AppSession {
    val server: ApiServer by lazy { ApiServer.start(0) }
    private var phones = 0

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which the request signature carries (Robolectric's device has none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
        MMKV.mmkvWithID("ip").encode("ip", server.baseUrl())
        MMKV.mmkvWithID("oss_endpoint").encode("oss_endpoint", server.ossEndpoint())
    }

    /** A phone number not used yet in this JVM (a new user once signed in). */
    fun newPhone() = "1390000%04d".format(++phones)

    /** Signs in with the code the stand-in texted, then loads the user as the main screen does. */
    fun signIn(phone: String = newPhone()) {
        UserManager.logout()
        val login = LoginViewModel().apply { start() }
        login.phoneNumber.set(phone)
        login.isAgreeProtocol.set(true)
        login.sendVerifyCode()
        idleUntil { login.isCountingDown.get() }
        login.verifyCode.set(server.smsCode("+86$phone"))
        login.login()
        idleUntil { UserManager.isLogin() }
        MainViewModel().fetchMyInfo()
        idleUntil { UserManager.user?.userId == UserManager.token }
    }

    /** Runs the main looper, its clock going on as the real one does, until done. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    /** Lets the screen run for a while (replies in flight, animations, delays). */
    fun idleFor(millis: Long) {
        repeat((millis / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The screen that launch starts from another screen, set up as Android starts it. */
    inline fun <reified T : Activity> launched(noinline launch: (Activity) -> Unit): T =
        open(started(launch).also { check(it.component?.className == T::class.java.name) { it } })

    /** The intent that action starts from a screen. */
    fun started(action: (Activity) -> Unit): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        action(from)
        shadowOf(from).nextStartedActivityForResult // the same start, kept in both lists
        return shadowOf(from).nextStartedActivity
    }

    /** Hands resp to the app's WeChat entry screen T as WeChat does: a message sent from its package. */
    inline fun <reified T : Activity> fromWeChat(resp: BaseResp): T {
        val app = RuntimeEnvironment.getApplication()
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = T::class.java.name
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        return open(shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token"))
    }

    val opened = mutableListOf<ActivityController<*>>()

    inline fun <reified T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).also { opened += it }.setup().get()

    /** Destroys the screens a test opened (they listen to app-wide state). */
    fun closeAll() {
        opened.forEach { if (!it.get().isDestroyed) runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }
}
