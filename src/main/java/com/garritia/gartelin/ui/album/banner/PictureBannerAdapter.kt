/*
 * Binds album images into picture banner pages that fade in over 800 ms and report taps with their
 * position and image view. setPayPageState and setOnImageClickListener store state that bindData
 * reads; the pay flag also triggers a full rebind so every page recomputes its lock state.
 * updateData only fills images, keeping the AlbumImage items, and does not call into the base
 * adapter.
 */
package com.garritia.gartelin.ui.album.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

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
import com.garritia.gartelin.databinding.PictureBannerItemBinding

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable

/**
 * 图片轮播适配器
 */
class PictureBannerAdapter : BaseBannerAdapter<Any>() {

    private var isPayPage: Boolean = false
    /**
     * Read when a tap happens, not at bind time, so a listener set after binding still receives
     * taps; while it is null, taps do nothing.
     */
    private var onImageClickListener: ((Int, ImageView) -> Unit)? = null
    /**
     * Only updateData replaces it; outside callers can read it but not assign it.
     */
    var images: List<AlbumImage> = emptyList()
        private set
    
    override fun bindData(
        holder: BaseBannerViewHolder<Any?>?,
        data: Any?,
        position: Int,
        pageSize: Int,
    ) {

        if (holder is PictureBindingViewHolder && data is AlbumImage) {
            // 使用 ScreenUtil 动态计算尺寸
            val context = holder.itemView.context
            val cornerRadius = ScreenUtil.dp2px(context, 20f)
            holder.viewBinding.bannerImage.setRoundCorner(cornerRadius)
            holder.viewBinding.bannerImage.alpha = 0f

            // 锁定视图显示逻辑：仅在付费页面且索引大于1时显示
            // (picture_banner_item has no lock view: the lookup finds one only in a layout that has it)
            val showLockView = isPayPage && position > 1
            holder.itemView.findViewById<View>(R.id.image_lock_view)?.visibility = if (showLockView) View.VISIBLE else View.GONE

            // 设置图片点击监听
            holder.viewBinding.bannerImage.setOnClickListener {
                // position is the one captured at this bind, so a holder reused for another page
                // reports the new index once rebound.
                onImageClickListener?.invoke(position, holder.viewBinding.bannerImage)
            }

            Glide.with(holder.viewBinding.bannerImage.context).load(data.url).listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    // An 800 ms fade, slower than the 300 ms used by the album banner adapters.
                    ObjectAnimator.ofFloat(holder.viewBinding.bannerImage, "alpha", 0f, 1f).setDuration(800).start()
                    return false
                }
            }).into(holder.viewBinding.bannerImage)
        }

    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.picture_banner_item
    }

    /**
     * 设置图片点击监听
     * @param listener 点击回调，参数为 (图片索引, 图片视图)
     */
    fun setOnImageClickListener(listener: (Int, ImageView) -> Unit) {
        this.onImageClickListener = listener
    }

    fun setPayPageState(isPayPage: Boolean) {
        this.isPayPage = isPayPage
        notifyDataSetChanged() // 确保状态变化后更新UI
    }

    fun updateData(data: List<Any>) {
        // Non-AlbumImage entries are dropped and order is kept; for example [img, "x", img] yields
        // two images.
        images = data.filterIsInstance<AlbumImage>()
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View, viewType: Int,
    ): PictureBindingViewHolder {
        // The binding matches picture_banner_item, the layout getLayoutId returns.
        val viewBinding = PictureBannerItemBinding.bind(itemView)
        return PictureBindingViewHolder(viewBinding)
    }
}
