package com.garritia.gartelin.ui.main.mine

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** A staggered grid that does not scroll by itself: the page's scroll view around it does. */
class NoScrollStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun canScrollVertically(): Boolean = false
}
