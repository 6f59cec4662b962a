package com.garritia.gartelin.model

/**
 * 作者数据模型
 */
data class Author(
    val id: String,
    val name: String,
    val description: String,
    val avatarResId: Int,
    val isVerified: Boolean = false,
    val isOfficial: Boolean = false
)
