/*
 * Gives UI tests one entry point to AppSession. start writes an enlarged copy of the seed data to
 * a temp file and names it in the gartelin.serverData property before starting the session, so it
 * must run before the other helpers. server and the idle helpers only forward to AppSession.
 * signUp registers a phone number through the send-code and login calls. next takes the next
 * intent an activity started.
 */
package com.garritia.gartelin.ui

import android.app.Activity
import com.garritia.gartelin.AppSession
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.ui.login.LoginCodeRequest
import com.garritia.gartelin.ui.login.SendCodeRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File

/** AppSession's stand-in server seeded with 60 more public albums (20 of them paid), so that the lists page. */
object Stand {
    fun start() {
        // The seed copy is only built when no data file is named yet. A property left set by an
        // earlier start or by another test is reused as it stands.
        if (System.getProperty("gartelin.serverData") == null) {
            val seed = JsonParser.parseString(File("stubs/server-data.json").readText()).asJsonObject
            // `until` excludes 160, so the ids run from 100 to 159. The `id >= 140` check below
            // puts a price on the last 20 of them.
            for (id in 100 until 160) {
                seed.getAsJsonArray("albums").add(JsonObject().apply {
                    addProperty("id", id); addProperty("name", "合辑 $id"); addProperty("userId", 101)
                    addProperty("starId", 9); addProperty("userType", 1); addProperty("authority", "1")
                    addProperty("time", "2025-03-01 10:00:00"); addProperty("color", "#90A4AE")
                    add("images", JsonArray())
                    if (id >= 140) addProperty("price", 500)
                })
            }
            val file = File.createTempFile("server-data", ".json").apply { writeText(seed.toString()) }
            System.setProperty("gartelin.serverData", file.path)
        }
        AppSession.start()
    }

    val server get() = AppSession.server

    fun idleUntil(done: () -> Boolean) = AppSession.idleUntil(done)

    fun idleFor(millis: Long) = AppSession.idleFor(millis)

    /**
     * idle is idleFor with a fixed 50 ms.
     */
    fun idle() = idleFor(50)

    /** A new phone user signed up through user/sendcode and user/login; answers its token. */
    fun signUp(phone: String): String = runBlocking {
        // The code must be sent before server.smsCode is asked for it. Both calls prefix "+86", so
        // the number looked up matches the one sent. The value returned is the login result's
        // userId field.
        DataRepository.sendVerifyCode(SendCodeRequest("+86$phone"))
        DataRepository.loginWithPhone(LoginCodeRequest("+86$phone", server.smsCode("+86$phone")))
            .body.result!!.userId
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so a second call yields the
     * one started after it, or null.
     */
    fun next(activity: Activity) = shadowOf(activity).nextStartedActivity
}
