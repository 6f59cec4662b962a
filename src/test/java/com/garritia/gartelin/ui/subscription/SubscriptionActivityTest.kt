/*
 * Drives SubscriptionActivity launched for an album id. Paging moves the indicator dots, the model
 * dialog sets and stores the phone model, and subscribing opens the live-wallpaper chooser, whose
 * result records the album. A second case has the server refuse and checks that nothing changes.
 * Each test starts and signs in a session in setUp and closes everything in tearDown.
 */
package com.garritia.gartelin.ui.subscription

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.view.View
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.AppSession.idleUntil
import com.garritia.gartelin.AppSession.launched
import com.garritia.gartelin.R
import com.garritia.gartelin.manager.wallpaper.LookWallpaperService
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import com.garritia.gartelin.widget.SubscriptionSuccessDialog
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** SubscriptionActivity as a subscription card opens it, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    @Before
    fun setUp() {
        AppSession.start()
        AppSession.signIn()
    }

    @After
    fun tearDown() = AppSession.closeAll()

    /**
     * Answers the drawable resource a view's background was built from, which is how the selected
     * and normal dots are told apart.
     */
    private fun dot(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun subscribingMakesTheAlbumTheLiveWallpaperForTheChosenPhone() {
        val screen = launched<SubscriptionActivity> { SubscriptionActivity.launch(it, "5") }
        val b = screen.mBinding
        assertEquals(R.drawable.indicator_dot_selected, dot(b.indicator1))
        // Advancing one page without animation must move the selected dot from the first indicator
        // to the second.
        b.viewPager.setCurrentItem(b.viewPager.currentItem + 1, false)
        AppSession.idleFor(50)
        assertEquals(R.drawable.indicator_dot_selected, dot(b.indicator2))
        assertEquals(R.drawable.indicator_dot_normal, dot(b.indicator1))

        b.selectMobileLayout.performClick()
        val models = ShadowDialog.getLatestDialog()
        models.findViewById<View>(R.id.btnModel2).performClick()
        models.findViewById<View>(R.id.btnConfirm).performClick()
        // The label shown on the page must match the trimmed button text, and index 2 must persist
        // in MMKV under selected_mobile_model.
        assertEquals(models.findViewById<android.widget.TextView>(R.id.btnModel2).text.trim(), b.lookMobileType.text.toString())
        assertEquals(2, MMKV.defaultMMKV().decodeInt("selected_mobile_model", 0))

        b.llSubscribeButton.performClick()
        // The subscribe request completes asynchronously, so the test waits until a
        // start-for-result appears.
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.action)
        assertEquals(listOf(5), WallpaperDataUtils.getWallpaperAlbums().map { it.id })
        // Granting the permission and installing LookWallpaperService as the wallpaper makes the
        // result look applied; only then does RESULT_OK lead to the success dialog and the album
        // being marked set.
        shadowOf(screen.application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(screen).setWallpaperComponent(ComponentName(screen, LookWallpaperService::class.java))
        shadowOf(screen).receiveResult(preview, Activity.RESULT_OK, null)
        idleUntil { ShadowDialog.getLatestDialog() is SubscriptionSuccessDialog }
        assertTrue(WallpaperDataUtils.isAlbumIdSet("5"))
    }

    @Test
    fun aSubscriptionTheServerRefusesShowsItsMessageAndChangesNothing() {
        val screen = launched<SubscriptionActivity> { SubscriptionActivity.launch(it, "999") }
        screen.mBinding.llSubscribeButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订阅失败：合辑不存在", ShadowToast.getTextOfLatestToast())
        // Extra idle time lets any late step happen before checking that nothing was started,
        // shown or stored and that the button text is unchanged.
        AppSession.idleFor(300)
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(WallpaperDataUtils.isAlbumIdSet("999"))
        assertEquals("立即订阅", screen.mBinding.tvSubscribeText.text.toString())
    }
}
