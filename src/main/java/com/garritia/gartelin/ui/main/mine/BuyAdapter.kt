/*
 * Lists member items, each showing a cover, a name and a count, and opens the star picture screen
 * when a row is tapped. As a ListAdapter it receives whole lists through submitList and uses
 * BuyDiffCallback to work out which rows changed, so only those rows are rebound.
 */
package com.garritia.gartelin.ui.main.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garritia.gartelin.databinding.ItemBuyBinding
import com.garritia.gartelin.manager.pv.PvEventManager
import com.garritia.gartelin.model.MemberItem
import com.garritia.gartelin.ui.album.StarPictureActivity

class BuyAdapter : ListAdapter<MemberItem, BuyAdapter.BuyViewHolder>(BuyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyViewHolder {
        return BuyViewHolder(
            ItemBuyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BuyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class BuyViewHolder(private val binding: ItemBuyBinding) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(item: MemberItem) {
            Glide.with(binding.ivCover).load(item.cover).into(binding.ivCover)
            binding.tvName.text = item.cvName
            binding.tvCollectionCount.text = item.cv.toString()
            
            // The listener is set again on every bind, so a recycled holder opens the item it now
            // shows; the screen is launched before the click event is recorded.
            binding.root.setOnClickListener {
                StarPictureActivity.launch(binding.root.context, item.id)
                PvEventManager.myAlbumsCardClick()
            }
        }
    }

    /**
     * Rows match by id, and a matched row is rebound only when equals reports a change in its
     * content.
     */
    class BuyDiffCallback : DiffUtil.ItemCallback<MemberItem>() {
        override fun areItemsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
            return oldItem == newItem
        }
    }
}
