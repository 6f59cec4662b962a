/*
 * Data-binding adapters that let layout XML attributes load image URLs into ImageViews and set a
 * TitleLayout's title.
 */
package com.gartelin.library_base.ext

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.gartelin.library_base.widgets.TitleLayout

/**
 * @param url : 圆形URL路径
 */
@BindingAdapter("circleImageUrl")
fun ImageView.setCircleImageUrl(url: String) {
    loadCircle(url)
}

/**
 * @param url : 图片URL路径
 */
@BindingAdapter("imageUrl")
fun ImageView.setImageUrl(url: String) {
    load(url)
}

/**
 * @param titleText : 标题文字
 */
@BindingAdapter("titleText")
fun TitleLayout.setTitle(titleText: String?) {
    // A null binding value reaches setTitleText as an empty string.
    setTitleText(titleText ?: "")
}
