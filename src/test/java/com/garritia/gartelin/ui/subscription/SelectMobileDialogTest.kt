/*
 * Checks that SelectMobileDialog reports the phone model chosen through its callback, with one
 * fresh dialog per tap, each confirmed and expected to close.
 */
package com.garritia.gartelin.ui.subscription

import android.app.Activity
import android.app.Application
import android.view.View
import com.garritia.gartelin.R
import com.garritia.gartelin.utils.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectMobileDialogTest {

    @Test
    fun handsBackTheModelChosen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chosen = mutableListOf<Pair<Int, String>>()
        for (tap in listOf(R.id.btnModel2, R.id.btnAutoDetect)) {
            // A new dialog each pass, so the second choice cannot carry over the first one's
            // selection; the lambda appends index and name in tap order.
            val dialog = SelectMobileDialog(activity, 1) { index, name -> chosen += index to name }
            dialog.show()
            dialog.findViewById<View>(tap).performClick()
            dialog.findViewById<View>(R.id.btnConfirm).performClick()
            // Confirming must dismiss the dialog as well as call back.
            assertFalse(dialog.isShowing)
        }
        // The auto-detected model is named by the device, not by the button's "自动检测机型：" label.
        assertEquals(listOf(2 to "小米 / 红米", 0 to DeviceUtils.getFullDeviceInfo()), chosen)
    }
}
