/*
 * Pairs a fixed hot count with reassignable album and image ids.
 */
package com.garritia.gartelin.data.bean

data class Hot(val hot: Int, var albumId: String, var imageId: String)
