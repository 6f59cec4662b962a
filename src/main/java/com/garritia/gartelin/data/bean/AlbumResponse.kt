/*
 * Wraps a list of albums; result can be null, not only empty.
 */
package com.garritia.gartelin.data.bean

data class AlbumResponse(val result: List<Album>?)
