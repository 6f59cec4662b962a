/*
 * Holds album-list query parameters; omitted ones default to type "1", page 1, and 20 items per
 * page.
 */
package com.garritia.gartelin.data

data class AlbumListRequest(
    val userId: String?,
    val authorId: String? = "",
    val type: String = "1",  // 默认值为"1"
    val pageIndex: Int = 1,  // 默认第1页
    val pageSize: Int = 20,  // 默认每次加载20条
    val hasWallPaper: String = "",
    val isnew: String = ""
)
