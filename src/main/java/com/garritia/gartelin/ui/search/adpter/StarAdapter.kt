/*
 * Fills one shared item layout from one of two kinds of data: StarInfo rows with a follow button,
 * or ZhanJie rows with a button that opens the author page. dataType decides which list
 * getItemCount and onBindViewHolder read. Each submit method stores one list, sets the other to
 * null and switches dataType, so the two kinds never mix in a single pass. updateFollowState later
 * changes one row in whichever list is active and refreshes only that row.
 */
package com.garritia.gartelin.ui.search.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.data.bean.ZhanJie
import com.garritia.gartelin.databinding.ItemStarBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.album.AuthorActivity
import com.garritia.gartelin.ui.album.StarPersonalActivity
import com.garritia.gartelin.utils.FollowStateManager

/**
 * 根据ZhanJie和StarInfo定制的星的列表适配器
 */
class StarAdapter : RecyclerView.Adapter<StarAdapter.StarViewHolder>() {

    /**
     * After any submit, only the list that matches dataType is non-null; before the first submit
     * both are null and the item count is 0.
     */
    private var starInfoList: List<StarInfo>? = null
    private var zhanJieList: List<ZhanJie>? = null
    private var dataType: DataType = DataType.STAR_INFO

    enum class DataType {
        STAR_INFO, ZHAN_JIE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarViewHolder {
        val binding = ItemStarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarViewHolder, position: Int) {
        when (dataType) {
            DataType.STAR_INFO -> {
                // The null-safe call only covers a null list; position stays in range because
                // getItemCount reads the same list.
                starInfoList?.get(position)?.let { holder.bindStarInfo(it) }
            }
            DataType.ZHAN_JIE -> {
                zhanJieList?.get(position)?.let { holder.bindZhanJie(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (dataType) {
            DataType.STAR_INFO -> starInfoList?.size ?: 0
            DataType.ZHAN_JIE -> zhanJieList?.size ?: 0
        }
    }

    fun submitList(newStars: List<StarInfo>) {
        submitStarInfoList(newStars)
    }

    fun submitStarInfoList(newStars: List<StarInfo>) {
        // The caller's list reference is kept as is, so the in-place isFollow change in
        // updateFollowState also changes the caller's StarInfo objects.
        starInfoList = newStars
        zhanJieList = null
        dataType = DataType.STAR_INFO
        notifyDataSetChanged()
    }

    fun submitZhanJieList(newZhanJies: List<ZhanJie>) {
        zhanJieList = newZhanJies
        starInfoList = null
        dataType = DataType.ZHAN_JIE
        notifyDataSetChanged()
    }

    class StarViewHolder(
        private val binding: ItemStarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindStarInfo(star: StarInfo) {
            binding.tvStarName.text = star.starName
            binding.tvStarDesc.text = star.name
            binding.ivV.visibility = if (1 == star.isV.toInt()) android.view.View.VISIBLE else android.view.View.GONE
            binding.starTag.visibility = if (1 == star.isV.toInt()) android.view.View.VISIBLE else android.view.View.GONE

            Glide.with(binding.ivAvatar.context)
                .load(star.starUrl)
                .circleCrop()
                .into(binding.ivAvatar)

            // Only 0 counts as not followed; any other value, such as 1 or 2, gets the followed
            // style.
            if (star.isFollow == 0){
                binding.tvFollow.background = binding.tvFollow.context.resources.getDrawable(R.drawable.follow_button_background)
                binding.tvFollow.text = "+ 关注"
                binding.tvFollow.setTextColor(binding.tvFollow.context.resources.getColor(R.color.search_button_follow_color))
            } else {
                binding.tvFollow.background = binding.tvFollow.context.resources.getDrawable(R.drawable.follow_button_followed_background)
                binding.tvFollow.text = "已关注"
                binding.tvFollow.setTextColor(binding.tvFollow.context.resources.getColor(R.color.white))
            }

            binding.tvFollow.setOnClickListener {
                // 关注/取消关注
                FollowStateManager.setFollowState(star.starName ,star.starId.toString(), 1 == star.isFollow)
                PvEventManager.searchComprehensiveFollowClick(star.starId.toString(), 1 != star.isFollow)
            }
            // This overwrites the text set from star.name above, so star.name never shows. For
            // example, zhanCount 12 and albumCount 3 show "12 追星大咖   3 合辑".
            binding.tvStarDesc.text = "${star.zhanCount} 追星大咖   ${star.albumCount} 合辑"
            binding.itemRootview.setOnClickListener {
                StarPersonalActivity.launch(binding.itemRootview.context, star.starId.toString())
                PvEventManager.searchStarAvatarClick(star.starId.toString())
            }
        }

        fun bindZhanJie(zhanJie: ZhanJie) {
            binding.tvStarName.text = zhanJie.userName
            binding.tvStarDesc.text = zhanJie.userDesc
            binding.ivV.visibility = if ("1" == zhanJie.isV) android.view.View.VISIBLE else android.view.View.GONE
            binding.starTag.visibility = if ("1" == zhanJie.isV) android.view.View.VISIBLE else android.view.View.GONE

            Glide.with(binding.ivAvatar.context)
                .load(zhanJie.userUrl)
                .circleCrop()
                .into(binding.ivAvatar)




            // The button always gets the unfollowed style and the same label, whatever
            // userIsFollow holds.
            binding.tvFollow.background = binding.tvFollow.context.resources.getDrawable(R.drawable.follow_button_background)
            binding.tvFollow.text = "去主页"
            binding.tvFollow.setTextColor(binding.tvFollow.context.resources.getColor(R.color.search_button_follow_color))
            
            binding.tvFollow.setOnClickListener {
                // Builds an Album that carries only author and star data, with fixed placeholders
                // for the other fields. A userId or userIsFollow that is not numeric becomes 0.
                val album = Album(
                    0, "", 0, 0, "",
                    zhanJie.userId.toIntOrNull() ?: 0,
                    zhanJie.userName,
                    zhanJie.userUrl,
                    zhanJie.userIsFollow.toIntOrNull() ?: 0,
                    zhanJie.userDesc,
                    0, 1, null, null, null, null, 0, 0,
                    zhanJie.starInfo.starId,
                    zhanJie.starInfo,
                    null, null
                )
                AuthorActivity.launch(binding.itemRootview.context, album)
                // The id goes through toIntOrNull, so "007" is logged as "7" and "abc" as "0".
                PvEventManager.searchVipStationMasterInfoClick(zhanJie.userId.toIntOrNull()?.toString() ?: "0")
            }
            // As in bindStarInfo, this replaces the userDesc text set above, so userDesc never
            // shows.
            binding.tvStarDesc.text = "${zhanJie.albumCount} 发布的合辑"
            // Builds the same Album as the button click but records no click event.
            binding.itemRootview.setOnClickListener {
                val album = Album(
                    0, "", 0, 0, "",
                    zhanJie.userId.toIntOrNull() ?: 0,
                    zhanJie.userName,
                    zhanJie.userUrl,
                    zhanJie.userIsFollow.toIntOrNull() ?: 0,
                    zhanJie.userDesc,
                    0, 1, null, null, null, null, 0, 0,
                    zhanJie.starInfo.starId,
                    zhanJie.starInfo,
                    null, null
                )
                AuthorActivity.launch(binding.itemRootview.context, album)
            }
        }
    }

    /**
     * Matches starId as text in STAR_INFO mode and the raw userId string in ZHAN_JIE mode. Only
     * the first match changes, and nothing is redrawn if the row already has the requested state
     * or no row matches.
     */
    fun updateFollowState(userId: String, isFollow: Boolean) {
        when (dataType) {
            DataType.STAR_INFO -> {
                starInfoList?.let { list ->
                    val index = list.indexOfFirst { it.starId.toString() == userId }
                    if (index != -1 && list[index].isFollow != if (isFollow) 1 else 0) {
                        // Changes the shared StarInfo object in place instead of copying it.
                        list[index].isFollow = if (isFollow) 1 else 0
                        notifyItemChanged(index)
                    }
                }
            }
            DataType.ZHAN_JIE -> {
                zhanJieList?.let { list ->
                    val index = list.indexOfFirst { it.userId == userId }
                    if (index != -1 && list[index].userIsFollow != if (isFollow) "1" else "0") {
                        // A copy of the list with a copied ZhanJie replaces zhanJieList, so the
                        // list passed to submitZhanJieList stays unchanged.
                        zhanJieList = list.toMutableList().also { it[index] = it[index].copy(userIsFollow = if (isFollow) "1" else "0") }
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
