/*
 * Opens AlbumActivity for seeded album ids the way the album list does (not as the user's own
 * album) and drives one feature per test. A session is started and signed in before each test and
 * closed after it. open waits until the album detail and the server's images have loaded. tapPage,
 * popupClick and dialogClick click inside the banner, the latest popup or the latest dialog, then
 * idle 50 ms so the click's effects settle. Gallery stands in for MediaStore, so the download test
 * can inspect what was saved.
 */
package com.garritia.gartelin.ui.album

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.ComponentName
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.AppSession.idleUntil
import com.garritia.gartelin.AppSession.launched
import com.garritia.gartelin.R
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.manager.CollectCacheManager
import com.garritia.gartelin.manager.LikeCacheManager
import com.garritia.gartelin.manager.wallpaper.LookWallpaperService
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.widgets.banner.BannerViewPager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** AlbumActivity opened as the album list opens it, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    @Before
    fun setUp() {
        // start must come before signIn, since signing in needs the running session.
        AppSession.start()
        AppSession.signIn()
    }

    @After
    fun tearDown() = AppSession.closeAll()

    private fun open(albumId: String): AlbumActivity {
        val album = launched<AlbumActivity> { AlbumActivity.launch(it, albumId, false) }
        // Waits past a list whose first image id is "0", so assertions see the server's images.
        // The `!!` assumes imageList is set once album is.
        idleUntil { album.mViewModel.album.value != null && album.mViewModel.imageList.value!![0].imageId != "0" }
        return album
    }

    private fun tapPage(banner: BannerViewPager<*>, position: Int) {
        // A ViewPager2 keeps its pages in a RecyclerView that is its first child.
        // findViewHolderForAdapterPosition is null for a page that is not laid out, and the `!!`
        // then fails the test.
        val pages = banner.findViewById<ViewPager2>(com.gartelin.library_base.R.id.vp_main).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppSession.idleFor(50)
    }

    private fun popupClick(id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        AppSession.idleFor(50)
    }

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppSession.idleFor(50)
    }

    @Test
    fun pagesThumbnailsAndIndicatorMoveTogetherAndATapOpensTheViewer() {
        val b = open("1").mBinding
        // The indicator is the 1-based page over the page count, so the first of album 1's four
        // images reads "1 / 4".
        assertEquals("1 / 4", b.tvIndicator.text.toString())
        assertEquals("孙亦航", b.tvStarName.text.toString())
        assertEquals("孙亦航 春日写真", b.tvContent.text.toString())

        // Page index 2 shows as "3 / 4". The thumbnail strip must follow to 2, and the like count
        // switches to that image's value, 8.
        b.bannerStarImages.setCurrentItem(2, false)
        AppSession.idleFor(50)
        assertEquals(2, b.bannerThumbnails.currentItem)
        assertEquals("3 / 4", b.tvIndicator.text.toString())
        assertEquals("8", b.tvLikeCount.text.toString())

        // The sync also runs the other way: moving the thumbnails to 1 moves the main banner to 1
        // and the indicator to "2 / 4".
        b.bannerThumbnails.setCurrentItem(1, false)
        AppSession.idleFor(50)
        assertEquals(1, b.bannerStarImages.currentItem)
        assertEquals("2 / 4", b.tvIndicator.text.toString())

        tapPage(b.bannerStarImages, 1)
        // Tapping a page opens the viewer as a dialog, not as a new activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aLikeCountsOnTheServerAndShowsTheNewCount() {
        val album = open("1")
        // The count must go from the server's answer to "13", and image "1001" must be marked as
        // liked in LikeCacheManager.
        album.mBinding.albumLikeLayout.performClick()
        idleUntil { album.mBinding.tvLikeCount.text.toString() == "13" }
        assertTrue(LikeCacheManager.isLiked("1001"))
    }

    @Test
    fun collectingPutsTheImageIntoTheUsersAlbum() {
        val album = open("3")
        val b = album.mBinding
        b.albumCollectLayout.performClick()
        idleUntil { b.tvCollect.text.toString() == "已收藏" }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // After a collect, the button is disabled, so a second tap can't collect the image again.
        assertFalse(b.albumCollectLayout.isEnabled)
        assertTrue(CollectCacheManager.isImageCollected("3001"))
        // The server is asked directly for the user's collect album (collectAlbumId), which must
        // hold exactly one image, titled "街拍 1".
        val collected = runBlocking {
            DataRepository.getAlbumImage(mapOf("userId" to UserManager.token!!, "albumId" to UserManager.user!!.collectAlbumId))
        }.body.result!!
        assertEquals(listOf("街拍 1"), collected.map { it.title })
    }

    /** The gallery a picture is saved to (MediaStore): each row inserted gets a file. */
    class Gallery : ContentProvider() {
        /**
         * insert appends a file and returns the list size as the row id, so ids start at 1.
         * openFile subtracts 1 to index back into files.
         */
        val files = mutableListOf<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files += File.createTempFile("gallery", ".jpg")
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        /**
         * Only insert and openFile serve the test. The other calls answer null or 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun downloadSavesTheCurrentPictureToTheGallery() {
        // Registered under MediaStore's authority, so the app's gallery inserts reach this
        // provider.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val album = open("1")
        album.mBinding.albumDownLayout.performClick()
        // Waits for a non-empty file. Decoding it to a bitmap with a positive width shows real
        // image bytes were written.
        idleUntil { gallery.files.size == 1 && gallery.files[0].length() > 0 }
        val picture = BitmapFactory.decodeFile(gallery.files[0].path)
        assertTrue(picture.width > 0)
    }

    @Test
    fun theAlbumBecomesTheLiveWallpaperTheUserPicksInThePreview() {
        val album = open("1")
        album.mBinding.wallpaper.performClick()
        dialogClick(R.id.btnConfirm)
        // peek leaves the intent in place, so the next line can still take it.
        idleUntil { shadowOf(album).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(album).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.action)
        val service = ComponentName(album, LookWallpaperService::class.java)
        assertEquals(service, preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val saved = WallpaperDataUtils.getWallpaperAlbums()
        // Album 1 has four pages, and each is saved as a wallpaper entry with album id 1 and a
        // download path.
        assertEquals(4, saved.size)
        assertTrue(saved.all { it.id == 1 && it.downloadPath != null })

        // The permission is granted so the shadow WallpaperManager accepts setWallpaperComponent,
        // as if the user had picked it in the preview.
        shadowOf(album.application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(album).setWallpaperComponent(service) // the user sets it in the preview
        // The RESULT_OK reply to the preview intent triggers the success toast. The expected text,
        // leading space included, must match exactly.
        shadowOf(album).receiveResult(preview, Activity.RESULT_OK, null)
        idleUntil { ShadowToast.getTextOfLatestToast() == " 壁纸设置成功" }
    }

    @Test
    fun theMorePopupSharesReportsAndBlocksTheAuthor() {
        val album = open("1")
        album.mBinding.ivMore.performClick()
        popupClick(R.id.layout_share)
        dialogClick(R.id.llWeChat)
        // No WeChat app exists in the test environment, so sharing to WeChat only shows this
        // toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        album.mBinding.ivMore.performClick()
        popupClick(R.id.layoutReport)
        // Report opens ReportActivity. nextStartedActivity consumes that intent.
        assertEquals(ReportActivity::class.java.name, shadowOf(album).nextStartedActivity.component!!.className)

        album.mBinding.ivMore.performClick()
        popupClick(R.id.layout_black_list)
        dialogClick(R.id.btnConfirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "对方已被你拉黑" }
        // After the block, a query for user "101"'s albums comes back empty, and the album page
        // itself stays open.
        val authorsAlbums = runBlocking {
            DataRepository.getAlbumData(com.garritia.gartelin.data.AlbumListRequest(UserManager.token!!, "101", "2", 1, 20))
        }.body.result!!
        assertTrue(authorsAlbums.isEmpty())
        assertFalse(album.isFinishing)
    }

    @Test
    fun followingTheStarHidesTheFollowButton() {
        val b = open("1").mBinding
        // The follow button shows for a star not yet followed and hides once the follow succeeds.
        assertEquals(View.VISIBLE, b.ivFollow.visibility)
        b.ivFollow.performClick()
        idleUntil { b.ivFollow.visibility == View.GONE }
    }
}
