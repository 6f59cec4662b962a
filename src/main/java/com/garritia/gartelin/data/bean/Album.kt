/*
 * Holds one album's data and can be passed between Android components as a Parcelable; yes/no
 * fields are Ints that the helpers below read.
 */
package com.garritia.gartelin.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Album(
    val id: Int,
    val name: String?,
    val imageCount: Int,
    val userType: Int = 1,
    val url: String,
    val userId: Int,
    val userName: String?,
    val userUrl: String?,
    val userIsFollow: Int,
    val desc: String? = null,
    val isCollect: Int,
    val isCancel: Int,// 是否可取消 0-不可取消 1-可取消
    val adUrl: String?,
    val adClick: String?,
    var startTime: String? = "",
    val endTime: String? = "",
    var aHot: Int,
    val isVipSee: Int,
    var starId: Int,
    val starInfo: StarInfo?,
    var payMap: PayInfo?,
    var downloadPath: String? = null
) : Parcelable {
    /**
     * Only 1 counts as true; 0 or any other value gives false.
     */
    val canCancelSubscription: Boolean
        get() = isCancel == 1

    val requiresVip: Boolean
        get() = isVipSee == 1

    fun isFollowingAuthor(): Boolean = userIsFollow == 1

    fun isSubscribed(): Boolean = isCollect == 1
}
