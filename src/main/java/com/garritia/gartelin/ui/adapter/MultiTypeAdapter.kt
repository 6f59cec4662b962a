/*
 * Shows a mixed list of items in a RecyclerView, with the row at position 0 always drawn as a
 * header, SubscriptionCardItem entries drawn as subscription cards and every other entry drawn as
 * a member row. The constructor's type picks which of two header layouts is used and is also
 * handed to member row holders, while cornerRadius is handed to card holders. Binding dispatches
 * on the holder's class; the buy header is given the number of MemberItem entries in the current
 * list. List updates are diffed by MultiTypeDiffCallback, which matches items by id for the two
 * known item classes.
 */
package com.garritia.gartelin.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garritia.gartelin.databinding.ItemMemberBinding
import com.garritia.gartelin.databinding.LayoutBuyHeaderBinding
import com.garritia.gartelin.databinding.LayoutMemberHeaderBinding
import com.garritia.gartelin.model.MemberItem
import com.garritia.gartelin.model.SubscriptionCardItem
import com.garritia.gartelin.ui.main.member.MemberAdapter

class MultiTypeAdapter(
    private val type: Int = 0, // 0: 会员头部, 其他: 购买会员头部
    private val cornerRadius: Float = 20f
) : ListAdapter<Any, RecyclerView.ViewHolder>(MultiTypeDiffCallback()) {

    /**
     * Set by setOnSubscriptionClickListener; a later call replaces the earlier listener.
     */
    private var onSubscriptionClick: ((SubscriptionCardItem) -> Unit)? = null

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MEMBER_ITEM = 1
        private const val TYPE_SUBSCRIPTION_CARD = 2
    }

    /**
     * Position 0 is the header whatever object sits there, so the list's first entry is a header
     * slot; e.g. [x, MemberItem, SubscriptionCardItem] yields view types 0, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HEADER
            getItem(position) is SubscriptionCardItem -> TYPE_SUBSCRIPTION_CARD
            else -> TYPE_MEMBER_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // Zero selects the member header layout; any other value selects the buy header
                // layout.
                if (type == 0) {
                    val binding = LayoutMemberHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    MemberAdapter.MemberHeaderViewHolder(binding)
                } else {
                    val binding =
                        LayoutBuyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    MemberAdapter.BuyHeaderViewHolder(binding)
                }

            }

            TYPE_SUBSCRIPTION_CARD -> {
                // The adapter's radius overrides the default in create, and the holder converts it
                // to pixels itself.
                SubscriptionCardViewHolder.create(parent, cornerRadius)
            }

            else -> {
                val binding =
                    ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The header mode is passed on, so member rows can differ between the two modes.
                MemberAdapter.ItemViewHolder(binding, type)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch is on the holder's class rather than on the view type, so it follows the holder
        // chosen in onCreateViewHolder.
        when (holder) {
            is MemberAdapter.MemberHeaderViewHolder -> {
                holder.bind()
            }

            is MemberAdapter.BuyHeaderViewHolder -> {
                // 统计列表中的会员数量
                val localMemberCount = currentList.filterIsInstance<MemberItem>().size
                // The count is taken over the whole list on every header bind; e.g. [header,
                // MemberItem, MemberItem, SubscriptionCardItem] gives 2.
                holder.bind(localMemberCount)
            }

            is MemberAdapter.ItemViewHolder -> {
                val item = getItem(position) as? MemberItem
            }

            is SubscriptionCardViewHolder -> {

                val subscriptionItem = getItem(position) as? SubscriptionCardItem
            }
        }
    }

    fun setOnSubscriptionClickListener(listener: (SubscriptionCardItem) -> Unit) {
        onSubscriptionClick = listener
    }

    // DiffUtil callback
    class MultiTypeDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Two MemberItems, or two SubscriptionCardItems, are the same row when their ids match;
         * mixed classes and other objects fall back to equals.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is MemberItem && newItem is MemberItem -> oldItem.id == newItem.id
                oldItem is SubscriptionCardItem && newItem is SubscriptionCardItem -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Change detection relies entirely on the items' equals, so a changed field is only
            // seen if equals compares it.
            return oldItem == newItem
        }
    }
}
