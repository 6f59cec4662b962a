/*
 * Checks that IpManager answers its built-in server by default and, once a value is stored under
 * key ip in the MMKV instance ip, answers that value instead.
 */
package com.gartelin.library_base.data.local

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IpManagerTest {

    @Test
    fun answersTheAddressSetUnderIpElseTheServerItNames() {
        assertEquals("https://api.example/", IpManager.getDefaultIP())
        MMKV.mmkvWithID("ip").encode("ip", "http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/", IpManager.getDefaultIP())
    }
}
