/*
 * Binds album images into banner pages: each image fades in once Glide delivers it, and on a pay
 * page every page from index 2 onward shows a lock view. That lock view gets its background from a
 * second Glide request for the same URL, issued only after the main image is ready, then blurred
 * through BlurUtil or replaced by a fallback.
 */
package com.garritia.gartelin.ui.album.banner

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.widgets.banner.BaseBannerAdapter
import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.databinding.AlbumBannerItemBinding
import com.garritia.gartelin.utils.BlurUtil

class AlbumBannerAdapter : BaseBannerAdapter<Any>() {

    /**
     * Read only inside bindData, so a change affects pages bound afterwards; pages already shown
     * keep their lock state until they are rebound.
     */
    private var isPayPage: Boolean = false
    fun setPayPageState(isPayPage: Boolean) {
        this.isPayPage = isPayPage
    }

    override fun bindData(
        holder: BaseBannerViewHolder<Any?>?,
        data: Any?,
        position: Int,
        pageSize: Int,
    ) {

        // Any other holder type or non-AlbumImage data binds nothing, leaving the reused holder's
        // previous content in place.
        if (holder is ViewBindingViewHolder && data is AlbumImage) {

            // 使用 ScreenUtil 动态计算尺寸
            val context = holder.itemView.context
            val cornerRadius = ScreenUtil.dp2px(context, 20f)
            holder.viewBinding.bannerImage.setRoundCorner(cornerRadius)
            // Holders are reused, so alpha is reset to 0 on every bind; it stays 0 if the load
            // fails, because only onResourceReady animates it back.
            holder.viewBinding.bannerImage.alpha = 0f

// 判断是否需要显示锁定视图：仅在付费页面且索引大于等于2时显示
            val showLockView = isPayPage && position > 1
            holder.viewBinding.imageLockView.visibility = if (showLockView) View.VISIBLE else View.GONE


            Glide.with(holder.viewBinding.bannerImage.context).load(data.url).listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    // Returning false below lets Glide still set the drawable on bannerImage, so
                    // this fade runs alongside that display rather than replacing it.
                    ObjectAnimator.ofFloat(holder.viewBinding.bannerImage , "alpha", 0.0f, 1.0f).setDuration(300).start()
                    
                    // 仅在 imageLockView 显示时应用模糊效果
                    if (showLockView) {
                        // showLockView is the value captured at bind time, so a page locked when
                        // bound still gets its background even if the flag changed since.
                        applyBlurToLockView(holder, data.url)
                    }
                    return false
                }
            })
                .into(holder.viewBinding.bannerImage)
        }


    }

    // 加载原图并模糊处理后作为锁定视图的背景
    fun applyBlurToLockView(holder: ViewBindingViewHolder, imageUrl: String){
        // Loads the same URL as a Bitmap rather than a Drawable because the blur step takes a
        // Bitmap; the result only ever feeds the lock view's background.
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        val blurredBitmap = BlurUtil.blurBitmap(
                            holder.itemView.context,
                            resource,
                            25f
                        )
                        // A null blur result leaves the lock view's current background untouched.
                        blurredBitmap?.let {
                            holder.viewBinding.imageLockView.background = BitmapDrawable(holder.itemView.context.resources, it)
                        }
                    } catch (e: Exception) {
                        // 模糊处理失败，使用锁图标作为背景
                        holder.viewBinding.imageLockView.background = holder.viewBinding.imageLockView.context.resources.getDrawable(R.drawable.look_lock_icon)
                    }
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // 加载失败，使用半透明黑色背景
                    holder.viewBinding.imageLockView.setBackgroundColor(Color.parseColor("#80000000"))
                }
                // Nothing is undone when the request is cleared; the lock view keeps whatever
                // background was last set.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.album_banner_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int,
    ): ViewBindingViewHolder {
        val viewBinding = AlbumBannerItemBinding.bind(itemView)
        return ViewBindingViewHolder(viewBinding)
    }
}
