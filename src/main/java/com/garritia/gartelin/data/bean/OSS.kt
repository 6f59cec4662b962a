package com.garritia.gartelin.data.bean

/**
 * SecurityToken is fixed once built; the other three credentials stay reassignable.
 */
data class OSS(
    val SecurityToken: String,
    var AccessKeyId: String,
    var AccessKeySecret: String,
    var Expiration: String
)
