/*
 * Checks that CustomBottomNavView reports each tapped tab's index to its listener and styles only
 * the last tapped tab as selected, in both text colour and icon.
 */
package com.garritia.gartelin.widget

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import android.widget.TextView
import com.garritia.gartelin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomBottomNavViewTest {

    @Test
    fun reportsTheTabChosenAndShowsItSelected() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nav = CustomBottomNavView(activity)
        val chosen = mutableListOf<Int>()
        nav.setOnItemSelectedListener { chosen += it }
        // Tapping mine then member should report 2 then 1, leaving member as the selected tab.
        nav.findViewById<android.view.View>(R.id.ll_mine).performClick()
        nav.findViewById<android.view.View>(R.id.ll_member).performClick()

        assertEquals(listOf(2, 1), chosen)
        val black = activity.getColor(R.color.black)
        val grey = activity.getColor(R.color.home_tab_color)
        // Only the member tab is black; home and mine use the grey tab colour and their unselected
        // icons, so the earlier selection of mine was undone.
        assertEquals(listOf(grey, black, grey),
            listOf(R.id.tv_home, R.id.tv_member, R.id.tv_mine).map { nav.findViewById<TextView>(it).currentTextColor })
        assertEquals(listOf(R.drawable.look_home_unselect_icon, R.drawable.look_member_icon, R.drawable.look_mine_unselect_icon),
            listOf(R.id.iv_home, R.id.iv_member, R.id.iv_mine).map { shadowOf(nav.findViewById<ImageView>(it).drawable).createdFromResId })
    }
}
