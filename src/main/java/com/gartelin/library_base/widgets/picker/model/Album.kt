package com.gartelin.library_base.widgets.picker.model

import android.net.Uri

/**
 * A MediaStore bucket (or all images): its name, the uri of its newest image and its images.
 */
data class Album(val name: String, val thumbnailUri: Uri, val mediaUris: List<Media>) {
    val mediaCount: Int
        get() = mediaUris.size
}
