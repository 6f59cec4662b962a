/*
 * Covers pages reached from AlbumActivity: the author page, the star page and the report page,
 * plus WeChat's share reply, each with a session started and signed in. album1 opens seeded album
 * 1 and waits only for its detail. Later tests check that pages whose data failed to load still
 * accept taps, follows and blocks, and that a failed page of albums is asked for again on the next
 * scroll.
 */
package com.garritia.gartelin.ui.album

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.AppSession.idleUntil
import com.garritia.gartelin.AppSession.launched
import com.garritia.gartelin.AppSession.open
import com.garritia.gartelin.R
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.gartelin.data.local.UserManager
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.runBlocking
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

/** The author and star pages as the album screen opens them, the report page and WeChat's share reply. */
@RunWith(RobolectricTestRunner::class)
class AuthorAndStarTest {

    @Before
    fun setUp() {
        AppSession.start()
        AppSession.signIn()
    }

    @After
    fun tearDown() = AppSession.closeAll()

    private fun album1(): AlbumActivity {
        val album = launched<AlbumActivity> { AlbumActivity.launch(it, "1", false) }
        // Only the album detail is awaited, not its images, since these tests tap the header areas
        // alone.
        idleUntil { album.mViewModel.album.value != null }
        return album
    }

    /**
     * Fails with NullPointerException when the row at that position isn't laid out.
     */
    private fun tapItem(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun popupClick(id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        AppSession.idleFor(50)
    }

    @Test
    fun theAuthorPageListsTheAuthorsAlbumsFollowsReportsAndBlocks() {
        val album = album1()
        album.mBinding.descLayout.performClick()
        // The intent the album page started is taken from the shadow and handed to open, so the
        // author page is built from exactly what the album page sent.
        val author = open<AuthorActivity>(shadowOf(album).nextStartedActivity)
        val b = author.mBinding
        // Waits for both the two albums and a non-empty header, so neither assertion runs against
        // half-loaded data.
        idleUntil { b.rvPhotos.adapter!!.itemCount == 2 && b.tvStarDesc.text.isNotEmpty() }
        assertEquals("2 发布的合辑", b.tvStarDesc.text.toString())
        assertEquals("孙亦航", b.authorName.text.toString())
        tapItem(b.rvPhotos, 0)
        // The first row is album "2", passed on under the "albumId" extra.
        assertEquals("2", shadowOf(author).nextStartedActivity.getStringExtra("albumId"))

        b.attetionButton.performClick()
        idleUntil { b.attetionButton.text.toString() == "已关注" }

        b.ivMore.performClick()
        popupClick(R.id.layoutReport)
        assertEquals(ReportActivity::class.java.name, shadowOf(author).nextStartedActivity.component!!.className)
        b.ivMore.performClick()
        popupClick(R.id.layout_black_list)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "对方已被你拉黑" }
        // Once the author is blocked, the album grid hides and the blacklist notice shows instead.
        assertEquals(View.GONE, b.rvPhotos.visibility)
        assertEquals(View.VISIBLE, b.blackListLayout.visibility)
    }

