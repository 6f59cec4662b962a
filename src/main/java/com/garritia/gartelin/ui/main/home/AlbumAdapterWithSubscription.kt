/*
 * Shows a mixed list in a RecyclerView, where SubscriptionCardItem entries get subscription card
 * holders and every other entry gets an album card. setData replaces the list with a full refresh
 * and addData appends with a range insert. getItemViewType decides by the runtime class of the
 * entry, and onCreateViewHolder builds the matching holder. onBindViewHolder dispatches on the
 * holder class and binds an album row only when its entry really is an Album. isMyAlbum is read at
 * bind time and passed on to AlbumActivity when a card is tapped.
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
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.model.SubscriptionCardItem
import com.garritia.gartelin.ui.adapter.SubscriptionCardViewHolder
import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.AuthorActivity

class AlbumAdapterWithSubscription : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Album and SubscriptionCardItem entries share this list, so an index here is an adapter
     * position for either kind.
     */
    private val dataList = arrayListOf<Any>()
    /**
     * Holds the last listener given to setOnSubscriptionClickListener and is null until then.
     */
    private var onSubscriptionClick: ((SubscriptionCardItem) -> Unit)? = null
    var isMyAlbum = false
    
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_SPECIAL = 1
        private const val TYPE_SUBSCRIPTION_CARD = 2
    }

    /**
     * 追加数据
     */
    fun addData(newData: List<Any>) {
        val startPosition = dataList.size
        // Entries of any type are accepted; a row whose entry is neither a SubscriptionCardItem
        // nor an Album gets an album holder whose bind returns early.
        dataList.addAll(newData)
        // Example: with 6 entries held and 4 added, positions 6 to 9 are announced as inserted.
        notifyItemRangeInserted(startPosition, newData.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: [Album, SubscriptionCardItem, Album] gives view types 0, 2, 0.
        return when (dataList[position]) {
            is SubscriptionCardItem -> TYPE_SUBSCRIPTION_CARD
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlbumViewHolder -> {
                // The safe cast with an early return leaves a normal-type row holding a non-Album
                // entry unbound rather than throwing.
                val album = dataList[position] as? Album ?: return
                // 判断是否为第二个item（索引1）
                val isSecond = position == 1
                // 判断是否为左侧卡片（双数位置为左侧，单数位置为右侧）
                val isLeft = position % 2 == 0
                // Example: position 1 passes isSecond true and isLeft false, and position 4 passes
                // false and true.
                holder.bind(album, isSecond, isLeft, isMyAlbum)
            }
            
            is SpecialViewHolder -> {
                holder.bind()
            }
            
            is SubscriptionCardViewHolder -> {
                when (dataList[position]) {
                    is SubscriptionCardItem -> {
                    }
                }
            }
        }
    }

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
            
            TYPE_SUBSCRIPTION_CARD -> {
                // The card holder comes from SubscriptionCardViewHolder.create with the parent and
                // 8f instead of being inflated here.
                SubscriptionCardViewHolder.create(
                    parent,
                    8f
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
        dataList.clear()
        dataList.addAll(newData)
        // Old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }
    
    /**
     * 设置订阅卡片点击监听器
     */
    fun setOnSubscriptionClickListener(listener: (SubscriptionCardItem) -> Unit) {
        // Replaces any earlier listener, so only the most recent one is kept.
        onSubscriptionClick = listener
    }

    /**
     * Binds one Album to an album card, resetting cover height, images, texts and listeners on
     * every bind so a recycled view shows and acts for its current album.
     */
    class AlbumViewHolder(private val binding: ItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(album: Album, isSecond: Boolean, isLeft: Boolean, isMyAlbum: Boolean) {
            // Example: position 1 gets a 223dp cover and every other position gets 253dp. No
            // page-style flag is consulted here.
            binding.flCover.layoutParams.height = ScreenUtil.dp2px(
                binding.flCover.context,
                if (isSecond) 223f else 253f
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
