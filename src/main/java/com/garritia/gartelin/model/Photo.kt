/*
 * An immutable value holding a photo id, its image resource id, width and height.
 */
package com.garritia.gartelin.model

data class Photo(
    val id: String,
    val imageResId: Int,
    val width: Int,
    val height: Int
)
