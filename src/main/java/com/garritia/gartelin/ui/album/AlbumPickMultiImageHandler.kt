package com.garritia.gartelin.ui.album

import android.net.Uri

internal class AlbumPickMultiImageHandler(
    private val activity: AlbumActivity
) : (List<Uri>) -> Unit {
    /**
     * Hands the URI list, even an empty one, straight to the activity.
     */
    override fun invoke(p1: List<Uri>) {
        activity.showMultiImage(p1)

    }

}
