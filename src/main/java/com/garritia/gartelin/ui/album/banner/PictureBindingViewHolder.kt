package com.garritia.gartelin.ui.album.banner

import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import com.garritia.gartelin.databinding.PictureBannerItemBinding

/**
 * 图片轮播 ViewHolder
 */
class PictureBindingViewHolder(var viewBinding: PictureBannerItemBinding) : BaseBannerViewHolder<Any?>(viewBinding.root) {

}
