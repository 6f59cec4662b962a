package com.garritia.gartelin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric (README): the stand-in API and OSS servers, the app's address
 * settings pointed at them, LookApplication, then the activity -Dactivity (class name or simple
 * name; default the app's launcher) with the extras -Dextras (name=value,...; true/false are
 * booleans). -Dphone (default the seeded user) signs in first, as a user would with the SMS code
 * (-Dphone=none stays signed out). When the screen has settled it prints the texts on screen and
 * writes a PNG of it (-Dpng, default target/app-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val LAUNCHER = "com.garritia.gartelin.ui.main.MainActivity"

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val name = prop("activity", LAUNCHER)
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities
        val className = activities.map { it.name }.firstOrNull { it == name || it.endsWith(".$name") }
        assumeTrue("the app's launcher is not in the build yet: name a screen with -Dactivity", className != null || name != LAUNCHER)
        className ?: error("no activity $name in the manifest")

        AppSession.start()
        val phone = prop("phone", "13800138000")
        if (phone != "none") AppSession.signIn(phone)

        val intent = Intent(app, Class.forName(className))
        prop("extras", "").split(',').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            if (value == "true" || value == "false") intent.putExtra(key, value.toBoolean()) else intent.putExtra(key, value)
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup().get()
        val root = activity.window.decorView
        settle(root)

        println("screen: $className $intent ${intent.extras}")
        texts(root).forEach { println("  $it") }
        val png = File(prop("png", "target/app-screen.png"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        AppSession.server.stop()
    }

    /** A -D setting; Maven hands an unset one over as "${name}". */
    private fun prop(name: String, default: String) =
        System.getProperty(name)?.takeUnless { it.isEmpty() || it.startsWith("\${") } ?: default

    /** Idles until what the screen shows (texts, pictures, sizes) has not changed for a second. */
    private fun settle(root: View) {
        var last = ""
        var since = System.currentTimeMillis()
        val end = since + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
            val now = state(root)
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since > 1_000) {
                return
            }
            Thread.sleep(20)
        }
    }

    private fun state(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> "T${view.text}"
        view is ImageView -> "I${view.drawable?.let { "${it.javaClass.simpleName}${it.intrinsicWidth}" }}${view.width}"
        view is ViewGroup -> "G${view.width}x${view.height}(" + (0 until view.childCount).joinToString { state(view.getChildAt(it)) } + ")"
        else -> "V${view.width}"
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
