/*
 * Drives the image picker activity against a fake MediaStore served by MediaProvider. setUp
 * registers that provider under the MediaStore authority and grants the image-read permission.
 * openPicker starts the picker through TedRxImagePicker from a host activity, builds the activity
 * from the intent that was recorded, and waits until the media grid lists more than the camera
 * tile. Every list the Rx subscriber receives is appended to chosen. The tests cover the grid and
 * album contents, selecting images in tap order, an empty choice, and a diffed replace under the
 * camera tile.
 */
package com.gartelin.library_base.widgets.picker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.ItemGalleryMediaBinding
import com.gartelin.library_base.widgets.picker.base.BaseRecyclerViewAdapter
import com.gartelin.library_base.widgets.picker.base.BaseViewHolder
import com.gartelin.library_base.widgets.picker.builder.TedRxImagePicker
import com.gartelin.library_base.widgets.picker.model.Album
import com.gartelin.library_base.widgets.picker.model.Media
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TedRxImagePickerTest {

    /** The images MediaStore holds: id, bucket, date added. */
    class MediaProvider : ContentProvider() {
        /**
         * Dates added are 100, 300 and 200, so newest first is id 2, then 3, then 1.
         */
        private val rows = listOf(arrayOf<Any>(1L, "Camera", 100L), arrayOf<Any>(2L, "Camera", 300L), arrayOf<Any>(3L, "Screenshots", 200L))

        override fun onCreate() = true

        /**
         * Ignores the projection, selection and arguments and always returns all three rows. The
         * only thing read from sortOrder is whether it ends in "DESC".
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED))
            // Ascending by date gives ids 1, 3, 2; a sortOrder ending in DESC reverses that to 2,
            // 3, 1.
            val byDate = rows.sortedBy { it[2] as Long }
            (if (sortOrder?.endsWith("DESC") == true) byDate.reversed() else byDate).forEach { cursor.addRow(it) }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Each list the subscriber receives is appended, so an empty list means nothing was ever
     * emitted.
     */
    private val chosen = mutableListOf<List<Uri>>()

    /**
     * The tests expect the picker to return this content Uri for each row's _ID.
     */
    private fun image(id: Long) = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Opens the picker as the album screen does and waits until the images are listed. */
    private fun openPicker(): TedImagePickerActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The error handler rethrows, so a picker error is not swallowed by the subscription.
        TedRxImagePicker.with(host).startMultiImage().subscribe({ chosen += it }, { throw it })
        // The host activity's startActivity only records the intent, so the picker is built here
        // from that recorded intent.
        val picker = Robolectric.buildActivity(TedImagePickerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_media)
        val deadline = System.currentTimeMillis() + 5000
        // The loop sleeps in real time between idles so background loading can finish and post its
        // result. An item count of 1 means only the camera tile is listed. If the 5 s deadline
        // passes first, the assertions that follow fail.
        while (grid.adapter!!.itemCount <= 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return picker
    }

    private fun tapImage(picker: Activity, position: Int) {
        val grid = picker.findViewById<RecyclerView>(R.id.rv_media)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheImagesMediaStoreHoldsAndHandsBackTheChosenOnesInOrder() {
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_media)
        // The camera tile takes position 0, so 4 means 1 + 3 images.
        assertEquals(4, grid.adapter!!.itemCount) // the camera tile, then the images, newest first
        @Suppress("UNCHECKED_CAST")
        val albums = (picker.findViewById<RecyclerView>(R.id.rv_album_drop_down).adapter as
            BaseRecyclerViewAdapter<Album, *>).items
        // The first album holds all three images, and each bucket follows with its own count.
        assertEquals(listOf("全部" to 3, "Camera" to 2, "Screenshots" to 1), albums.map { it.name to it.mediaCount })
        // Newest first by date added: 300, 200, 100 gives ids 2, 3, 1.
        assertEquals(listOf(image(2), image(3), image(1)), albums[0].mediaUris.map { it.uri })

        // With the camera tile at 0, positions 3, 1 and 2 are images 1, 2 and 3. Tapping image 3 a
        // second time deselects it, leaving image 1 then image 2 in tap order.
        tapImage(picker, 3)
        tapImage(picker, 1)
        tapImage(picker, 2)
        tapImage(picker, 2)
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.rv_selected_media).adapter!!.itemCount)
        picker.findViewById<android.view.View>(R.id.view_done_top).performClick()

        assertEquals(listOf(listOf(image(1), image(2))), chosen)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun anEmptyChoiceHandsBackNothing() {
        val picker = openPicker()
        picker.findViewById<android.view.View>(R.id.view_done_top).performClick()
        // With no selection, done shows this toast and leaves the picker open.
        assertEquals("请至少选择1张", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)

        // Backing out finishes the picker without emitting anything, so chosen stays empty.
        picker.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        assertEquals(emptyList<List<Uri>>(), chosen)
    }

    @Test
    fun aDiffedReplaceUnderTheCameraTileShowsTheNewImages() {
        val grid = openPicker().findViewById<RecyclerView>(R.id.rv_media)
        // With no item animator, the removed row is not kept as a child while it animates out, so
        // the children after idle are exactly the rows that remain.
        grid.itemAnimator = null
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as BaseRecyclerViewAdapter<Media, *>
        // Removes image 3 through the diff path. The expected result is the camera tile still
        // first, then images 2 and 1.
        adapter.replaceAll(adapter.items.filter { it.uri != image(3) }, useDiffCallback = true)
        shadowOf(Looper.getMainLooper()).idle()

        // Child order need not match adapter order, so the rows are sorted by adapter position
        // before they are compared.
        val rows = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) as BaseViewHolder<*, *> }
        // The camera tile maps to null because its binding is not an ItemGalleryMediaBinding, or
        // carries no media.
        assertEquals(listOf(null, image(2), image(1)),
            rows.sortedBy { it.adapterPosition }.map { (it.binding as? ItemGalleryMediaBinding)?.media?.uri })
    }
}
