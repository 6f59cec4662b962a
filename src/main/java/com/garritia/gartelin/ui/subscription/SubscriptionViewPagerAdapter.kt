/*
 * Shows a fixed set of subscription banners in a pager that seems to loop without end. The adapter
 * repeats the list LOOP_COUNT times, and getMiddlePosition gives a start page with room to swipe
 * either way. Every adapter position is turned back into a banner index with modulo before
 * binding.
 */
package com.garritia.gartelin.ui.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartelin.library_base.R as LibR
import com.garritia.gartelin.R

class SubscriptionViewPagerAdapter(
    private val bannerList: List<String>
) : RecyclerView.Adapter<SubscriptionViewPagerAdapter.ViewHolder>() {

    companion object {
        private const val LOOP_COUNT = 20
    }

    override fun getItemCount(): Int = bannerList.size * LOOP_COUNT

    /**
     * This is half of the repeats in, and it always falls on banner index 0. With 4 banners it is
     * 4 * 10 = 40, leaving 40 pages to scroll back.
     */
    fun getMiddlePosition(): Int = bannerList.size * (LOOP_COUNT / 2)

    /**
     * Maps a pager position to a banner index, e.g. 41 % 4 = 1. onBindViewHolder does the same
     * math inline.
     */
    fun getRealPosition(position: Int): Int = position % bannerList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription_viewpager, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val realPosition = position % bannerList.size
        holder.bind(bannerList[realPosition], realPosition)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)
        private val text: TextView = itemView.findViewById(R.id.text)

        /**
         * The picture comes from the index, not from imageUrl. Only indices 0 to 3 set a drawable.
         */
        fun bind(imageUrl: String, position: Int) {
            // 根据位置设置不同的背景
            when (position) {
                0 -> ivBanner.setImageResource(LibR.drawable.look_subscribe_wallpaer1)
                1 -> ivBanner.setImageResource(LibR.drawable.look_subscribe_wallpaer2)
                2 -> ivBanner.setImageResource(LibR.drawable.look_subscribe_wallpaer3)
                3 -> ivBanner.setImageResource(LibR.drawable.look_subscribe_wallpaer4)
            }
        }
    }
}
