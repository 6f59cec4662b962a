/*
 * Exercises SchemeHelper.handleScheme by hand. Each test method builds a link in the
 * albumId/pageType form, places it in a blank Intent under the scheme_data extra that handleScheme
 * reads, logs it and passes it on with the caller's Context. runAllTests runs the album, star,
 * unknown page type and empty id cases in that order, so the first two can start screens.
 * generateTestSchemeData and parseSchemeData let a caller build such a string and read its parts
 * back without navigating.
 */
package com.garritia.gartelin.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object SchemeTestHelper {
    
    private const val TAG = "SchemeTestHelper"
    
    /**
     * 生成测试用的scheme数据
     * @param albumId 专辑ID
     * @param pageType 页面类型 (105=专辑, 106=星球个人)
     * @return scheme字符串
     */
    fun generateTestSchemeData(albumId: String, pageType: String): String {
        // Both values go in unencoded, so generateTestSchemeData("12", "105") yields the same
        // string as generateSchemeUrl("album", "12").
        return "gartelin://com.version.gartelin?albumId=$albumId&pageType=$pageType"
    }
    
    /**
     * 解析scheme数据
     * @param schemeData scheme字符串
     * @return 解析结果Map
     */
    fun parseSchemeData(schemeData: String): Map<String, String?> {
        return try {
            val uri = Uri.parse(schemeData)
            // An absent parameter appears as a key mapped to null, while a parse failure yields an
            // empty map, so callers can tell the two apart by whether the key is present.
            mapOf(
                "albumId" to uri.getQueryParameter("albumId"),
                "pageType" to uri.getQueryParameter("pageType"),
                "scheme" to uri.scheme,
                "host" to uri.host
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing scheme data: $schemeData", e)
            emptyMap()
        }
    }
    
    /**
     * 测试专辑跳转功能
     * @param context Context
     * @param albumId 专辑ID
     */
    fun testAlbumNavigation(context: Context, albumId: String) {
        val schemeData = "gartelin://com.version.gartelin?albumId=$albumId&pageType=105" // pageType=105 表示专辑
        Log.i(TAG, "Testing album navigation with scheme: $schemeData")
        // The Intent has no target component; it only carries the extra.
        val intent = Intent().apply {
            putExtra("scheme_data", schemeData)
        }
        SchemeHelper.handleScheme(intent, context)
    }
    
    /**
     * 测试空专辑ID
     * @param context Context
     */
    fun testEmptyAlbumId(context: Context) {
        // getQueryParameter returns an empty string here, so handleScheme reaches the album
        // branch, but its non-empty check starts nothing.
        val schemeData = "gartelin://com.version.gartelin?albumId=&pageType=105"
        Log.i(TAG, "Testing empty albumId with scheme: $schemeData")
        val intent = Intent().apply {
            putExtra("scheme_data", schemeData)
        }
        SchemeHelper.handleScheme(intent, context)
    }
    
    /**
     * 测试无效页面类型
     * @param context Context
     * @param albumId 专辑ID
     */
    fun testInvalidPageType(context: Context, albumId: String) {
        // 999 matches neither page-type constant, so handleScheme only logs an unknown pageType.
        val schemeData = "gartelin://com.version.gartelin?albumId=$albumId&pageType=999" // 无效的pageType
        Log.i(TAG, "Testing invalid pageType with scheme: $schemeData")
        val intent = Intent().apply {
            putExtra("scheme_data", schemeData)
        }
        SchemeHelper.handleScheme(intent, context)
    }
    
    /**
     * 测试星球个人页面跳转
     * @param context Context
     * @param starId 星球ID
     */
    fun testStarPersonalNavigation(context: Context, starId: String) {
        val schemeData = "gartelin://com.version.gartelin?albumId=$starId&pageType=106" // pageType=106 表示星球个人页面
        Log.i(TAG, "Testing star personal navigation with scheme: $schemeData")
        val intent = Intent().apply {
            putExtra("scheme_data", schemeData)
        }
        SchemeHelper.handleScheme(intent, context)
    }
    
    /**
     * 运行所有测试用例
     * @param context Context
     */
    fun runAllTests(context: Context) {
        testAlbumNavigation(context, "12345")
        testStarPersonalNavigation(context, "67890")
        testInvalidPageType(context, "11111")
        testEmptyAlbumId(context)
    }
}
