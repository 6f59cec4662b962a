/*
 * Resolves the base address for requests, using an address saved in MMKV when present and the
 * fixed production address otherwise.
 */
package com.gartelin.library_base.data.local

import com.tencent.mmkv.MMKV

object IpManager {

    private const val MMKV_MAP_ID = "ip"

    // 配置环境
    private const val DEFAULT_BASE_URL = "https://api-test.example/"
    private const val PROD_BASE_URL = "https://api.example/"

    // 懒加载 mmkv 实例
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MMKV_MAP_ID)
    }

    // 获取默认ip（mmkv "ip" 中设了地址时用它，否则为线上地址）
    fun getDefaultIP(): String {
        // The store ID is also used as the key, so only a string saved under "ip" in the "ip"
        // store overrides the fallback.
        return mmkv.decodeString(MMKV_MAP_ID) ?: PROD_BASE_URL
    }
}
