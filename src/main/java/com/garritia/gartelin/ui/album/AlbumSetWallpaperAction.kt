/*
 * Callback that applies the album list as wallpaper through WallpaperManager, using the activity's
 * albumId. On success it shows a toast and reports the click to PvEventManager. On failure it
 * toasts the error message it receives.
 */
package com.garritia.gartelin.ui.album

import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.manager.wallpaper.WallpaperManager
import kotlin.jvm.internal.Ref

internal class AlbumSetWallpaperAction(
    private val activity: AlbumActivity,
    private val albums: Ref.ObjectRef<List<Album>>
) : () -> Unit {
    override fun invoke() {
        // albums is a Ref, so element is read when the action runs and picks up any list assigned
        // after the action was built.
        WallpaperManager.getInstance().setWallpaper(activity, albums.element, activity.albumId, true, {
            ToastUtil.showShort(activity, " 壁纸设置成功")
            PvEventManager.albumWallPaperClick(activity.albumId)
        }) { errorMessage ->
            ToastUtil.showShort(activity, errorMessage)
        }
    }

}
