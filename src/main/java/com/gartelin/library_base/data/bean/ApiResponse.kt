/*
 * Pairs a response Header with a typed Body that carries status, message and result.
 */
package com.gartelin.library_base.data.bean

data class ApiResponse<T>(val header: Header, val body: Body<T>)
