/*
 * Binds album images into small banner pages with a 2dp corner radius, each image hidden on bind
 * and faded in over 300 ms once Glide delivers it. It follows the same binding flow as
 * AlbumBannerAdapter but has no pay-page lock view, and reaches the image view through
 * ViewBindingSmallViewHolder.
 */
package com.garritia.gartelin.ui.album.banner

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.widgets.banner.BaseBannerAdapter
import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.databinding.AlbumSmallBannerItemBinding

class AlbumSmallBannerAdapter : BaseBannerAdapter<Any>() {




    override fun bindData(
        holder: BaseBannerViewHolder<Any?>?,
        data: Any?,
        position: Int,
        pageSize: Int,
    ) {

        // Other holder types or non-AlbumImage data are skipped, so nothing is bound for them.
        if (holder is ViewBindingSmallViewHolder && data is AlbumImage) {

            // 使用 ScreenUtil 动态计算尺寸
            val context = holder.itemView.context
            val cornerRadius = ScreenUtil.dp2px(context, 2f)
            holder.viewBinding.bannerImage.setRoundCorner(cornerRadius)
            // Reset on every bind because holders are reused; only a successful load raises it
            // back to 1.
            holder.viewBinding.bannerImage.alpha = 0f

                Glide.with(holder.viewBinding.bannerImage.context).load(data.url).listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean,
                ): Boolean {
                    // Returning false keeps Glide's default failure handling, and the page stays
                    // at alpha 0.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    ObjectAnimator.ofFloat(holder.viewBinding.bannerImage, "alpha", 0f, 1f).setDuration(300).start()
                    // Returning false lets Glide still place the drawable into bannerImage.
                    return false
                }
            })
                .into(holder.viewBinding.bannerImage)
        }


    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.album_small_banner_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int,
    ): ViewBindingSmallViewHolder {
        // The binding matches album_small_banner_item, the layout getLayoutId returns.
        val viewBinding = AlbumSmallBannerItemBinding.bind(itemView)
        return ViewBindingSmallViewHolder(viewBinding)
    }
}
