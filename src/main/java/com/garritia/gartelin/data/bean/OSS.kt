package com.garritia.gartelin.data.bean

import com.google.gson.annotations.SerializedName

/**
 * STS credentials of `authFileToken`; the JSON keys are capitalised. securityToken is fixed once
 * built; the other three credentials stay reassignable.
 */
data class OSS(
    @SerializedName("SecurityToken") val securityToken: String,
    @SerializedName("AccessKeyId") var accessKeyId: String,
    @SerializedName("AccessKeySecret") var accessKeySecret: String,
    @SerializedName("Expiration") var expiration: String
)
