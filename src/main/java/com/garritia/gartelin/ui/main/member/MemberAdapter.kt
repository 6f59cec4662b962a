/*
 * Shows a list of Album objects in a staggered grid: position 0 is always a header, and every
 * later position is an album card. ListAdapter diffs each submitted list with MemberDiffCallback.
 * getItemViewType picks a view type for each position, onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder binds by holder class. The constructor's type is read
 * at every step: 0 gives the member header and anything else the unlocked-count header, while 1
 * also hides prices, changes click routing and rules out subscription cards. The list entry at
 * index 0 is never drawn as an album because the header sits there, so callers have to reserve
 * that slot.
 */
package com.garritia.gartelin.ui.main.member

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartelin.data.local.UserManager
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.databinding.ItemMemberBinding
import com.garritia.gartelin.databinding.ItemSubscriptionCardBinding
import com.garritia.gartelin.databinding.LayoutBuyHeaderBinding
import com.garritia.gartelin.databinding.LayoutMemberHeaderBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.adapter.SubscriptionCardViewHolder
import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.StarPictureActivity
import com.garritia.gartelin.ui.member.MemberActivity
import com.garritia.gartelin.utils.BlurUtil
import com.garritia.gartelin.utils.DeviceUtils

/**
 * 会员作品集瀑布流适配器
 */
class MemberAdapter(private val type:Int=0) : ListAdapter<Album, RecyclerView.ViewHolder>(MemberDiffCallback()) {

