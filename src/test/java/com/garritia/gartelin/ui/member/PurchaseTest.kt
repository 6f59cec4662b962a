/*
 * Covers paying for a locked album and for a membership. Each flow places an order and checks that
 * nothing unlocks until a successful PayResp with that order's prepay id reaches
 * WXPayEntryActivity through AppSession.fromWeChat. Both flows then follow the unlocked album into
 * StarPictureActivity. setUp starts AppSession and signs in before each test, and tearDown closes
 * what the test opened.
 */
package com.garritia.gartelin.ui.member

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.AppSession.idleUntil
import com.garritia.gartelin.AppSession.launched
import com.garritia.gartelin.AppSession.open
import com.garritia.gartelin.R
import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.StarPersonalActivity
import com.garritia.gartelin.ui.album.StarPictureActivity
import com.garritia.gartelin.ui.web.WebActivity
import com.garritia.gartelin.wxapi.WXPayEntryActivity
import com.gartelin.data.local.UserManager
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paid albums and the membership: WeChat orders stay unpaid unless a test delivers WeChat's PayResp. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    @Before
    fun setUp() {
        AppSession.start()
        AppSession.signIn()
    }

    @After
    fun tearDown() = AppSession.closeAll()

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is how the page
     * rows are reached here.
     */
    private fun pages(pager: ViewPager2) = pager.getChildAt(0) as RecyclerView

    /**
     * errCode 0 is WeChat's success code. The prepay id decides which order the response belongs
     * to.
     */
    private fun paid(prepayId: String) =
        AppSession.fromWeChat<WXPayEntryActivity>(PayResp().apply { this.prepayId = prepayId; errCode = 0 })

    @Test
    fun aLockedAlbumRefusesTheViewerAndOpensOnlyAfterAPaidPayRespForItsOrder() {
        // For this user album "2" is locked: the pay panel shows, the bottom buttons are gone and
        // the price reads 9.9.
        val album = launched<AlbumActivity> { AlbumActivity.launch(it, "2", false) }
        idleUntil { album.mViewModel.album.value != null }
        val b = album.mBinding
        assertEquals(View.VISIBLE, b.payInfo.visibility)
        assertEquals(View.GONE, b.bottomButtons.visibility)
        assertEquals("9.9", b.albumMoneyNumble.text.toString())
        // Tapping the first banner image of a locked album only shows a toast and opens no viewer
        // dialog.
        pages((b.bannerStarImages as View).findViewById(com.gartelin.library_base.R.id.vp_main))
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("请先解锁合辑", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        b.btnConfirm.performClick()
        // The pay button sits in the popup window that the confirm button opens. Clicking it
        // creates the order, whose id then appears in priceId.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnPay).performClick()
        idleUntil { album.priceId.isNotEmpty() }
        AppSession.idleFor(300) // no WeChat here: the order stays unpaid
        // A successful response for a different prepay id must change nothing: no screen starts,
        // the album screen stays open and the pay panel stays.
        paid("wx-another-order")
        AppSession.idleFor(300)
        assertNull(shadowOf(album).nextStartedActivity)
        assertFalse(album.isFinishing)
        assertEquals(View.VISIBLE, b.payInfo.visibility)

        // The matching response finishes the WeChat entry activity at once. The album screen then
        // toasts, finishes and starts the viewer.
        assertTrue(paid(album.priceId).isFinishing)
        idleUntil { album.isFinishing }
        assertEquals("合辑已解锁", ShadowToast.getTextOfLatestToast())

        val viewer = open<StarPictureActivity>(shadowOf(album).nextStartedActivity)
        val v = viewer.mBinding
        idleUntil { viewer.mViewModel.imageList.value?.size == 3 && v.title.text.isNotEmpty() }
        assertEquals(0, v.albumview.currentPosition)
        assertEquals("1 / 3", v.imageIndicate.text.toString())
        // Choosing thumbnail 2 moves the main view to the same position. The indicator counts from
        // 1, so position 2 reads 3 / 3.
        v.bannerThumbnails.setCurrentItem(2, false)
        AppSession.idleFor(50)
        assertEquals(2, v.albumview.currentPosition)
        assertEquals("3 / 3", v.imageIndicate.text.toString())

        val picture = pages(v.albumview.findViewById(com.gartelin.library_base.R.id.imagesPager)).findViewHolderForAdapterPosition(2)!!.itemView
        // Each tap on the picture toggles the thumbnails and the navigation bar. The 500 ms idle
        // lets the toggle settle before the check.
        picture.performClick()
        AppSession.idleFor(500)
        assertEquals(View.GONE, v.bannerThumbnails.visibility)
        assertEquals(View.GONE, v.dialogNavigationBar.visibility)
        picture.performClick()
        AppSession.idleFor(500)
        assertEquals(View.VISIBLE, v.bannerThumbnails.visibility)

        // The star info opens StarPersonalActivity with extra_star_id "9".
        v.starInfo.performClick()
        val star = shadowOf(viewer).nextStartedActivity
        assertEquals(StarPersonalActivity::class.java.name, star.component!!.className)
        assertEquals("9", star.getStringExtra("extra_star_id"))
    }

    @Test
    fun aMembershipPaidThroughWeChatMakesAVipWhoUnlocksVipAlbumsThroughAlbumBuy() {
        val member = launched<MemberActivity> { MemberActivity.launch(it, "") }
        val b = member.mBinding
        idleUntil { b.albumMoneyNumble3.text.isNotEmpty() }
        // The three plan prices are expected in this order, from the first price field to the
        // third.
        assertEquals(listOf("168.0", "45.0", "18.0"), listOf(b.albumMoneyNumble, b.albumMoneyNumble2, b.albumMoneyNumble3).map { it.text.toString() })
        assertEquals("低至0.46/天", b.memberDes.text.toString())
        assertEquals("未开通会员", b.memberLastTime.text.toString())

        // Buying before the agreement box is checked only shows a toast. The agreement's clickable
        // span then opens WebActivity with the agreement page.
        b.memberMonthLayout.performClick()
        b.buyBtn.performClick()
        assertEquals("请同意会员服务协议", ShadowToast.getTextOfLatestToast())
        val agreement = b.tvAgreement.text as Spanned
        agreement.getSpans(0, agreement.length, ClickableSpan::class.java)[0].onClick(b.tvAgreement)
        val web = open<WebActivity>(shadowOf(member).nextStartedActivity)
        assertEquals("会员服务协议", web.mBinding.tvTitle.text.toString())
        assertEquals("https://static.example/photo-frame/membership_service/index.html", shadowOf(web.mBinding.webView).lastLoadedUrl)

        // Once the box is checked, buying creates an order. UserManager.isVip stays false until
        // the matching PayResp arrives.
        b.flCheckboxContainer.performClick()
        b.buyBtn.performClick()
        idleUntil { member.currentPriceId.isNotEmpty() }
        AppSession.idleFor(300) // no WeChat here: the order stays unpaid
        assertFalse(UserManager.isVip)
        paid(member.currentPriceId)
        idleUntil { b.openMemberLayout.visibility == View.GONE }
        assertTrue(UserManager.isVip)
        assertEquals("成功开通会员!", ShadowToast.getTextOfLatestToast())
        // The end of the membership is shown from UserManager.user.vipday.
        assertEquals("Look!会员至" + UserManager.user!!.vipday, b.memberLastTime.text.toString())

        // Album "4" then offers the VIP button. Clicking it finishes the album screen and starts
        // the viewer, with no PayResp delivered for this album.
        val album = launched<AlbumActivity> { AlbumActivity.launch(it, "4", false) }
        idleUntil { album.mViewModel.album.value != null }
        assertEquals("VIP免费看", album.mBinding.btnConfirm.text.toString())
        album.mBinding.btnConfirm.performClick()
        idleUntil { album.isFinishing }
        assertEquals(StarPictureActivity::class.java.name, shadowOf(album).nextStartedActivity.component!!.className)
    }
}
