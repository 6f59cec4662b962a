/*
 * Pairs an id and link with a collect flag that has no default.
 */
package com.garritia.gartelin.data.bean

data class CollectData(
    var id: Int = 0,
    var link: String = "",
    var collect: Boolean
)
