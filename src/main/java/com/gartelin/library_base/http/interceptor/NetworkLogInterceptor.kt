/*
 * Intercepts OkHttp calls: it writes two debug lines and passes each request on unchanged through
 * chain.proceed. Private helpers build a framed log of a request or a response. logRequest and
 * logResponse write separator lines around the method, URL, status, duration and time stamps. They
 * pass headers to logHeaders, which masks listed credential headers, and bodies to logRequestBody
 * or logResponseBody. Body text is indented as JSON by formatJson, and logBodyContent splits it
 * into lines of at most 100 characters. logResponseBody reads the body once and returns a rebuilt
 * Response, so a caller must carry on with that returned object instead of the original.
 */
package com.gartelin.library_base.http.interceptor

import com.gartelin.library_base.utils.LogUtil
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 网络日志拦截器，可打印请求和响应信息

class NetworkLogInterceptor : Interceptor {

    companion object {
        private const val TAG = "NetworkLog"
        private const val SEPARATOR = "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"
        /**
         * The range is checked against the declared length, so a body whose length is unknown (-1)
         * is never read, whatever its real size.
         */
        private const val MAX_BODY_LENGTH = 4096L // 最大打印长度，防止过长内容影响性能

        /**
         * 测试日志功能
         */
        fun testLog() {
            // Writes a single line so a caller can check that LogUtil output reaches the log under
            // this tag.
            LogUtil.d(TAG, "🧪 网络日志拦截器测试 - 如果你看到这条消息，说明日志功能正常")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 当前为非Debug模式，只记录调用后直接放行请求
        LogUtil.d(TAG, "🔍 网络拦截器被调用 - Debug模式: false")
        LogUtil.d(TAG, "🚫 非Debug模式，跳过日志打印")
        // The request goes through untouched, and the response from the rest of the chain is
        // returned as it is.
        return chain.proceed(chain.request())
    }

    /**
     * 打印请求信息
     */
    private fun logRequest(request: Request) {
        // Any exception here is caught and written as an error, so a logging problem never fails
        // the network call.
        try {
            LogUtil.d(TAG, SEPARATOR)
            LogUtil.d(TAG, "🌐 网络请求开始")
            LogUtil.d(TAG, "📤 请求方法: ${request.method}")
            LogUtil.d(TAG, "🔗 请求URL: ${request.url}")
            // The time shown is taken when this method runs, not from the request.
            LogUtil.d(TAG, "⏰ 请求时间: ${formatTime(System.currentTimeMillis())}")

            // 打印请求头
            logHeaders("请求头", request.headers)

            // 打印请求体
            logRequestBody(request)

            LogUtil.d(TAG, SEPARATOR)
        } catch (e: Exception) {
            LogUtil.e(TAG, "打印请求信息失败: ${e.message}")
        }
    }

    /**
     * 打印响应信息
     */
    private fun logResponse(response: Response, duration: Long): Response {
        try {
            LogUtil.d(TAG, SEPARATOR)
            LogUtil.d(TAG, "🌐 网络响应结束")
            LogUtil.d(TAG, "📥 响应状态: ${response.code} ${response.message}")
            LogUtil.d(TAG, "🔗 响应URL: ${response.request.url}")
            LogUtil.d(TAG, "⏱️ 请求耗时: ${duration}ms")
            LogUtil.d(TAG, "⏰ 响应时间: ${formatTime(System.currentTimeMillis())}")

            // 打印响应头
            logHeaders("响应头", response.headers)

            // 打印响应体（需要克隆，因为response body只能读取一次）
            val clonedResponse = logResponseBody(response)

            LogUtil.d(TAG, SEPARATOR)
            // This is the rebuilt Response when the body was read, otherwise the same object that
            // was passed in.
            return clonedResponse
        } catch (e: Exception) {
            LogUtil.e(TAG, "打印响应信息失败: ${e.message}")
            return response
        }
    }

    /**
     * 打印请求体
     */
    private fun logRequestBody(request: Request) {
        val requestBody = request.body
        if (requestBody != null) {
            try {
                val buffer = Buffer()
                // Copies the whole body into an in-memory Buffer; unlike responses, no size limit
                // applies here.
                requestBody.writeTo(buffer)
                val contentType = requestBody.contentType()
                // The charset comes from the Content-Type parameter, falling back to UTF-8 when
                // there is no content type or no charset in it.
                val charset = contentType?.charset(StandardCharsets.UTF_8)
                    ?: StandardCharsets.UTF_8

                val bodyContent = buffer.readString(charset)
                LogUtil.d(TAG, "📦 请求体类型: $contentType")
                LogUtil.d(TAG, "📄 请求体内容:")
                logBodyContent(bodyContent)
            } catch (e: Exception) {
                LogUtil.e(TAG, "读取请求体失败: ${e.message}")
            }
        } else {
            LogUtil.d(TAG, "📦 请求体: 无")
        }
    }

    /**
     * 打印响应体并返回新的Response
     */
    private fun logResponseBody(response: Response): Response {
        val responseBody = response.body
        if (responseBody != null) {
            try {
                val contentType = responseBody.contentType()
                // contentLength() gives -1 when the length is unknown, for example a chunked
                // response.
                val contentLength = responseBody.contentLength()

                LogUtil.d(TAG, "📦 响应体类型: $contentType")
                LogUtil.d(TAG, "📏 响应体长度: ${contentLength} bytes")

                // 为了不影响性能，只在合理大小的情况下打印响应体
                if (contentLength in 1..MAX_BODY_LENGTH) {
                    // string() consumes and closes the source, which is why a new body has to be
                    // built below.
                    val bodyString = responseBody.string()
                    if (bodyString.isNotBlank()) {
                        LogUtil.d(TAG, "📄 响应体内容:")
                        // 直接显示原始内容，不进行JSON解析
                        LogUtil.d(TAG, "   $bodyString")

                        // 也尝试格式化显示（如果需要的话）
                        try {
                            val formattedJson = formatJson(bodyString)
                            // formatJson returns the input unchanged for non-JSON text, so this
                            // comparison decides whether an indented copy is worth printing.
                            if (formattedJson != bodyString) {
                                LogUtil.d(TAG, "📄 格式化后的JSON:")
                                logBodyContent(formattedJson)
                            }
                        } catch (e: Exception) {
                            // 不是JSON格式，已经显示了原始内容，无需再处理
                        }
                    } else {
                        LogUtil.d(TAG, "📄 响应体内容: [空内容]")
                    }

                    // 重新创建ResponseBody，因为原来的已经被读取
                    val newResponseBody = ResponseBody.create(contentType, bodyString)
                    return response.newBuilder().body(newResponseBody).build()

                } else if (contentLength > MAX_BODY_LENGTH) {
                    LogUtil.d(TAG, "📄 响应体内容: [内容过长，已省略]")
                } else if (contentLength == 0L) {
                    LogUtil.d(TAG, "📄 响应体内容: [空响应]")
                } else {
                    LogUtil.d(TAG, "📄 响应体内容: [未知长度]")
                }

            } catch (e: Exception) {
                LogUtil.e(TAG, "读取响应体失败: ${e.message}")
                e.printStackTrace()
            }
        } else {
            LogUtil.d(TAG, "📦 响应体: 无")
        }
        return response
    }

    /**
     * 打印头部信息
     */
    private fun logHeaders(title: String, headers: Headers) {
        // An empty header set prints nothing, not even the title line.
        if (headers.size > 0) {
            LogUtil.d(TAG, "📋 $title:")
            // Index-based access keeps repeated headers, such as several Cookie entries, each on
            // its own line.
            for (i in 0 until headers.size) {
                val name = headers.name(i)
                val value = headers.value(i)

                // 敏感信息处理
                val displayValue = if (isSensitiveHeader(name)) {
                    "***"
                } else {
                    value
                }

                LogUtil.d(TAG, "   $name: $displayValue")
            }
        }
    }

    /**
     * 格式化JSON
     */
    private fun formatJson(json: String): String {
        // Parsing is tried as an object first and then as an array: "[1,2]" fails JSONObject and
        // is indented as an array, while "abc" fails both and comes back unchanged.
        return try {
            // 尝试解析为JSONObject
            val jsonObject = JSONObject(json)
            jsonObject.toString(2) // 缩进2个空格
        } catch (e: Exception) {
            try {
                // 尝试解析为JSONArray
                val jsonArray = JSONArray(json)
                jsonArray.toString(2) // 缩进2个空格
            } catch (e2: Exception) {
                // 不是JSON格式，返回原始字符串
                json
            }
        }
    }

    /**
     * 打印body内容，处理换行和分段
     */
    private fun logBodyContent(content: String) {
        if (content.isBlank()) {
            LogUtil.d(TAG, "   [空内容]")
            return
        }

        val formattedContent = try {
            formatJson(content)
        } catch (e: Exception) {
            content
        }

        // 按行分割并打印，每行限制长度避免过长
        val lines = formattedContent.split("\n")
        // Lines over 100 characters are cut into chunks, so a line of 250 characters prints as
        // pieces 0–100, 100–200 and 200–250.
        lines.forEach { line ->
            if (line.length > 100) {
                // 对于过长的行，进行截断显示
                var startIndex = 0
                while (startIndex < line.length) {
                    val endIndex = minOf(startIndex + 100, line.length)
                    val segment = line.substring(startIndex, endIndex)
                    LogUtil.d(TAG, "   $segment")
                    startIndex = endIndex
                }
            } else {
                LogUtil.d(TAG, "   $line")
            }
        }
    }

    /**
     * 检查是否是敏感头部信息
     */
    private fun isSensitiveHeader(headerName: String): Boolean {
        // Names must match a list entry in full, ignoring case, so "COOKIE" is masked but
        // "Set-Cookie" is shown as it is.
        val sensitiveHeaders = listOf(
            "authorization",
            "cookie",
            "x-auth-token",
            "x-api-key",
            "x-access-token",
            "x-refresh-token"
        )
        return sensitiveHeaders.any {
            headerName.equals(it, ignoreCase = true)
        }
    }

    /**
     * 格式化时间
     */
    private fun formatTime(timestamp: Long): String {
        // A new formatter is created on each call, using the device's default locale and time
        // zone, with millisecond precision.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }
}
