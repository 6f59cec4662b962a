package com.gartelin.library_base.widgets.picker.adapter

import android.view.ViewGroup
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.ItemBaseAlbumBinding
import com.gartelin.library_base.widgets.picker.base.BaseRecyclerViewAdapter
import com.gartelin.library_base.widgets.picker.base.BaseViewHolder
import com.gartelin.library_base.widgets.picker.model.Album

/**
 * The albums of the drop-down (item_base_album), the selected one marked.
 */
internal class AlbumAdapter : BaseRecyclerViewAdapter<Album, AlbumAdapter.AlbumViewHolder>() {
    var selectedAlbum: Album? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getViewHolder(parent: ViewGroup, viewType: ViewType) = AlbumViewHolder(parent)

    inner class AlbumViewHolder(parent: ViewGroup) :
        BaseViewHolder<ItemBaseAlbumBinding, Album>(parent, R.layout.item_base_album) {
        override fun bind(data: Album) {
            binding.album = data
            binding.isSelected = data == selectedAlbum
            binding.mediaCountText = data.mediaCount.toString()
        }
    }
}
