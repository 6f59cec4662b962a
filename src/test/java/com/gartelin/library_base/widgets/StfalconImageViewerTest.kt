/*
 * Opens the image viewer dialog over three images, starting at the last one, and follows it
 * through a swipe and a close. The loader lambda stands in for image loading by recording which
 * image string went into which ImageView, so the test looks up a page's view in loaded to see what
 * it shows. It checks the current page, the loaded image, the one-based counter text and the
 * change listener before and after the swipe, then that the close button dismisses the dialog.
 */
package com.gartelin.library_base.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.library_base.R
import com.gartelin.library_base.widgets.imageviewer.StfalconImageViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StfalconImageViewerTest {

    /**
     * Advances the paused main looper clock by 500 ms, so tasks posted with a delay inside that
     * window also run, not only the ones already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun opensAtTheGivenImageAndReportsPositionChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loaded = mutableMapOf<ImageView, String>()
        val changes = mutableListOf<Int>()
        val thumbnail = ImageView(activity)
        // The viewer opens at position 2 of 3. Every page switch appends the new position to
        // changes.
        StfalconImageViewer.Builder(activity, listOf("a", "b", "c")) { view, image -> loaded[view] = image }
            .withStartPosition(2)
            .withTransitionFrom(thumbnail)
            .withImageChangeListener { changes += it }
            .show()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val pager = dialog.findViewById<ViewPager2>(R.id.imagesPager)
        // ViewPager2's child at index 0 is its internal RecyclerView, which gives access to the
        // view holder of a page.
        val pages = pager.getChildAt(0) as RecyclerView
        val indicate = dialog.findViewById<TextView>(R.id.image_indicate)
        assertEquals(2, pager.currentItem)
        assertEquals("c", loaded[pages.findViewHolderForAdapterPosition(2)!!.itemView])
        // The counter is one-based: position 2 of three images reads "3 / 3".
        assertEquals("3 / 3", indicate.text.toString())

        pager.beginFakeDrag()
        // Dragging by more than half a page toward the previous page moves the pager from 2 to 1.
        // The listener then reports 1 and the counter reads "2 / 3".
        pager.fakeDragBy(pager.width * 0.6f)
        pager.endFakeDrag()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(1, changes.last())
        assertEquals("b", loaded[pages.findViewHolderForAdapterPosition(1)!!.itemView])
        assertEquals("2 / 3", indicate.text.toString())

        dialog.findViewById<View>(R.id.image_close).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
