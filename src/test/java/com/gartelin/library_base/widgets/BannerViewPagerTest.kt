/*
 * Drives BannerViewPager built from attributes with a 1000 ms interval and a 300 ms scroll. With
 * looping and auto-play it steps through three pages and wraps to the first, reporting real
 * positions to page callbacks and clicks. Without looping, a smooth jump lands on the target and
 * stays. The main looper is advanced by hand, so time passes only in idle calls.
 */
package com.gartelin.library_base.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.library_base.R
import com.gartelin.library_base.widgets.banner.BannerViewPager
import com.gartelin.library_base.widgets.banner.BaseBannerAdapter
import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerViewPagerTest {

    private class PageAdapter : BaseBannerAdapter<String>() {
        /**
         * Puts each page's data in contentDescription so the shown page can be identified.
         */
        override fun bindData(holder: BaseBannerViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
            holder!!.itemView.contentDescription = data
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.small_banner_item

        override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int) =
            BaseBannerViewHolder<String>(itemView)
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val selected = mutableListOf<Int>()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun banner(autoPlay: Boolean): BannerViewPager<String> {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bvp_auto_play, autoPlay.toString())
            .addAttribute(R.attr.bvp_interval, "1000")
            .addAttribute(R.attr.bvp_scroll_duration, "300")
            .build()
        return BannerViewPager<String>(activity, attrs).apply {
            activity.setContentView(this)
            setAdapter(PageAdapter())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Only changes are recorded, so a position reported twice in a row counts once.
                override fun onPageSelected(position: Int) {
                    if (selected.lastOrNull() != position) selected += position
                }
            })
        }
    }

    /**
     * Finds the view holder at the pager's current item in ViewPager2's inner RecyclerView; the !!
     * fails the test if that page is not laid out.
     */
    private fun shownPage(banner: BannerViewPager<String>): View {
        val pager = banner.findViewById<ViewPager2>(R.id.vp_main)
        val pages = pager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    @Test
    fun autoPlayLoopsThroughThePagesAndReportsRealPositions() {
        val banner = banner(autoPlay = true)
        var clicked = -1
        banner.setOnPageClickListener { _, position -> clicked = position }
        banner.create(listOf("a", "b", "c"))
        idle(100)
        assertEquals(0, banner.currentItem)

        // Counting the earlier 100 ms, this makes 1500 ms, past one 1000 ms interval plus its 300
        // ms scroll, so the banner is expected to have moved exactly one page.
        idle(1400)
        assertEquals(1, banner.currentItem)
        assertEquals("b", shownPage(banner).contentDescription)
        idle(2000)
        // Two more seconds should bring pages 2 and then back to 0, reported as position 0 after
        // the wrap.
        assertEquals(0, banner.currentItem)
        assertEquals(listOf(0, 1, 2, 0), selected)

        shownPage(banner).performClick()
        // A click on the shown page reports the same real position 0.
        assertEquals(0, clicked)
    }

    @Test
    fun withoutLoopASmoothChangeGoesToThePageAndStaysThere() {
        val banner = banner(autoPlay = false)
        banner.setCanLoop(false).create(listOf("a", "b", "c"))
        idle(100)
        // Without looping, the inner adapter holds exactly the three pages.
        assertEquals(3, banner.findViewById<ViewPager2>(R.id.vp_main).adapter!!.itemCount)

        banner.setCurrentItem(2, true)
        idle(400)
        assertEquals(2, banner.currentItem)
        assertEquals("c", shownPage(banner).contentDescription)
        // Auto-play is off, so five more seconds must leave page 2 in place, with the callback
        // having seen only 0 and 2.
        idle(5000)
        assertEquals(2, banner.currentItem)
        assertEquals(listOf(0, 2), selected)
    }
}
