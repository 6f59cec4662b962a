/*
 * Carries one user's profile as the user/bigvhome call returns it; counts and flags stay strings,
 * and @Parcelize writes the Parcelable code.
 */
package com.garritia.gartelin.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZhanJie(
    val userId: String,
    val userName: String,
    val userUrl: String,
    val albumCount: String,
    val isV:String,
    val userDesc: String,
    val userIsFollow: String, //是否关注
    var starInfo:StarInfo //关注的明星
):Parcelable
