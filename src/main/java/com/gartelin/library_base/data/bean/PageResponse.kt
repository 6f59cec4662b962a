/*
 * One page of typed items, along with page and offset counters, totals and an over flag.
 */
package com.gartelin.library_base.data.bean

data class PageResponse<T>(
    val curPage: Int,
    val datas: List<T>,
    val offset: Int,
    val over: Boolean,
    val pageCount: Int,
    val size: Int,
    val total: Int
)
