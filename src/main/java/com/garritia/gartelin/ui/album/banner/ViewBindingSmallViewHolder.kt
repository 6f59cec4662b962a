/*
 * Wraps an AlbumSmallBannerItemBinding so AlbumSmallBannerAdapter can reach its views; the
 * binding's root is the holder's item view.
 */
package com.garritia.gartelin.ui.album.banner

import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import com.garritia.gartelin.databinding.AlbumSmallBannerItemBinding

class ViewBindingSmallViewHolder(var viewBinding: AlbumSmallBannerItemBinding) : BaseBannerViewHolder<Any?>(viewBinding.root) {

}
