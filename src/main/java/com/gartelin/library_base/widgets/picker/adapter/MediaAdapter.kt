/*
 * Binds the picker's gallery grid. The base adapter is told of one header, which gets the camera
 * tile; every other position gets an image cell that looks its uri up in selectedUris and hands
 * its Media to onZoom.
 */
package com.gartelin.library_base.widgets.picker.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.ItemGalleryCameraBinding
import com.gartelin.library_base.databinding.ItemGalleryMediaBinding
import com.gartelin.library_base.widgets.picker.base.BaseRecyclerViewAdapter
import com.gartelin.library_base.widgets.picker.base.BaseViewHolder
import com.gartelin.library_base.widgets.picker.builder.type.SelectType
import com.gartelin.library_base.widgets.picker.model.Media

/**
 * The gallery grid: the camera tile first (item_gallery_camera), then the images
 * (item_gallery_media), the chosen ones numbered in the order they were chosen.
 */
internal class MediaAdapter(
    private val selectType: SelectType,
    private val selectedUris: List<Uri>,
    private val onZoom: (Media) -> Unit
) : BaseRecyclerViewAdapter<Media, BaseViewHolder<out ViewDataBinding, Media>>(headerCount = 1) {

    override fun getViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder<out ViewDataBinding, Media> =
        if (viewType == ViewType.HEADER) CameraViewHolder(parent) else MediaViewHolder(parent)

    /**
     * Nested rather than inner, since it reads nothing of the adapter; its bind is empty because
     * the tile shows the same thing whatever item it is given.
     */
    class CameraViewHolder(parent: ViewGroup) :
        BaseViewHolder<ItemGalleryCameraBinding, Media>(parent, R.layout.item_gallery_camera) {
        override fun bind(data: Media) {
        }
    }

    /**
     * Inner so that its bind can read selectType, selectedUris and onZoom of the adapter.
     */
    inner class MediaViewHolder(parent: ViewGroup) :
        BaseViewHolder<ItemGalleryMediaBinding, Media>(parent, R.layout.item_gallery_media) {
        override fun bind(data: Media) {
            // indexOf gives -1 for an image not chosen, so it shows unselected with number 0; the
            // uri at index 2 shows as number 3. The list is read at each bind, so the number
            // follows the list as it stands when the cell is bound.
            val index = selectedUris.indexOf(data.uri)
            binding.media = data
            binding.selectType = selectType
            binding.isSelected = index >= 0
            binding.selectedNumber = index + 1
            // Fixed for every image: the zoom view is always shown and the duration never.
            binding.showZoom = true
            binding.showDuration = false
            // Set again at every bind, so a recycled cell reports the Media it now shows.
            binding.viewZoomOut.setOnClickListener { onZoom(data) }
        }
    }
}
