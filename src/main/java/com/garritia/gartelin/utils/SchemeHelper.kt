/*
 * Turns a deep-link string carried in an Intent extra into navigation to the album or
 * star-personal screen, and builds link strings that lead back into the app. handleScheme is the
 * entry point: it reads the albumId and pageType query parameters and picks a screen by comparing
 * pageType with the two page-type constants. Two private handlers route the id/action form and
 * http(s) paths, starting activities directly with extras named album_id, star_id and
 * search_keyword. generateSchemeUrl and generateShareUrl produce strings in the shapes these
 * parsers read, so renaming a parameter or path prefix means changing both sides.
 */
package com.garritia.gartelin.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.garritia.gartelin.ui.album.AlbumActivity
import com.garritia.gartelin.ui.album.StarPersonalActivity
import com.garritia.gartelin.ui.search.SearchStarActivity

object SchemeHelper {
    private const val TAG = "SchemeHelper"
    
    // 页面类型常量
    const val PAGE_TYPE_STAR_PERSON = "106"  // 星球个人
    /**
     * These values are compared as strings, and SchemeTestHelper writes the same literals
     * directly.
     */
    const val PAGE_TYPE_ALBUM = "105"         // 专辑
    
    /**
     * Does nothing when the intent is null or lacks a non-empty scheme_data string extra, so an
     * ordinary launch passes straight through. Every parse or launch exception is logged and
     * swallowed, so a bad link never reaches the caller.
     */
    fun handleScheme(intent: Intent?, context: Context) {
        val schemeData = intent?.getStringExtra("scheme_data")
        if (schemeData == null || schemeData.isEmpty()) {
            // 没有scheme数据，正常启动应用
            return
        }
        try {
            val uri = Uri.parse(schemeData)
            Log.d(TAG, "Processing scheme: $uri")
            // 处理新的scheme格式: gartelin://com.version.gartelin?albumId=xxx&pageType=xxx
            // 获取查询参数
            val albumId = uri.getQueryParameter("albumId")
            // getQueryParameter returns the decoded first occurrence, or null when the parameter
            // is absent. On an opaque URI it throws UnsupportedOperationException, which lands in
            // the catch below.
            val pageType = uri.getQueryParameter("pageType")
            Log.d(TAG, "Parsed params - albumId: $albumId, pageType: $pageType")
            // 根据pageType判断跳转类型
            when (pageType) {
                // An album link with a missing or empty albumId matches this branch but starts
                // nothing and logs nothing further.
                PAGE_TYPE_ALBUM -> {
                    // 专辑页面
                    if (albumId != null && albumId.isNotEmpty()) {
                        AlbumActivity.launch(context, albumId)
                    }
                }
                // The star page also takes its id from the albumId parameter, so albumId=67890
                // with this page type opens StarPersonalActivity with 67890.
                PAGE_TYPE_STAR_PERSON -> {
                    // 星球个人页面
                    if (albumId != null && albumId.isNotEmpty()) {
                        Log.d(TAG, "Navigating to StarPersonalActivity with starId: $albumId")
                        StarPersonalActivity.launch(context, albumId)
                    }
                }
                else -> {
                    // Also reached when pageType is absent, because a null value matches neither
                    // constant.
                    Log.d(TAG, "Unknown pageType: $pageType, no navigation")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing scheme: $schemeData", e)
        }
    }
    
    /**
     * 处理gartelin://格式的scheme
     * 格式: gartelin://com.version.gartelin?id=xxx&action=xxx
     * 例如: gartelin://com.version.gartelin?id=6&action=album
     */
    private fun handleGartelinScheme(uri: Uri, context: Context) {
        // Only the exact host com.version.gartelin is routed; any other host is logged and
        // ignored.
        val host = uri.host
        // Duplicate parameter names collapse into one map key, and each value is the first
        // occurrence the Uri returns.
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        
        Log.d(TAG, "Gartelin scheme host: $host, params: $queryParams")
        
        if (host == "com.version.gartelin") {
            val id = queryParams["id"]
            // A link without an action maps to default, which starts nothing.
            val action = queryParams["action"] ?: "default"
            
            when (action) {
                "album" -> {
                    if (id != null && id.isNotEmpty()) {
                        val intent = Intent(context, AlbumActivity::class.java).apply {
                            putExtra("album_id", id)
                        }
                        context.startActivity(intent)
                    }
                }
                "star" -> {
                    if (id != null && id.isNotEmpty()) {
                        val intent = Intent(context, StarPersonalActivity::class.java).apply {
                            putExtra("star_id", id)
                        }
                        context.startActivity(intent)
                    }
                }
                "search" -> {
                    // keyword 参数优先于 id
                    val currentId = queryParams["keyword"] ?: id
                    // Search opens even with no keyword or id, and then sets no search_keyword
                    // extra. keyword wins over id, so ?id=6&keyword=abc&action=search passes abc.
                    val intent = Intent(context, SearchStarActivity::class.java).apply {
                        if (currentId != null && currentId.isNotEmpty()) {
                            putExtra("search_keyword", currentId)
                        }
                    }
                    context.startActivity(intent)
                }
                "vip" -> {
                    // VIP相关功能，暂不处理
                }
                "default" -> {
                    // 默认不做跳转
                }
                else -> {
                    Log.d(TAG, "Unknown action: $action")
                }
            }
        } else {
            Log.d(TAG, "Invalid host: $host")
        }
    }
    
    /**
     * 处理http/https格式的scheme
     * 格式: https://example.com/album/4 或 https://example.com/star/123
     */
    private fun handleHttpScheme(uri: Uri, context: Context) {
        // A URI without a path returns at once, without logging.
        val path = uri.path ?: return
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        
        Log.d(TAG, "HTTP scheme path: $path, params: $queryParams")
        
        when {
            path.startsWith("/album/") -> {
                // 专辑页面: /album/{albumId}
                val albumId = path.substringAfter("/album/")
                // substringAfter keeps everything after the prefix, so /album/4/extra yields
                // 4/extra, while /album/ yields an empty id and opens nothing.
                if (albumId.isNotEmpty()) {
                    val intent = Intent(context, AlbumActivity::class.java).apply {
                        putExtra("album_id", albumId)
                    }
                    context.startActivity(intent)
                }
            }
            path.startsWith("/star/") -> {
                // 星球页面: /star/{starId}
                val starId = path.substringAfter("/star/")
                if (starId.isNotEmpty()) {
                    val intent = Intent(context, StarPersonalActivity::class.java).apply {
                        putExtra("star_id", starId)
                    }
                    context.startActivity(intent)
                }
            }
            // Matches any path beginning with /search, including longer segments. The keyword
            // comes only from the q parameter.
            path.startsWith("/search") -> {
                // 搜索页面: /search?q=关键词
                val keyword = queryParams["q"]
                val intent = Intent(context, SearchStarActivity::class.java).apply {
                    if (keyword != null && keyword.isNotEmpty()) {
                        putExtra("search_keyword", keyword)
                    }
                }
                context.startActivity(intent)
            }
            path.startsWith("/vip") -> {
                // VIP页面暂不处理
            }
            else -> {
                Log.d(TAG, "Unknown HTTP path: $path")
            }
        }
    }
    
    /**
     * 生成scheme URL
     * @param type 类型 (album, star, search, vip)
     * @param id 资源ID
     * @return 生成的scheme URL
     */
    fun generateSchemeUrl(type: String, id: String): String {
        // Album and star links use the albumId/pageType form that handleScheme reads; the others
        // keep the id/action form of handleGartelinScheme. The id is inserted unencoded, so it must
        // not contain '&', '#' or '?'.
        return when (type) {
            "album" -> "gartelin://com.version.gartelin?albumId=$id&pageType=$PAGE_TYPE_ALBUM"
            "star" -> "gartelin://com.version.gartelin?albumId=$id&pageType=$PAGE_TYPE_STAR_PERSON"
            "search" -> "gartelin://com.version.gartelin?id=$id&action=search"
            "vip" -> "gartelin://com.version.gartelin?action=vip"
            else -> "gartelin://com.version.gartelin"
        }
    }
    
    /**
     * 生成分享URL
     * @param type 类型 (album, star)
     * @param id 资源ID
     * @return 生成的分享URL
     */
    fun generateShareUrl(type: String, id: String): String {
        // These paths use the same /album/ and /star/ prefixes that handleHttpScheme splits on, so
        // a share link for album 4 parses back to id 4. Other types get the bare base URL.
        val baseUrl = "https://share.example"
        return when (type) {
            "album" -> "$baseUrl/album/$id"
            "star" -> "$baseUrl/star/$id"
            else -> baseUrl
        }
    }
}
