/*
 * Wraps an AlbumBannerItemBinding so AlbumBannerAdapter can reach bannerImage and imageLockView;
 * the binding root is the item view.
 */
package com.garritia.gartelin.ui.album.banner

import com.gartelin.library_base.widgets.banner.BaseBannerViewHolder
import com.garritia.gartelin.databinding.AlbumBannerItemBinding

class ViewBindingViewHolder(var viewBinding: AlbumBannerItemBinding) : BaseBannerViewHolder<Any?>(viewBinding.root) {

}
