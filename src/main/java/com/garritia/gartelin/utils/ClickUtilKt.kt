package com.garritia.gartelin.utils

import android.view.View

/**
 * View扩展函数：设置防重复点击的点击监听器
 * @param interval 点击间隔时间（毫秒），默认500ms
 * @param onClick 点击回调，参数为点击的view
 */
fun View.setOnClickWithThrottle(interval: Long = 500L, onClick: (View) -> Unit) {
    // Throttling goes through ClickUtil's shared timestamp, not a per-view one. The default 500 ms
    // repeats DEFAULT_CLICK_INTERVAL.
    setOnClickListener { view ->
        ClickUtil.doClick(interval) {
            onClick(view)
        }
    }
}

/**
 * View扩展函数：设置防重复点击的点击监听器
 * @param interval 点击间隔时间（毫秒），默认500ms
 * @param onClick 点击回调，无参数
 */
fun View.setOnClickWithThrottle(interval: Long = 500L, onClick: () -> Unit) {
    setOnClickListener { view ->
        ClickUtil.doClick(interval) {
            onClick()
        }
    }
}
