/*
 * Checks that CommonDialog and CommonDialog2 each dismiss on a button tap and call only the
 * matching callback, confirm for both dialogs first, then cancel.
 */
package com.garritia.gartelin.widget

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garritia.gartelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogTest {

    private val calls = mutableListOf<String>()

    /**
     * Clicks the button with the given id and requires that the dialog is then closed.
     */
    private fun tap(dialog: Dialog, button: Int) {
        dialog.findViewById<View>(button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmAndCancelReachTheirCallbacks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (button in listOf(R.id.btnConfirm, R.id.btnCancel)) {
            tap(CommonDialog.show(activity, R.drawable.dialog_login_out_icon, "退出登录", "确定要退出登录吗?",
                onConfirm = { calls += "1 confirm" }, onCancel = { calls += "1 cancel" }), button)
            // Icon id 0 and an empty title are the inputs that should hide the icon and title
            // views.
            val second = CommonDialog2.show(activity, 0, "", "是否清除全部搜索历史", "确认删除", "我再想想",
                onConfirm = { calls += "2 confirm" }, onCancel = { calls += "2 cancel" })
            // No icon and no title: both hidden, the text and the button words shown.
            assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.ivIcon, R.id.tvTitle).map { second.findViewById<View>(it).visibility })
            assertEquals("确认删除", second.findViewById<TextView>(R.id.btnConfirm).text)
            tap(second, button)
        }
        // Calls are recorded in loop order, both dialogs for the confirm pass and then both for
        // cancel, so any cross-wired callback changes the list.
        assertEquals(listOf("1 confirm", "2 confirm", "1 cancel", "2 cancel"), calls)
    }
}
