package com.garritia.gartelin

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.garritia.gartelin.databinding.*

/**
 * Until the app's generated mapper (androidx.databinding.DataBinderMapperImpl) is in the build,
 * DataBindingUtil finds no app layout: this adds the library's mapper and one for the layouts of
 * the album, member, subscription and web screens. Once the generated mapper is in, it does nothing.
 */
object AppBindings {
    private val layouts: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.activity_album to ::ActivityAlbumBindingImpl,
        R.layout.activity_author to ::ActivityAuthorBindingImpl,
        R.layout.activity_star_personal to ::ActivityStarPersonalBindingImpl,
        R.layout.activity_picture_star to ::ActivityPictureStarBindingImpl,
        R.layout.activity_report to ::ActivityReportBindingImpl,
        R.layout.activity_member to ::ActivityMemberBindingImpl,
        R.layout.activity_subscribe to ::ActivitySubscribeBindingImpl,
        R.layout.activity_web to ::ActivityWebBindingImpl,
        R.layout.item_album to ::ItemAlbumBindingImpl,
        R.layout.item_album_special to ::ItemAlbumSpecialBindingImpl,
        R.layout.item_author to ::ItemAuthorBindingImpl,
    )

    private class Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    fun install() {
        if (runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess) return
        val merged = DataBindingUtil::class.java.getDeclaredField("mapper").apply { isAccessible = true }
            .get(null) as MergedDataBinderMapper
        merged.addMapper(com.gartelin.library_base.DataBinderMapperImpl())
        merged.addMapper(Mapper())
    }
}
