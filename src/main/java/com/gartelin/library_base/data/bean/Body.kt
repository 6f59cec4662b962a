/*
 * Typed response payload with a status code, an optional message, a nullable result and a hasMore
 * flag.
 */
package com.gartelin.library_base.data.bean

data class Body<T>(val status: Int, val msg: String?, val result: T?, val hasMore: Boolean)
