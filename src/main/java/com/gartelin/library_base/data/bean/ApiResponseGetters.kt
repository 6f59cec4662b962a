package com.gartelin.library_base.data.bean

/**
 * Function forms of the data and status properties (ApiResponseKt.kt), for callers that call them.
 * They live in a file of their own: next to the properties their JVM names would clash.
 */
fun <T> ApiResponse<T>.getData(): T? = body.result

@JvmName("dataOf")
fun <T> getData(response: ApiResponse<T>): T? = response.body.result

fun <T> ApiResponse<T>.getStatus(): Int = body.status
