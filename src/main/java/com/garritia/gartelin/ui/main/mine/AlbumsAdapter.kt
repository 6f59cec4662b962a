/*
 * Shows albums in a RecyclerView with one fixed special card inserted at position 2, but only once
 * there are at least two albums. setData replaces the whole list and redraws everything, while
 * addData appends albums and notifies only the new range. getItemCount, getItemViewType and
 * onBindViewHolder share one offset rule: positions before 2 map straight to albums, position 2 is
 * the special card, and each later position maps to the album one index lower.
 */
package com.garritia.gartelin.ui.main.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gartelin.library_base.ext.load
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.databinding.ItemAlbumBinding
import com.garritia.gartelin.databinding.ItemAlbumSpecialBinding

class AlbumsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Albums in display order; only setData and addData change it, and both notify the adapter.
     */
    private val albumList = mutableListOf<Album>()
    
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_SPECIAL = 1
    }

    fun setData(list: List<Album>) {
        albumList.clear()
        albumList.addAll(list)
        notifyDataSetChanged()
    }
    
    fun addData(list: List<Album>) {
        // itemCount already counts the special slot, so the range starts after it; e.g. 4 albums
        // give 5 items, adding 3 gives 8, so the range (5, 3) is inserted.
        val startIndex = itemCount
        albumList.addAll(list)
        // 当有新数据添加时，通过notifyItemRangeInserted仅更新新插入的项
        notifyItemRangeInserted(startIndex, itemCount - startIndex)
    }

    /**
     * One extra slot is reserved for the special item at position 2. A list of fewer than two albums
     * shows only its albums, not the special item.
     */
    override fun getItemCount(): Int = if (albumList.size < 2) albumList.size else albumList.size + 1

    override fun getItemViewType(position: Int): Int {
        // 在第3个位置（索引为2）显示特殊项
        return if (position == 2) TYPE_SPECIAL else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SPECIAL) {
            SpecialViewHolder(ItemAlbumSpecialBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AlbumViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlbumViewHolder -> {
                // 调整数据项索引以计算正确的专辑项目
                // 跳过特殊项后使用调整后的索引
                val adjustedIndex = if (position < 2) position else position - 1
                val isSecondItem = position == 1
                if (adjustedIndex < albumList.size) {
                    holder.bind(albumList[adjustedIndex], isSecondItem, position % 2 == 0)
                }
            }
            is SpecialViewHolder -> {
                // 特殊项直接绑定固定数据
                holder.bind()
            }
        }
    }

    class AlbumViewHolder(private val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(album: Album, isSecondItem: Boolean, isLeftItem: Boolean) {
            // 第二项使用较低的封面高度
            binding.flCover.layoutParams.height = ScreenUtil.dp2px(
                binding.flCover.context, 
                if(isSecondItem) 223f else 253f
            )

            // Reassigning the root's params makes it request a new layout, so the changed cover
            // height is applied; the cast throws if the parent supplies params that are not
            // MarginLayoutParams.
            binding.root.layoutParams.apply {
                this as ViewGroup.MarginLayoutParams
                binding.root.layoutParams = this
            }

            // 加载专辑封面和用户头像
            binding.ivCover.load(album.url ?: "", true)
            Glide.with(binding.ivAvatar.context).load(album.userUrl ?: "").circleCrop().into(binding.ivAvatar)

            // 使用实际数据或占位文本绑定UI元素
            binding.tvTitle.text = album.name ?: "精彩合辑"
            binding.tvAuthor.text = album.userName ?: "明星"
            // The hot count and image count are shown as raw numbers without any formatting.
            binding.tvLikes.text = album.aHot.toString()
            binding.tvAlbumCount.text = album.imageCount.toString()
        }
    }

    class SpecialViewHolder(private val binding: ItemAlbumSpecialBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            Glide.with(binding.ivLogo.context).load("特殊item的logo URL").centerCrop().into(binding.ivLogo)
        }
    }
}
