/*
 * Shows a list of Album objects in a RecyclerView, choosing for each row between a normal album
 * card and a subscription card. setData replaces the list and redraws every row, while addData
 * appends and announces only the new range, so paged loading calls setData first and addData for
 * each later page. getItemViewType returns the subscription card only when pageType is 201 or 203,
 * the album has a non-empty startTime, and the DeviceUtils device check passes. onCreateViewHolder
 * inflates the matching binding and onBindViewHolder dispatches on the holder class. pageStyle and
 * isMyAlbum are read at bind time, so changing them affects only rows bound afterward.
 */
package com.garritia.gartelin.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gartelin.library_base.ext.load
import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.databinding.ItemAlbumBinding
import com.garritia.gartelin.databinding.ItemAlbumSpecialBinding
import com.garritia.gartelin.databinding.ItemSubscriptionCardBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.adapter.SubscriptionCardViewHolder
import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.AuthorActivity
import com.garritia.gartelin.utils.DeviceUtils

class AlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_SPECIAL = 1
        private const val TYPE_NORMAL = 0
        private const val TYPE_SUBSCRIBER_ITEM = 2
    }
    
    /**
     * Only setData and addData change this list, and each follows the change with a notify call so
     * RecyclerView's item count stays in step.
     */
    private val albumList = arrayListOf<Album>()
    /**
     * Forwarded to AlbumActivity.launch when a card is tapped.
     */
    var isMyAlbum = false

    /**
     * Only the value 0 matters in bind: with 0 the row at position 1 gets the shorter cover, and
     * any other value keeps every cover at 253dp.
     */
    var pageStyle: Int = 0

    /**
     * Subscription cards can appear only while this is 201 or 203; any other value makes every row
     * a normal album card.
     */
    var pageType: Int = 201
    
    /**
     * 追加数据
     */
    fun addData(newData: List<Any>) {
        val startPosition = albumList.size
        // Callers must pass only Album elements, because rows later read entries from this list as
        // Album.
        albumList.addAll(newData as List<Album>)
        // Example: with 10 albums held and 5 added, rows 10 to 14 are announced as inserted and
        // the existing rows are not rebound.
        notifyItemRangeInserted(startPosition, newData.size)
    }

    override fun getItemCount(): Int {
        return if (albumList.isEmpty()) 0 else albumList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (pageType == 201 || pageType == 203
            ) {
            // The safe call with == true treats a null startTime like an empty one. Example:
            // pageType 201, a non-empty startTime and a passing device check give
            // TYPE_SUBSCRIBER_ITEM, while a null startTime gives TYPE_NORMAL.
            val isSubscriberItem = albumList[position].startTime?.isNotEmpty() == true && DeviceUtils.isVivoOrOppoDevice()
            if (isSubscriberItem) {
                return TYPE_SUBSCRIBER_ITEM
            }
        }
        return TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder) {
            // 检查位置是否在有效范围内
            if (position < albumList.size) {
                val album = albumList[position]
                // isSecond is true only at position 1 and isStagged only when pageStyle is 0, and
                // the shorter cover needs both.
                holder.bind(album, position == 1,pageStyle == 0,isMyAlbum)
            }
        } else if (holder is SubscriptionCardViewHolder) {
            if (position < albumList.size) {
                val subscriptionAlbum = albumList[position]
                holder.bind(subscriptionAlbum)
            }
        } else if (holder is SpecialViewHolder) {
            holder.bind()
        }
    }

    /**
     * Any viewType other than TYPE_SPECIAL or TYPE_SUBSCRIBER_ITEM, including TYPE_NORMAL, gets an
     * AlbumViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SPECIAL -> {
                SpecialViewHolder(
                    ItemAlbumSpecialBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            
            TYPE_SUBSCRIBER_ITEM -> {
                SubscriptionCardViewHolder(
                    ItemSubscriptionCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            
            else -> {
                AlbumViewHolder(
                    ItemAlbumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * 替换所有数据
     */
    fun setData(newData: List<Any>) {
        albumList.clear()
        albumList.addAll(newData as List<Album>)
        // Old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }
    /**
     * Binds one Album to an album card and wires its taps, resetting everything on each bind so a
     * recycled view shows and acts for its current album.
     */
    class AlbumViewHolder(private val binding: ItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(album: Album, isSecond: Boolean,isStagged: Boolean,isMyAlbum: Boolean) {
            // Example: isSecond and isStagged both true gives 223dp, and either false gives 253dp.
            // The height is set on every bind because a recycled view keeps the previous row's
            // value.
            binding.flCover.layoutParams.height = ScreenUtil.dp2px(
                binding.flCover.context,
                if (isSecond && isStagged) 223f else 253f
            )
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                binding.root.layoutParams = params
            }
            // Null image URLs become empty strings before loading, and a null name or user name
            // falls back to fixed default text.
            binding.ivCover.load(album.url ?: "", true)
            Glide.with(binding.ivAvatar.context).load(album.userUrl ?: "").circleCrop()
                .into(binding.ivAvatar)
            binding.tvTitle.text = album.name ?: "精彩合辑"
            binding.tvAuthor.text = album.userName ?: "明星"
            binding.tvLikes.text = album.aHot.toString()
            binding.tvAlbumCount.text = album.imageCount.toString()
            
            // A card tap opens the album with the isMyAlbum captured at this bind. Name and avatar
            // taps open AuthorActivity with the whole Album. Each tap logs a PvEventManager event
            // keyed by userId.
            binding.root.setOnClickListener {
                AlbumActivity.launch(binding.root.context, "${album.id}", isMyAlbum)
                PvEventManager.homeAlbumCardClick("${album.userId}")
            }
            binding.tvAuthor.setOnClickListener {
                // 跳转到作者页面
                AuthorActivity.launch(binding.root.context, album)
                PvEventManager.homeAlbumStationMasterClick("${album.userId}")
            }
            binding.ivAvatar.setOnClickListener {
                // 跳转到作者页面
                AuthorActivity.launch(binding.root.context, album)
                PvEventManager.homeAlbumStationMasterClick("${album.userId}")
            }
        }
    }
    
    /**
     * 特殊类型ViewHolder
     */
    class SpecialViewHolder(private val binding: ItemAlbumSpecialBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // 绑定特殊类型item的logo
            Glide.with(binding.ivLogo.context).load("特殊item的logo URL").centerCrop().into(binding.ivLogo)
        }
    }
}
