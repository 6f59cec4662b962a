package com.garritia.gartelin.notify

import androidx.lifecycle.MutableLiveData

/** App-wide events between screens. */
object EventCenter {
    /** Pay results posted by WXPayEntryActivity. */
    val payState = MutableLiveData<PayState>()

    /** An album id, or "refresh_albums", when bought or own albums changed. */
    val refreshBuyList = MutableLiveData<String>()
}
