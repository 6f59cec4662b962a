package com.garritia.gartelin.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A star (celebrity) as the server sends it in albums, the home tabs and search; `isV` is "1" for a
 * verified star, `isFollow` 1 when the user follows it.
 */
@Parcelize
data class StarInfo(
    val starId: Int,
    val starName: String,
    val starUrl: String,
    val zhanCount: String,
    val albumCount: Int,
    val isV: String,
    var isFollow: Int,
    val name: String,
    val id: String = "",
    val url: String = ""
) : Parcelable
