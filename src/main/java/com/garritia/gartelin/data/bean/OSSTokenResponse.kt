/*
 * Maps a token reply with a status code plus the same capitalised credential keys that OSS uses;
 * every property is read-only.
 */
package com.garritia.gartelin.data.bean

import com.google.gson.annotations.SerializedName

data class OSSTokenResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("AccessKeyId") val AccessKeyId: String,
    @SerializedName("AccessKeySecret") val AccessKeySecret: String,
    @SerializedName("SecurityToken") val SecurityToken: String,
    @SerializedName("Expiration") val Expiration: String
)
