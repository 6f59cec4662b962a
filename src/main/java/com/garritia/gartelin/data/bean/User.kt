/*
 * Carries user profile fields, all strings that default to empty, so a User can be built from
 * partial data.
 */
package com.garritia.gartelin.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val phone: String = "",
    val userId: String = "",
    val vipday: String = "",
    val isVip: String = "",
    val userName: String = "",
    val userUrl: String = "",
    val userDesc: String = "",
    val followCount: String = "",
    val collectAlbumId: String = "",
) : Parcelable
