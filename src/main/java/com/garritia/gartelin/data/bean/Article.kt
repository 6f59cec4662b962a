package com.garritia.gartelin.data.bean

/** A card row of `list_item_star` (ListItemStarBindingImpl reads these fields). */
data class Article(
    val title: String,
    val desc: String,
    val superChapterName: String,
    val chapterName: String,
    val author: String,
    val shareUser: String,
    val envelopePic: String,
    val niceDate: String
)
