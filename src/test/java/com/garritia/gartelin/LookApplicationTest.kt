/*
 * Checks what the application object sets up at start, and what a screen reports to Umeng
 * analytics. The first test reads the static holders that startup fills: the context holders, the
 * Umeng pre-init context and channel, the screen size, the default API address read through MMKV,
 * and an empty user event. If any of that setup is skipped, the test fails. The second test starts
 * a feedback screen and pauses it, then polls for up to five seconds until two events and a page
 * end are recorded.
 */
package com.garritia.gartelin

import com.garritia.gartelin.ui.setting.FeedbackActivity
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.BaseContext
import com.gartelin.library_base.constant.BaseConstant
import com.gartelin.library_base.data.local.IpManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LookApplicationTest {

    @Test
    fun applicationInitialisesWhatTheScreensRead() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is LookApplication)
        assertSame(app, BaseContext.getAppContext())
        assertSame(app, BaseApplication.context)
        assertSame(app, UMConfigure.preInitContext)
        assertEquals("yingyongbao", UMConfigure.channel)
        assertTrue(BaseConstant.sScreenW > 0 && BaseConstant.sScreenH > 0)
        // MMKV is open: IpManager reads its setting without throwing.
        assertEquals("https://api.example/", IpManager.getDefaultIP())
        assertNull(LookApplication.appViewModel.userEvent.value)
    }

    @Test
    fun aScreenShownThenLeftReachesUmengAsItsPage() {
        // setup runs create, start and resume, so the pause after it gives one page start, then
        // one page end.
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().pause()
        val end = System.currentTimeMillis() + 5_000
        while ((MobclickAgent.events.size < 2 || MobclickAgent.pagesEnded.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertEquals(listOf("user_feedback_page"), MobclickAgent.pagesStarted)
        assertEquals(listOf("user_feedback_page"), MobclickAgent.pagesEnded)
        val reports = MobclickAgent.events.map { it.properties }
        assertEquals(listOf("user_feedback_page", "user_feedback_page"), reports.map { it["page_id"] })
        // Both events name the page, and exactly one of them carries a duration.
        assertEquals(1, reports.count { it.containsKey("duration") })
    }
}
