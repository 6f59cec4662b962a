/*
 * Drives CreateAlbumDialog on a bare Robolectric activity. A blank title must leave the callback
 * unfired and the dialog open. A real title must hand back the trimmed title, the description and
 * the state of the public checkbox, and then close the dialog.
 */
package com.garritia.gartelin.ui.dialog

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.garritia.gartelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAlbumDialogTest {

    @Test
    fun refusesAnEmptyTitleAndHandsBackTitleAndVisibility() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var created: Triple<String, String, Boolean>? = null
        val dialog = CreateAlbumDialog(activity) { title, description, isPublic -> created = Triple(title, description, isPublic) }
        dialog.show()
        val title = dialog.findViewById<EditText>(R.id.etTitle)
        val confirm = dialog.findViewById<View>(R.id.btnConfirm)

        // Three spaces count as an empty title, so the confirm click does nothing: the callback
        // stays null and the dialog stays shown.
        title.setText("   ")
        confirm.performClick()
        assertNull(created)
        assertTrue(dialog.isShowing)

        // The spaces around the title are trimmed before the callback gets it, so the expected
        // triple below has none.
        title.setText(" 海边 ")
        dialog.findViewById<EditText>(R.id.etDescription).setText("夏天")
        dialog.findViewById<CheckBox>(R.id.cbPublic).isChecked = false
        confirm.performClick()
        assertEquals(Triple("海边", "夏天", false), created)
        assertFalse(dialog.isShowing)
    }
}
