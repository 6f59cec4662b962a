/*
 * Shortcut properties that read an ApiResponse body's result, message and status; Java sees them
 * as static methods of ApiResponseKt.
 */
@file:JvmName("ApiResponseKt")

package com.gartelin.library_base.data.bean

val <T> ApiResponse<T>.data: T?
    get() = body.result

val <T> ApiResponse<T>.errorMsg: String?
    get() = body.msg

val <T> ApiResponse<T>.status: Int
    get() = body.status