    @Test
    fun theStarPageShowsItsAuthorsAndAlbumsFollowsAndShares() {
        val album = album1()
        album.mBinding.ivStarAvatar.performClick()
        val star = open<StarPersonalActivity>(shadowOf(album).nextStartedActivity)
        val b = star.mBinding
        idleUntil { b.rvPhotos.adapter!!.itemCount == 2 && b.rvAuthors.adapter!!.itemCount == 1 }
        // The header counts one author and two albums, matching the two lists awaited above.
        assertEquals("1 追星大咖    2 合辑", b.tvStarDesc.text.toString())
        tapItem(b.rvAuthors, 0)
        // An author row passes an Album parcelable under "extra_star_id", whose userId is the
        // author's, 101.
        assertEquals(101, shadowOf(star).nextStartedActivity.getParcelableExtra<Album>("extra_star_id")!!.userId)
        tapItem(b.rvPhotos, 1)
        assertEquals("1", shadowOf(star).nextStartedActivity.getStringExtra("albumId"))

        b.btnFollow.performClick()
        // The followed state shows only through the button's background, so the check reads the
        // drawable's resource id.
        idleUntil { shadowOf(b.btnFollow.background).createdFromResId == R.drawable.look_followed_icon }

        b.share.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llWeChat).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先安装微信" }
        // errCode 0 is the success code in WeChat's response, so the reply screen shows the
        // success toast and finishes.
        val reply = AppSession.fromWeChat<WXEntryActivity>(SendMessageToWX.Resp().apply { errCode = 0 })
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertTrue(reply.isFinishing)
    }

    @Test
    fun aReasonAndTextEnableTheReportWhichIsSentAndClosesThePage() {
        val report = launched<ReportActivity> { ReportActivity.launch(it, "1") }
        val confirm = report.findViewById<View>(R.id.btnConfirm)
        // Confirm stays unclickable until a reason is ticked and text is entered. The reason alone
        // is not enough.
        assertFalse(confirm.isClickable)
        report.findViewById<View>(R.id.checkbox2_layout).performClick()
        assertFalse(confirm.isClickable)
        report.etBio.setText("盗用他人图片")
        assertTrue(confirm.isClickable)
        confirm.performClick()
        assertEquals("提交成功，感谢您的反馈.", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
        // The analytics event is awaited first. Its properties must carry the typed text and
        // position "2", the second checkbox ticked above.
        idleUntil { MobclickAgent.events.any { it.id == "report_button_click" } }
        assertEquals(mapOf("content" to "盗用他人图片", "position" to "2"), MobclickAgent.events.last { it.id == "report_button_click" }.properties)
    }

    @Test
    fun pagesWhoseInfoNeverCameStillTakeTapsFollowsAndABlock() {
        // With no album info, tapping the star area starts nothing.
        val picture = launched<StarPictureActivity> { StarPictureActivity.launch(it, "999") } // an album no longer there
        idleUntil { picture.mViewModel.errorResponse.value != null }
        picture.mBinding.starInfo.performClick()
        assertNull(shadowOf(picture).nextStartedActivity)

        val star = launched<StarPersonalActivity> { StarPersonalActivity.launch(it, "null") } // an album without a star
        idleUntil { star.mViewModel.errorResponse.value != null }
        // Following still works in the same test after the failed pages.
        val album = album1()
        album.mBinding.ivFollow.performClick()
        idleUntil { album.mBinding.ivFollow.visibility == View.GONE }

        // An author who leaves after the user opened one of their albums.
        val authorId = UserManager.token!!
        val made = runBlocking {
            DataRepository.createAlbum(mapOf("userId" to authorId, "albumName" to "路上", "albumDesc" to "", "operate" to "1", "authority" to "1"))
        }.body.result as Map<*, *>
        AppSession.signIn()
        val theirs = launched<AlbumActivity> { AlbumActivity.launch(it, (made["id"] as Number).toInt().toString(), false) }
        idleUntil { theirs.mViewModel.album.value != null }
        // The author is deleted only after the album loaded, so the album page has the author's id
        // but the author page's request fails.
        runBlocking { DataRepository.deleteUser(mapOf("userId" to authorId)) }
        theirs.mBinding.descLayout.performClick()
        val author = open<AuthorActivity>(shadowOf(theirs).nextStartedActivity)
        idleUntil { author.mViewModel.errorResponse.value != null }
        author.mBinding.ivMore.performClick()
        popupClick(R.id.layout_black_list)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Checked straight after the click with no idling: blocking shows the notice even though
        // the author's info never arrived.
        assertEquals(View.VISIBLE, author.mBinding.blackListLayout.visibility)
    }

    @Test
    fun aPageOfAlbumsThatFailedToLoadIsAskedForAgain() {
        val star = launched<StarPersonalActivity> { StarPersonalActivity.launch(it, "9") }
        val b = star.mBinding
        idleUntil { b.rvPhotos.adapter!!.itemCount == 2 }
        // Once logged out, the next page has no token to ask with, so it fails.
        UserManager.logout() // the next page fails: no token to ask with
        // Scrolling to the bottom triggers the next page. After the failure, the load-more row
        // must be hidden again.
        b.pageScroll.scrollTo(0, 100_000)
        AppSession.idleFor(300)
        assertEquals(View.GONE, b.loadMoreLayout.visibility)

        AppSession.signIn()
        // scrollTo to the current position fires no scroll change, so the page goes back to the
        // top first to make the second bottom scroll count.
        b.pageScroll.scrollTo(0, 0)
        b.pageScroll.scrollTo(0, 100_000)
        // The retry, now signed in, gets an empty page, which shows the no-more row.
        idleUntil { b.noMoreLayout.visibility == View.VISIBLE } // the next page came, empty
    }
}
