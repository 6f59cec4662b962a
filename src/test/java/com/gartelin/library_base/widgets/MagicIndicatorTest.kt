/*
 * Checks that a MagicIndicator bound to a ViewPager2 through ViewPagerHelper keeps its line and
 * title colours in step with the pager. The navigator's adapter builds three colour-transition
 * titles and one red line indicator, and records each of them in titles and line as it creates
 * them. The test asserts the line sits under tab 0 after the first layout, under tab 2 after that
 * tab is clicked, and under tab 1 after a fake swipe. lineSpan finds where the line was actually
 * painted by rendering the indicator into a bitmap. idle drains the main looper between steps so
 * posted layout and scroll work has run before each assertion.
 */
package com.gartelin.library_base.widgets

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartelin.library_base.widgets.magicindicator.MagicIndicator
import com.gartelin.library_base.widgets.magicindicator.ViewPagerHelper
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.CommonNavigator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * lineSpan reads painted pixels back from a Bitmap, which relies on native graphics mode doing
 * real rasterising.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MagicIndicatorTest {

    /**
     * Runs every task already queued on the paused main looper, such as layout passes and pager
     * scroll callbacks; without it the assertions would see the state from before that work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The x range of the indicator's red line, as drawn. */
    private fun lineSpan(indicator: View): IntRange {
        // Samples one row two pixels above the bottom edge, so the line must cross that row to be
        // found. red.first() throws if no pixel there is exactly Color.RED, which makes a missing
        // line fail the test at this point.
        val bitmap = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        val y = indicator.height - 2
        val red = (0 until bitmap.width).filter { bitmap.getPixel(it, y) == Color.RED }
        return red.first()..red.last()
    }

    /** The line lies under the title (its rounded ends drawn within 2 px of the title's edges). */
    private fun assertLineUnder(title: View, line: View) {
        val span = lineSpan(line)
        // right is exclusive, so the title's last pixel column is right - 1. For a title spanning
        // 120..240, a span of 121..238 passes and 125..239 fails.
        assertTrue("$span under ${title.left}..${title.right}",
            abs(span.first - title.left) <= 2 && abs(span.last - (title.right - 1)) <= 2)
    }

    @Test
    fun tabClickSelectsThePageAndSwipeMovesTheIndicator() {
        // setup() takes the activity through create, start and resume, so the content set below is
        // attached and laid out on the next idle.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewPager = ViewPager2(activity)
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Pages must fill the ViewPager2, which rejects pages that do not match its size, so
            // each blank page is given -1 (match parent) for both dimensions.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // Both are filled only when the navigator calls its adapter, so they are read only after
        // idle.
        val titles = mutableListOf<ColorTransitionPagerTitleView>()
        lateinit var line: View
        val magicIndicator = MagicIndicator(activity)
        magicIndicator.navigator = CommonNavigator(activity).apply {
            adapter = object : CommonNavigatorAdapter() {
                // The same count as the pager's pages, so tab index and page index match.
                override fun getCount() = 3
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                    ColorTransitionPagerTitleView(context).apply {
                        normalColor = Color.GRAY
                        selectedColor = Color.BLACK
                        text = "Tab $index"
                        setOnClickListener { viewPager.setCurrentItem(index) }
                        titles += this
                    }
                override fun getIndicator(context: Context?): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_MATCH_EDGE
                        // Red separates line pixels from the gray and black title text when
                        // lineSpan scans the bitmap.
                        setColors(Color.RED)
                        line = this
                    }
            }
        }
        ViewPagerHelper.bind(magicIndicator, viewPager)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(magicIndicator, LinearLayout.LayoutParams(-1, 60))
            addView(viewPager, LinearLayout.LayoutParams(-1, 300))
        })
        idle()
        assertLineUnder(titles[0], line)

        // Tab 2 becomes the selected page, so its title turns to selectedColor while tab 0 goes
        // back to normalColor.
        titles[2].performClick()
        idle()
        assertEquals(2, viewPager.currentItem)
        assertEquals(Color.BLACK, titles[2].currentTextColor)
        assertEquals(Color.GRAY, titles[0].currentTextColor)
        assertLineUnder(titles[2], line)

        viewPager.beginFakeDrag()
        // A positive offset drags the content toward the previous page. Because 0.6 is more than
        // half a page, the pager settles on page 1 instead of springing back to page 2.
        viewPager.fakeDragBy(viewPager.width * 0.6f)
        viewPager.endFakeDrag()
        idle()
        assertEquals(1, viewPager.currentItem)
        assertEquals(Color.BLACK, titles[1].currentTextColor)
        assertEquals(Color.GRAY, titles[2].currentTextColor)
        assertLineUnder(titles[1], line)
    }
}
