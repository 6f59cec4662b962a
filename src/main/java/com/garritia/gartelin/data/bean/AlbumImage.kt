/*
 * Holds one album image; all fields, ids and sizes included, are Strings.
 */
package com.garritia.gartelin.data.bean

data class AlbumImage(
    val imageId: String, val title: String, val url: String,
    val rtime: String, var hot: String, val albumId: String, val md5: String, val size: String, val userName: String
)
