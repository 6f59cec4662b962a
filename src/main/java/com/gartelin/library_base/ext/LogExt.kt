/*
 * Logs the string at debug level under LogUtil's default tag.
 */
package com.gartelin.library_base.ext

import com.gartelin.library_base.utils.LogUtil

fun String.log() = LogUtil.d(this)
