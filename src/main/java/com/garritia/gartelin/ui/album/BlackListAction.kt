/*
 * Action that asks the album page's view model to blacklist the loaded album's userId; the album
 * must already be loaded.
 */
package com.garritia.gartelin.ui.album

internal class BlackListAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.blackList("${activity.mViewModel.album.value!!.userId}")
    }
}
