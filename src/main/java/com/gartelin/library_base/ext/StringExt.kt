/*
 * String and object extensions that turn HTML text into a Spanned and serialize any value to JSON.
 */
package com.gartelin.library_base.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson

/**
 *
 * @Description:     String扩展包
 */
fun String.toHtml(flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned {
    return HtmlCompat.fromHtml(this, flag)
}

/**
 *
 * @Description:     Gson转Json
 */

fun Any?.toJson(): String {
    // A new Gson is built on each call, and a null receiver yields the text "null".
    return Gson().toJson(this)
}
