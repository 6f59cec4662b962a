/*
 * Shows a list of ZhanJie entries as rows with a round avatar, a verified icon, a name, an album
 * count and a tag background. updateData replaces the whole list, and each row's bind fills its
 * views from one entry. Tapping a row builds an Album from that entry, opens AuthorActivity with
 * it and logs an avatar-click event with the entry's userId.
 */
package com.garritia.gartelin.ui.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.ZhanJie
import com.garritia.gartelin.databinding.ItemAuthorBinding
import com.garritia.gartelin.manager.pv.PvEventManager

// 作者适配器
class AuthorAdapter : RecyclerView.Adapter<AuthorAdapter.AuthorViewHolder>() {
    /**
     * Rows are read from this list by position; only updateData changes it.
     */
    private val authors = mutableListOf<ZhanJie>()

    /**
     * Clears and then copies the given entries, so later changes to the caller's list do not show
     * until the next call; notifyDataSetChanged redraws every row.
     */
    fun updateData(newAuthors: List<ZhanJie>) {
        authors.clear()
        authors.addAll(newAuthors)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        val binding = ItemAuthorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AuthorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        holder.bind(authors[position])
    }

    override fun getItemCount(): Int = authors.size

    class AuthorViewHolder(private val binding: ItemAuthorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(author: ZhanJie) {
            Glide.with(binding.ivAvatar.context)
                .load(author.userUrl)
                .circleCrop()
                .into(binding.ivAvatar)

            // When isV is exactly "1", the verified icon shows and the star tag background is
            // used; any other value, including null, hides the icon and uses the official tag.
            binding.ivVerified.visibility = if ("1".equals(author.isV))View.VISIBLE else View.GONE
            binding.tvName.text = author.userName
            binding.tvDesc.text = "发布了${author.albumCount}个合辑"

            binding.tvOfficial.background = if ("1".equals(author.isV)) binding.tvOfficial.context.resources.getDrawable(R.drawable.look_star_tag)
            else  binding.tvOfficial.context.resources.getDrawable(R.drawable.look_official_tag)

            // 设置点击事件
            binding.rootview.setOnClickListener {
                // 启动作者详情页面
                val context = binding.root.context
                AuthorActivity.launch(context, getAlbumData(author))

                PvEventManager.starDetailStationMasterAvatarClick(author.userId)
            }
        }

        /**
         * Only the name, avatar URL, user id, starId and starInfo come from zhanJie; all other
         * positional arguments are fixed zeros, empty strings and nulls.
         */
        fun getAlbumData(zhanJie: ZhanJie): Album {
            return Album(0, zhanJie.userName, 0, 0,zhanJie.userUrl, zhanJie.userId.toInt(), zhanJie.userName,
                "", 0, "", 0, 0,
                "", "", null, null, 0, 1, zhanJie.starInfo.starId, zhanJie.starInfo, null, null)
        }
    }
}
