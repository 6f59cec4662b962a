/*
 * Covers login with an SMS code, the settings screen, logout, account deletion and profile
 * editing. It checks both what the screens show and what the server returns afterwards through
 * DataRepository.myhome. Stand.start runs before each test, and the SMS code is read from
 * Stand.server. Started screens come from Stand.next one at a time, and allOpened takes all of
 * them. Most tests sign in by saving a token, some after Stand.signUp creates a new user.
 */
package com.garritia.gartelin.ui.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.data.bean.status
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.R
import com.garritia.gartelin.data.CodeRequest
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.ui.Stand
import com.garritia.gartelin.ui.login.LoginActivity
import com.garritia.gartelin.ui.main.MainActivity
import com.garritia.gartelin.ui.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Login, settings, profile editing and feedback, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun setUp() = Stand.start()

    @After
    fun tearDown() = AppSession.closeAll()

    /**
     * Fails if the activity started no screen.
     */
    private fun opened(from: android.app.Activity) = Stand.next(from)!!.component!!.className

    /** The screens started from there, the latest first. */
    private fun allOpened(from: android.app.Activity) = generateSequence { Stand.next(from)?.component?.className }.toList()

    /**
     * Clicks a button of the latest dialog, the confirm button unless another id is given.
     */
    private fun confirmDialog(button: Int = R.id.btnConfirm) =
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()

    /**
     * Fetches the user's record from the server by token, blocking, so it can be compared with the
     * screens.
     */
    private fun user(token: String) = runBlocking { DataRepository.myhome(CodeRequest(token)) }

    @Test
    fun loginSendsTheCodeCountsDownAndLogsInWithIt() {
        val login = AppSession.open<LoginActivity>(Intent())
        // An 11-digit number enables the code button.
        login.mBinding.etPhone.setText("13700000010")
        Stand.idle()
        assertTrue(login.mBinding.btnGetCode.isEnabled)
        login.mBinding.btnGetCode.performClick()
        // The countdown starts at 60 seconds, and one more second of idle time brings it to 59.
        Stand.idleUntil { login.mBinding.btnGetCode.text == "60秒后重试" }
        Stand.idleFor(1000)
        assertEquals("59秒后重试", login.mBinding.btnGetCode.text.toString())
        // The server keys the code by the number with +86 in front, so 13700000010 is looked up as
        // +8613700000010.
        login.mBinding.etVerifyCode.setText(Stand.server.smsCode("+8613700000010"))
        login.mBinding.cbAgreement.performClick()
        login.mBinding.btnLogin.performClick()
        Stand.idleUntil { UserManager.token != null }
        assertEquals(user(UserManager.token!!).body.result!!.phone, "+8613700000010")
        val main = Stand.next(login)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, and the login screen finishes.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPhoneCodeOrNoAgreementSendsNothingAndSaysWhy() {
        val login = AppSession.open<LoginActivity>(Intent())
        // With ten digits the code button stays disabled, a click only shows a toast and the
        // server holds no code for that number.
        login.mBinding.etPhone.setText("1370000001")
        Stand.idle()
        assertFalse(login.mBinding.btnGetCode.isEnabled)
        login.mBinding.btnGetCode.performClick()
        Stand.idleFor(500)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(Stand.server.smsCode("+861370000001"))
        // Even with the agreement checked and a code typed, the bad number stops the login first.
        login.mBinding.cbAgreement.performClick()
        login.mBinding.etVerifyCode.setText("1234")
        login.mBinding.btnLogin.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        login.mBinding.etPhone.setText("13700000011")
        login.mBinding.btnGetCode.performClick()
        Stand.idleUntil { Stand.server.smsCode("+8613700000011") != null }
        // A code of only three digits is refused with its own toast.
        login.mBinding.etVerifyCode.setText("123")
        login.mBinding.btnLogin.performClick()
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())
        login.mBinding.etVerifyCode.setText(Stand.server.smsCode("+8613700000011"))
        // This second click on the agreement box unchecks it again, which is why the login is
        // refused with the agreement toast.
        login.mBinding.cbAgreement.performClick()
        login.mBinding.btnLogin.performClick()
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        Stand.idleFor(500)
        // No token was saved and the login screen is still open.
        assertNull(UserManager.token)
        assertFalse(login.isFinishing)
        // The code was not used: it is still the one the server sent.
        assertEquals(login.mBinding.etVerifyCode.text.toString(), Stand.server.smsCode("+8613700000011"))
    }

    @Test
    fun settingsShowTheVersionClearTheCacheCheckForUpdatesAndOpenTheirPages() {
        UserManager.saveToken("10001")
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file in the cache directory makes the shown size nonzero, and clearing the
        // cache must delete it.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(4096))
        val setting = AppSession.open<SettingActivity>(Intent())
        assertEquals("V2.0.6", setting.mBinding.tvVersionValue.text.toString())
        assertNotEquals("0.00B", setting.mBinding.cacheSize.text.toString())
        setting.mBinding.itemClearCache.performClick()
        assertFalse(File(app.cacheDir, "cached.bin").exists())
        assertEquals("缓存清理完毕!", ShadowToast.getTextOfLatestToast())

        setting.mBinding.itemCheckVersion.performClick()
        Stand.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("发现新版本", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        confirmDialog(R.id.btnCancel)
        assertTrue(Stand.next(setting)!!.data.toString().startsWith("market://details"))

        setting.mBinding.itemFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, opened(setting))
        setting.mBinding.itemPrivacy.performClick()
        assertEquals(WebActivity::class.java.name, opened(setting))
        setting.mBinding.itemPolicy.performClick()
        assertEquals(WebActivity::class.java.name, opened(setting))

        val feedback = AppSession.open<FeedbackActivity>(Intent())
        // The feedback screen's back button finishes it.
        feedback.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionAndLeadsToMainAndLogin() {
        UserManager.saveToken("10001")
        // The user record is saved too, so logout must clear both the token and the user.
        UserManager.saveUser(user("10001").body.result!!)
        val setting = AppSession.open<SettingActivity>(Intent())
        setting.mBinding.tvLogout.performClick()
        confirmDialog()
        assertNull(UserManager.token)
        assertNull(UserManager.user)
        // Logout starts both MainActivity and LoginActivity. The list is latest first, so
        // LoginActivity is started after MainActivity.
        assertEquals(listOf(LoginActivity::class.java.name, MainActivity::class.java.name), allOpened(setting))
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndEndsTheSession() {
        val token = Stand.signUp("13700000012")
        UserManager.saveToken(token)
        val setting = AppSession.open<SettingActivity>(Intent())
        setting.mBinding.tvDeleteAccount.performClick()
        confirmDialog()
        Stand.idleUntil { UserManager.token == null }
        // A nonzero status from myhome after the deletion shows that the account is gone on the
        // server.
        assertNotEquals(0, user(token).status)
        Stand.idle()
        assertEquals(listOf(LoginActivity::class.java.name, MainActivity::class.java.name), allOpened(setting))
    }

    @Test
    fun profileEditsTheNicknameAndTheBioOnTheServer() {
        val token = Stand.signUp("13700000013")
        UserManager.saveToken(token)
        UserManager.saveUser(user(token).body.result!!)
        val info = AppSession.open<EditInfoActivity>(Intent().putExtra("user_id", UserManager.user))
        // The default nickname ends with the phone number's last four digits: 13700000013 gives
        // 0013.
        assertEquals("用户0013", info.findViewById<TextView>(R.id.tvNickname).text.toString())

        info.findViewById<View>(R.id.layoutNickname).performClick()
        // The nickname row starts EditNicknameActivity. The test opens that intent itself to drive
        // the screen.
        val nicknameIntent = Stand.next(info)!!
        val nickname = AppSession.open<EditNicknameActivity>(nicknameIntent)
        assertEquals("用户0013", nickname.findViewById<TextView>(R.id.etNickname).text.toString())
        nickname.findViewById<TextView>(R.id.etNickname).text = "小雨"
        nickname.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming saves the name on the server, and the info screen shows the new name once the
        // edit screen finishes.
        Stand.idleUntil { nickname.isFinishing }
        assertEquals("小雨", user(token).body.result!!.userName)
        assertEquals("小雨", info.findViewById<TextView>(R.id.tvNickname).text.toString())

        info.findViewById<View>(R.id.layoutBio).performClick()
        val bio = AppSession.open<EditBioActivity>(Stand.next(info)!!)
        bio.findViewById<TextView>(R.id.etBio).text = "喜欢海边"
        // The counter shows the characters typed against the limit of 60: four characters read
        // 4/60.
        assertEquals("4/60", bio.findViewById<TextView>(R.id.tvCount).text.toString())
        bio.findViewById<View>(R.id.btnConfirm).performClick()
        Stand.idleUntil { bio.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("喜欢海边", user(token).body.result!!.userDesc)
        assertEquals("喜欢海边", info.findViewById<TextView>(R.id.tvBio).text.toString())
    }
}
