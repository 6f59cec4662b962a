package com.gartelin.library_base.http

import com.gartelin.library_base.data.bean.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Two calls shaped like the app's Api: signed JSON POSTs. */
interface TestApi {
    @ApiSign
    @POST("album/detail")
    suspend fun detail(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Map<String, String>>

    @ApiSign
    @POST("album/list")
    fun raw(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>
}
