package com.garritia.gartelin.data.bean

/** Result of `home/search`: the albums, stars and authors that match the keyword. */
data class SearchResponse(
    val albumList: List<Album>?,
    val starList: List<StarInfo>?,
    val zhanList: List<ZhanJie>?
)
