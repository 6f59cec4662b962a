/*
 * Runs AlbumActivity as the signed-in user's own album, the way the Mine tab opens it. Each test
 * signs in for itself after the session starts, and everything is closed afterwards. openMine
 * waits until no image id is "0". images reads an album's images straight from the server, so
 * results are checked beyond the screen. Pictures backs the image picker with three MediaStore
 * rows that all open the same small PNG.
 */
package com.garritia.gartelin.ui.album

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.AppSession.idleUntil
import com.garritia.gartelin.AppSession.launched
import com.garritia.gartelin.R
import com.garritia.gartelin.data.DataRepository
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.data.bean.status
import com.gartelin.library_base.widgets.picker.TedImagePickerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The signed-in user's own albums in AlbumActivity (isMyAlbum, as the Mine tab opens them). */
@RunWith(RobolectricTestRunner::class)
class MyAlbumTest {

    /** The phone's pictures (MediaStore): three PNG files in two buckets. */
    class Pictures : ContentProvider() {
        /**
         * One 8×8 RGB PNG is written once and served for every row.
         */
        private val file = File.createTempFile("picture", ".png").also {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        }

        override fun onCreate() = true
        /**
         * The query arguments are ignored. Rows come newest first by DATE_ADDED: ids 3 and 2 in
         * "Camera", id 1 in "Screenshots".
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)).apply {
                addRow(arrayOf<Any>(3L, "Camera", 300L))
                addRow(arrayOf<Any>(2L, "Camera", 200L))
                addRow(arrayOf<Any>(1L, "Screenshots", 100L))
            }

        /**
         * Every uri opens the same file read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun setUp() = AppSession.start()

    @After
    fun tearDown() = AppSession.closeAll()

    private fun openMine(albumId: String): AlbumActivity {
        val album = launched<AlbumActivity> { AlbumActivity.launch(it, albumId, true) }
        // Stricter than a check on the first image alone: every image must have a real id before
        // the page counts as loaded.
        idleUntil { album.mViewModel.album.value != null && album.mViewModel.imageList.value!!.none { it.imageId == "0" } }
        return album
    }

    private fun images(albumId: String) = runBlocking {
        DataRepository.getAlbumImage(mapOf("userId" to UserManager.token!!, "albumId" to albumId))
    }.body.result!!

    @Test
    fun deletingAPictureTakesItOutOfThatAlbum() {
        // Signs in as phone user 13800138000, for whom album "6" is one of their own.
        AppSession.signIn("13800138000")
        val album = openMine("6")
        // In one's own album the collect button becomes a delete button.
        assertEquals("删除", album.mBinding.tvCollect.text.toString())
        assertEquals("1 / 3", album.mBinding.tvIndicator.text.toString())
        // Deleting the current first image leaves two images, and the indicator drops from "1 / 3"
        // to "1 / 2". The server keeps "旅行 2" and "旅行 3".
        album.mBinding.albumCollectLayout.performClick()
        idleUntil { album.mBinding.tvIndicator.text.toString() == "1 / 2" }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("旅行 2", "旅行 3"), images("6").map { it.title })
    }

    @Test
    fun picturesPickedForAnEmptyAlbumAreUploadedAndReleasedIntoIt() {
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        // Permission to read images is granted, so the picker can query Pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        AppSession.signIn("13800138000")
        val album = openMine(UserManager.user!!.collectAlbumId)
        val b = album.mBinding
        assertEquals(View.VISIBLE, b.myAlbumEmptyLayout.visibility)

        b.myAlbumEmptyAddBtn.performClick()
        val picker = AppSession.open<TedImagePickerActivity>(shadowOf(album).nextStartedActivity)
        val grid = picker.findViewById<RecyclerView>(com.gartelin.library_base.R.id.rv_media)
        // Three rows give four items. The taps go to positions 1 and 2, leaving position 0 alone.
        idleUntil { grid.adapter!!.itemCount == 4 }
        listOf(1, 2).forEach {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            // A short idle after each tap lets the selection register before the next one.
            AppSession.idleFor(20)
        }
        picker.findViewById<View>(com.gartelin.library_base.R.id.view_done_top).performClick()

        // Both uploads must land in the list, and the empty-album layout must hide.
        idleUntil { album.mViewModel.imageList.value!!.size == 2 && b.myAlbumEmptyLayout.visibility == View.GONE }
        assertEquals("1 / 2", b.tvIndicator.text.toString())
        val released = images(UserManager.user!!.collectAlbumId)
        assertEquals(2, released.size)
        // Each released image's url starts at the server's object-store endpoint, showing the
        // files were uploaded there first.
        assertTrue(released.all { it.url.startsWith(AppSession.server.ossEndpoint()) })
    }

    @Test
    fun deletingMyAlbumRemovesItAndClosesItsPage() {
        AppSession.signIn()
        // operate "1" creates a new album owned by the signed-in user.
        val made = runBlocking {
            DataRepository.createAlbum(mapOf("userId" to UserManager.token!!, "albumName" to "路上", "albumDesc" to "", "operate" to "1", "authority" to "1"))
        }.body.result as Map<*, *>
        val id = (made["id"] as Number).toInt().toString()
        val album = openMine(id)
        album.mBinding.ivMore.performClick()
        AppSession.idleFor(50)
        // Delete is reached through the more popup, then confirmed in the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.deletealbum).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { album.isFinishing }
        assertEquals("合辑删除成功", ShadowToast.getTextOfLatestToast())
        val detail = runBlocking { DataRepository.getAlbumDetail(mapOf("userId" to UserManager.token!!, "albumId" to id)) }
        // Once the album is deleted, asking for its detail comes back with a non-zero status.
        assertTrue(detail.status != 0)

        // An album deleted on another device while its page is open: the server refuses, the page says so and stays.
        val again = runBlocking {
            DataRepository.createAlbum(mapOf("userId" to UserManager.token!!, "albumName" to "路上", "albumDesc" to "", "operate" to "1", "authority" to "1"))
        }.body.result as Map<*, *>
        val gone = openMine((again["id"] as Number).toInt().toString())
        // The operate "3" call for this albumId deletes the album behind the open page.
        runBlocking { DataRepository.createAlbum(mapOf("userId" to UserManager.token!!, "albumName" to "", "albumDesc" to "", "operate" to "3", "albumId" to gone.albumId)) }
        gone.mBinding.ivMore.performClick()
        AppSession.idleFor(50)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.deletealbum).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // The server refuses the second deletion. The page shows the failure toast and stays open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "合辑删除失败" }
        assertFalse(gone.isFinishing)
    }
}