    /**
     * View type ids; they are only compared with each other inside this adapter.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1

        private const val TYPE_SUBSCRIBER_ITEM = 2
    }

    /**
     * For example, with type 0 and the device check passing, an album whose startTime is "x" gets
     * TYPE_SUBSCRIBER_ITEM, while a null or empty startTime falls through to TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> {
                // Subscription cards are possible only when the DeviceUtils check passes and type
                // is not 1; otherwise every row after the header is an ItemViewHolder.
                if(DeviceUtils.isVivoOrOppoDevice()){
                    if (1!=type) {
                        val item = getItem(position)
                        if (!item.startTime.isNullOrEmpty()) {
                            return TYPE_SUBSCRIBER_ITEM
                        }
                    }
                }


                TYPE_ITEM
            }
        }
    }


    fun setPageType(pt:Int){

    }

    /**
     * Binds by holder class rather than by view type, so each branch matches a holder that
     * onCreateViewHolder builds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MemberHeaderViewHolder -> {
                holder.bind()
            }
            is BuyHeaderViewHolder ->{
                // currentList still holds the entry at index 0 that the header covers, so one is
                // subtracted to count only album rows; a list of 6 shows "5".
                val size = currentList.size-1
                holder.bind(size)
            }
            is MemberAdapter.ItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is SubscriptionCardViewHolder->{
                val item = getItem(position)
                holder.bind(item,{})
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // Only type 0 gets the member header; every other type gets the buy header,
                // including types that have no other effect.
                if(type== 0){
                    val binding = LayoutMemberHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    MemberHeaderViewHolder(binding)
                }else{
                    val binding = LayoutBuyHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    BuyHeaderViewHolder(binding)
                }
            }
            TYPE_SUBSCRIBER_ITEM->{
                val binding = ItemSubscriptionCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SubscriptionCardViewHolder(binding)
            }
            else -> {
                val binding = ItemMemberBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The adapter type is passed on so each card can hide its price and choose where a
                // click goes.
                ItemViewHolder(binding,type)
            }
        }
    }

    /**
     * 会员作品集标题卡片
     */
    class MemberHeaderViewHolder(private val binding: LayoutMemberHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            val layoutParams = binding.root.layoutParams
            // Makes the header span every column of a staggered grid; under any other layout
            // manager the params are left unchanged.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }

            binding.btnMemberCenter.setOnClickListener {
                MemberActivity.launch(binding.root.context,"")
            }

            var userManager = UserManager
            // Both branches set the text and the background, so a recycled header never keeps the
            // other VIP state.
            if(UserManager.isVip()){
                binding.tvDescription.text = "LOOK!会员追星特权生效中"
                binding.memberHeaderLayout.background = binding.memberHeaderLayout.context.getDrawable(R.drawable.look_member_botton_bg)
            }else{
                binding.tvDescription.text = "解锁Look!会员权益，VIP专区全部内容免费看"
                binding.memberHeaderLayout.background = binding.memberHeaderLayout.context.getDrawable(R.drawable.bg_member_header)
            }

            // A click on the root also sends a page-view event, while the button above only opens
            // MemberActivity.
            binding.root.setOnClickListener {
                MemberActivity.launch(binding.root.context,"")
                PvEventManager.vipZoneMemberCenterClick()
            }
            // A missing user gives Glide a null model, so the avatar gets no user image.
            Glide.with(binding.ivAvatar).load(userManager.getUser()?.userUrl).circleCrop().into(binding.ivAvatar)
        }
    }

    /**
     * 标题
     */
    class BuyHeaderViewHolder(private val binding: LayoutBuyHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(count:Int){
            // The count comes from onBindViewHolder, which already excludes the header slot.
            binding.tvDescription.text = "已解锁${count}个合辑"
        }
    }

    /**
     * 会员作品集Item卡片
     */
    class ItemViewHolder(private val binding: ItemMemberBinding,private val adapterType:Int) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads the cover, fills the text fields and sets up click routing; the bottom blur is
         * built only after the cover image has arrived.
         */
        fun bind(item: Album) {
            Glide.with(binding.ivCover.context).load(item.url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure itself; ivBlurBg keeps
                    // whatever background it had before.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 在图片加载完成后应用毛玻璃效果
                    applyBlurToBottomArea(item.url)
                    // Returning false lets Glide put the drawable into ivCover; because
                    // applyBlurToBottomArea posts its work, the capture runs after the image is
                    // set.
                    return false
                }
            }).into(binding.ivCover)
            binding.tvDescription.text = item.desc
            binding.albumStarName.text = item.name
            binding.tvAlbumCount.text = "${item.imageCount}"
            // Cards in type 1 lists hide the price area.
            binding.priceLayout.visibility = if(adapterType==1) View.GONE else View.VISIBLE

            binding.root.setOnClickListener {
                // Type 1 always opens StarPictureActivity; otherwise only albums with payMap.isPay
                // == 1 do, and the rest open AlbumActivity. The click event is logged on every
                // path.
                if(adapterType==1){
                    StarPictureActivity.launch(binding.root.context,"${item.id}")
                }else {
                    if(item.payMap !=null && item.payMap?.isPay == 1){
                        StarPictureActivity.launch(binding.root.context,"${item.id}")
                    }else{
                        AlbumActivity.launch(binding.root.context,"${item.id}")
                    }
                }
                PvEventManager.vipZoneAlbumCardClick("${item.id}")
            }
        }

        /**
         * 对图片下方60dp的区域应用毛玻璃效果
         */
        private fun applyBlurToBottomArea(imageUrl: String) {

            // Posting defers the capture until the view has laid out and holds the new drawable,
            // so its width and height are valid.
            binding.ivCover.post {
                // Any exception, such as createBitmap rejecting a zero width or height, falls back
                // to the member_item_bottom_bg drawable.
                try {
                    val ivCover: ImageView = binding.ivCover
                    val bitmap = getViewBitmap(ivCover)
                    val width = binding.ivCover.width
                    val height = binding.ivCover.height

                    // 计算底部60dp对应的像素值
                    val density = binding.root.context.resources.displayMetrics.density
                    // The 60dp strip becomes pixels: at density 3.0 it is 180 px, and a view only
                    // 150 px tall is clamped to 150 so the crop stays inside the bitmap.
                    val blurAreaHeightPx = (60*density).toInt()

                    // 确保模糊区域不超过图片高度
                    val actualBlurHeight = if (blurAreaHeightPx > height) height else blurAreaHeightPx

                    // 从图片底部截取指定高度的区域
                    val bottomBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        height - actualBlurHeight,
                        width,
                        actualBlurHeight
                    )

                    // 应用毛玻璃效果
                    val blurredBitmap = BlurUtil.blurBitmap(binding.root.context, bottomBitmap, 25f)

                    // A null blur result leaves the previous background in place.
                    blurredBitmap?.let {
                        binding.ivBlurBg.background = BitmapDrawable(binding.root.context.resources, it)
                    }
                } catch (e: Exception) {
                    // 如果出现异常，使用默认背景
                    binding.ivBlurBg.setBackgroundResource(R.drawable.member_item_bottom_bg)
                }
            }
        }
        /**
         * Draws the view's current on-screen state into a new ARGB_8888 bitmap of the same size; a
         * zero width or height makes createBitmap throw.
         */
        private fun getViewBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }


    }



    /**
     * Rows are matched by id, so an album whose other fields change is rebound in place rather
     * than removed and re-added.
     */
    class MemberDiffCallback : DiffUtil.ItemCallback<Album>() {
        override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean {
            // Contents are compared with Album's own equals, and a false result makes the row
            // rebind.
            return oldItem == newItem
        }
    }
}
