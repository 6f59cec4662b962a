/*
 * Callback that passes a list of image Uris straight to AlbumActivity.showMultiImage.
 */
package com.garritia.gartelin.ui.album

import android.net.Uri

internal class AlbumInitMultiImageHandler(
    private val activity: AlbumActivity
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        activity.showMultiImage(uris)

    }

}
