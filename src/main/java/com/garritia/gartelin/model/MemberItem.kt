package com.garritia.gartelin.model

/**
 * categoryType is an Int, not an enum, so callers compare its value.
 */
data class MemberItem (
    val id :String,
    val title: String ,
    val cover :String  ,
    val itemCountNumber : Int  ,
    val cv: Int ,
    val cvName: String ,
    val categoryType: Int  ,
) {

}
