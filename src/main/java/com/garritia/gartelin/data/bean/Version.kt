/*
 * Only code is read-only; the five string fields can be reassigned after construction.
 */
package com.garritia.gartelin.data.bean

data class Version(
    val code: Int,
    var name: String,
    var size: String,
    var desc: String,
    var url: String,
    var isForce: String,
)
