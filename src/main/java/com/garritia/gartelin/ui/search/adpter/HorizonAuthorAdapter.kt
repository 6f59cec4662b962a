/*
 * Shows a horizontal row of author avatars for search results, with a circle-cropped image, a name
 * and a verified badge. updateData replaces the whole list and redraws it. Each bound row opens
 * StarPersonalActivity for that author's starId and records a click event.
 */
package com.garritia.gartelin.ui.search.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.databinding.ItemHorizonAuthorBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.ui.album.StarPersonalActivity

class HorizonAuthorAdapter : RecyclerView.Adapter<HorizonAuthorAdapter.AuthorViewHolder>() {

    /**
     * Owned by the adapter, so later changes to the list passed to updateData do not reach it
     * until updateData is called again.
     */
    private val authors = mutableListOf<StarInfo>()

    /**
     * Clears and refills rather than swapping references, so an empty newAuthors leaves zero
     * items; the full notify redraws every row.
     */
    fun updateData(newAuthors: List<StarInfo>) {
        authors.clear()
        authors.addAll(newAuthors)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        val binding = ItemHorizonAuthorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AuthorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        holder.bind(authors[position])
    }

    override fun getItemCount(): Int = authors.size

    class AuthorViewHolder(
        private val binding: ItemHorizonAuthorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The badge shows only when isV is exactly the string "1"; any other value hides it with
         * GONE, so it takes no space.
         */
        fun bind(author: StarInfo) {
            // 加载头像
            Glide.with(binding.ivAvatar.context)
                .load(author.starUrl)
                .circleCrop()
                .into(binding.ivAvatar)

            // 显示V标志
            binding.ivVerified.visibility = if ("1" == author.isV) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvName.text = author.starName

            // 处理点击事件
            binding.root.setOnClickListener {
                // The id is passed as text, so a starId of 42 reaches both the activity and the
                // event as "42".
                StarPersonalActivity.launch(binding.root.context, author.starId.toString())
                PvEventManager.searchComprehensiveStarAvatarClick(author.starId.toString())
            }
        }
    }
}
