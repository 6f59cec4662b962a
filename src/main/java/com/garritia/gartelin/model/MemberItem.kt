package com.garritia.gartelin.model

/**
 * isPay is an Int, not a Boolean, so callers compare its value.
 */
data class MemberItem (
    val id :String,
    val title: String ,
    val coverUrl :String  ,
    val likes : Int  ,
    val albumCount: Int ,
    val name: String ,
    val isPay: Int  ,
) {

}
