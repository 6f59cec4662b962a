/*
 * Formats millisecond timestamps, describes relative times and durations in Chinese text, and
 * checks date strings against the current clock. Every formatter and parser builds a fresh
 * SimpleDateFormat in the default locale and time zone, so no formatter instance is shared between
 * calls. String inputs go through parseTimeToMillis, which accepts digit-only epoch values in
 * seconds or milliseconds and a fixed list of date patterns, and returns null when none fits. The
 * range, today and expiry checks treat null, empty or unparseable strings as false, and the two
 * range checks also return false on any exception.
 */
package com.garritia.gartelin.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间处理工具类
 */
object TimeUtils {

    private const val TAG = "TimeUtils"

    // ==================== 默认格式常量 ====================
    /** 默认时间格式：yyyy-M-d HH:mm */
    private const val DEFAULT_TIME_FORMAT = "yyyy-M-d HH:mm"
    /** 完整时间格式：yyyy-MM-dd HH:mm:ss */
    private const val FULL_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /** 日期格式：yyyy-M-d */
    private const val DATE_FORMAT = "yyyy-M-d"
    /** 时间格式：HH:mm */
    private const val TIME_FORMAT = "HH:mm"

    // ==================== 时间格式化方法 ====================
    /**
     * 格式化时间戳为字符串
     * @param timestamp 时间戳（毫秒）
     * @param pattern 格式化模式
     * @return 格式化后的时间字符串
     */
    fun formatTimestamp(timestamp: Long, pattern: String): String {
        return try {
            // An invalid pattern makes the constructor throw IllegalArgumentException, so the
            // fixed failure text is returned instead of a date.
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.format(Date(timestamp))
        } catch (e: Exception) {
            Log.e(TAG, "时间格式化失败: timestamp=$timestamp, pattern=$pattern")
            "时间格式化失败"
        }
    }

    /**
     * 格式化时间戳为字符串（使用默认格式）
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    fun formatTimestamp(timestamp: Long): String {
        return formatTimestamp(timestamp, DEFAULT_TIME_FORMAT)
    }

    /**
     * 格式化时间戳为日期字符串
     * @param timestamp 时间戳（毫秒）
     * @return 日期字符串，如：2023-12-1
     */
    fun formatDate(timestamp: Long): String {
        // Month and day are not zero-padded here, unlike the yyyy-MM-dd strings that the range and
        // today checks compare.
        return formatTimestamp(timestamp, DATE_FORMAT)
    }

    /**
     * 格式化时间戳为时间字符串
     * @param timestamp 时间戳（毫秒）
     * @return 时间字符串，如：14:30
     */
    fun formatTime(timestamp: Long): String {
        return formatTimestamp(timestamp, TIME_FORMAT)
    }

    /**
     * 格式化时间戳为完整时间字符串
     * @param timestamp 时间戳（毫秒）
     * @return 完整时间字符串，如：2023-12-01 14:30:25
     */
    fun formatFullTimestamp(timestamp: Long): String {
        return formatTimestamp(timestamp, FULL_TIME_FORMAT)
    }

    // ==================== 当前时间方法 ====================
    /**
     * 获取当前时间戳（毫秒）
     * @return 当前时间戳
     */
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 获取当前时间戳（秒）
     * @return 当前时间戳（秒）
     */
    fun getCurrentTimeSeconds(): Long {
        // Integer division truncates, so the milliseconds past a whole second are dropped.
        return System.currentTimeMillis() / 1000
    }

    /**
     * 获取当前时间字符串
     * @return 当前时间字符串
     */
    fun getCurrentTimeString(): String {
        return formatTimestamp(System.currentTimeMillis())
    }

    /**
     * 获取当前完整时间字符串
     * @return 当前完整时间字符串
     */
    fun getCurrentFullTimeString(): String {
        return formatFullTimestamp(System.currentTimeMillis())
    }

    // ==================== 时间比较方法 ====================
    /**
     * 检查时间是否为今天
     * @param timestamp 时间戳（毫秒）
     * @return 是否为今天
     */
    fun isToday(timestamp: Long): Boolean {
        val today = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.timeInMillis = timestamp

        // Fields are read in the default time zone. Comparing year together with day of year keeps
        // the same day number in different years apart.
        return today.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 检查时间字符串是否为今天
     * @param timeString 时间字符串
     * @return 是否为今天
     */
    fun isToday(timeString: String?): Boolean {
        if (timeString.isNullOrEmpty()) {
            return false
        }
        // Both sides are zero-padded yyyy-MM-dd strings. A string that fails to parse gives null,
        // which never equals the current date.
        return getCurrentDateString() == parseTimeToDateString(timeString)
    }

    /**
     * 检查时间是否为昨天
     * @param timestamp 时间戳（毫秒）
     * @return 是否为昨天
     */
    fun isYesterday(timestamp: Long): Boolean {
        val yesterday = Calendar.getInstance()
        // Calendar.add rolls back across month and year boundaries, so on the first day of a year
        // this holds the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1)

        val target = Calendar.getInstance()
        target.timeInMillis = timestamp

        return yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 获取友好的相对时间描述
     * @param timestamp 时间戳（毫秒）
     * @return 相对时间描述，如：刚刚、5分钟前、昨天等
     */
    fun getRelativeTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        // A timestamp in the future gives a negative diff and falls into the first branch.
        val diff = now - timestamp

        return when {
            diff < 60 * 1000 -> "刚刚"
            diff < 60 * 60 * 1000 -> "${diff / (60 * 1000)}分钟前"
            // Branches are checked in order, so a timestamp 90 minutes old (5,400,000 ms) shows
            // 1小时前. 昨天 appears only once the gap reaches 24 hours and the timestamp still lies on
            // the previous calendar day; anything older shows the unpadded date.
            diff < 24 * 60 * 60 * 1000 -> "${diff / (60 * 60 * 1000)}小时前"
            isYesterday(timestamp) -> "昨天"
            else -> formatDate(timestamp)
        }
    }

    // ==================== 时间计算方法 ====================
    /**
     * 获取两个时间点之间的时间差描述
     * @param startTime 开始时间戳（毫秒）
     * @param endTime 结束时间戳（毫秒）
     * @return 时间差描述，如：2小时30分钟
     */
    fun getTimeDifference(startTime: Long, endTime: Long): String {
        // Integer division drops leftover milliseconds. For a 9,000,000 ms span, duration is 9000,
        // minutes 150, hours 2 and days 0, giving 2小时30分钟. A negative span makes every unit
        // non-positive and falls to the seconds branch.
        val duration = (endTime - startTime) / 1000 // 转换为秒

        val minutes = duration / 60
        val hours = minutes / 60
        val days = hours / 24

        return when {
            days > 0 -> "${days}天${hours % 24}小时${minutes % 60}分钟"
            hours > 0 -> "${hours}小时${minutes % 60}分钟"
            minutes > 0 -> "${minutes}分钟${duration % 60}秒"
            else -> "${duration}秒"
        }
    }

    /**
     * 格式化页面时间信息
     * @param enterTime 进入时间戳
     * @param leaveTime 离开时间戳
     * @return 时间信息Map
     */
    fun formatPageTimeInfo(enterTime: Long, leaveTime: Long): Map<String, String> {
        // Every value is a display string; duration comes from getPageDuration, which never
        // reports days.
        return mapOf(
            "enter_time_formatted" to formatTimestamp(enterTime),
            "leave_time_formatted" to formatTimestamp(leaveTime),
            "duration" to getPageDuration(enterTime, leaveTime),
            "enter_time_full" to formatFullTimestamp(enterTime),
            "leave_time_full" to formatFullTimestamp(leaveTime)
        )
    }

    /**
     * 获取页面停留时长描述
     * @param enterTime 进入时间戳（毫秒）
     * @param leaveTime 离开时间戳（毫秒）
     * @return 停留时长描述
     */
    fun getPageDuration(enterTime: Long, leaveTime: Long): String {
        // Hours are not split into days. 3725 seconds gives 1小时2分钟, and the leftover seconds are
        // dropped once an hour is reached.
        val duration = (leaveTime - enterTime) / 1000 // 转换为秒

        return when {
            duration >= 3600 -> {
                "${duration / 3600}小时${(duration % 3600) / 60}分钟"
            }
            duration >= 60 -> {
                "${duration / 60}分钟${duration % 60}秒"
            }
            else -> {
                "${duration}秒"
            }
        }
    }

    // ==================== 日志打印方法 ====================
    /**
     * 打印调试时间信息
     * @param enterTime 进入时间戳
     * @param leaveTime 离开时间戳
     * @param pageId 页面ID
     */
    fun logPageTimeInfo(enterTime: Long, leaveTime: Long, pageId: String) {
        // Logs the short enter and leave strings and the duration from the map.
        val timeInfo = formatPageTimeInfo(enterTime, leaveTime)

        Log.d(TAG, "页面时间信息 - 页面ID: $pageId")
        Log.d(TAG, "进入时间: ${timeInfo["enter_time_formatted"]}")
        Log.d(TAG, "离开时间: ${timeInfo["leave_time_formatted"]}")
        Log.d(TAG, "停留时长: ${timeInfo["duration"]}")
    }

    /**
     * Returns true only when both strings parse and now lies between them, with both ends
     * included. A start later than the end can never match.
     */
    fun isCurrentTimeInRange(startTime: String?, endTime: String?): Boolean {
        try {
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                return false
            }
            
            val currentTime = getCurrentTimeMillis()
            val startTimeMillis = parseTimeToMillis(startTime)
            val endTimeMillis = parseTimeToMillis(endTime)
            
            if (startTimeMillis == null || endTimeMillis == null) {
                Log.e(TAG, "时间解析失败：startTime=$startTime, endTime=$endTime")
                return false
            }
            
            val isInRange = currentTime >= startTimeMillis && currentTime <= endTimeMillis
            Log.d(TAG, "时间范围检查：当前时间=${formatMillis(currentTime)}, " +
                    "开始时间=${formatMillis(startTimeMillis)}, " +
                    "结束时间=${formatMillis(endTimeMillis)}, " +
                    "是否在范围内=$isInRange")
            
            return isInRange
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 获取当前日期字符串（yyyy-MM-dd 格式）
     */
    private fun getCurrentDateString(): String {
        // Zero-padded, fixed-width output makes string order match date order, which
        // isCurrentDateInRange and isToday rely on.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }
    
    /**
     * 将时间字符串解析为日期字符串（yyyy-MM-dd 格式）
     */
    private fun parseTimeToDateString(timeString: String): String? {
        return try {
            val millis = parseTimeToMillis(timeString)
            if (millis != null) {
                formatMillisToDate(millis)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "日期解析异常：$timeString", e)
            null
        }
    }
    
    /**
     * 将毫秒时间戳格式化为日期字符串（yyyy-MM-dd 格式）
     */
    private fun formatMillisToDate(millis: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(millis))
    }

    /**
     * Compares calendar days only, so the whole end day counts as in range even when endTime
     * carries an earlier hour. Both bounds are inclusive.
     */
    fun isCurrentDateInRange(startTime: String?, endTime: String?): Boolean {
        try {
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                return false
            }
            
            // 获取当前日期（只比较年月日）
            val currentDate = getCurrentDateString() // yyyy-MM-dd 格式
            
            // 解析开始和结束时间，只取日期部分
            val startDate = parseTimeToDateString(startTime) // 从完整时间字符串中提取日期部分
            val endDate = parseTimeToDateString(endTime) // 从完整时间字符串中提取日期部分
            
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                Log.e(TAG, "日期解析失败：startTime=$startTime, endTime=$endTime")
                return false
            }
            
            // 使用日期字符串比较，避免精度问题
            val isInRange = currentDate >= startDate && currentDate <= endDate
            Log.d(TAG, "日期范围检查：当前日期=$currentDate, 开始日期=$startDate, 结束日期=$endDate, 是否在范围内=$isInRange")

            return isInRange
        } catch (e: Exception) {
            return false
        }
    }
    
    /**
     * 将毫秒时间戳格式化为完整时间字符串（yyyy-MM-dd HH:mm:ss 格式）
     */
    private fun formatMillis(millis: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(millis))
    }
    
    /**
     * 将时间字符串解析为毫秒时间戳
     * @param timeString 时间字符串，支持多种格式
     * @return 毫秒时间戳，解析失败返回null
     */
    private fun parseTimeToMillis(timeString: String): Long? {
        return try {
            // 尝试解析数字格式（时间戳）
            if (timeString.matches(Regex("^\\d+$"))) {
                // A digit run too long for a Long throws NumberFormatException, which the outer
                // catch turns into null. Values below 10,000,000,000 are taken as seconds, so
                // 86400 becomes 86,400,000 ms, while a 13-digit value is kept as milliseconds.
                val timestamp = timeString.toLong()
                // 如果是秒级时间戳，转换为毫秒
                return if (timestamp < 10000000000L) timestamp * 1000 else timestamp
            }
            
            // 尝试解析常见的日期时间格式（带时间的格式在前，避免只解析到日期部分）
            val formats = listOf(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd",
                "yyyy/MM/dd HH:mm:ss",
                "yyyy/MM/dd",
                "yyyy年MM月dd日 HH:mm:ss",
                "yyyy年MM月dd日"
            )
            
            for (format in formats) {
                try {
                    val sdf = SimpleDateFormat(format, Locale.getDefault())
                    // parse accepts a matching prefix and ignores trailing text, so the first
                    // pattern that fits wins. A pattern that does not fit throws ParseException
                    // and the loop moves on. The formatter is lenient by default, so out-of-range
                    // fields such as month 13 roll over instead of failing.
                    return sdf.parse(timeString)?.time
                } catch (e: Exception) {
                    // 继续尝试下一个格式
                }
            }
            
            Log.w(TAG, "无法解析时间字符串：$timeString")
            null
        } catch (e: Exception) {
            Log.e(TAG, "时间解析异常：$timeString", e)
            null
        }
    }

    /**
     * 检查时间是否已过期
     * @param endTime 结束时间字符串
     * @return true-已过期，false-未过期
     */
    fun isExpired(endTime: String?): Boolean {
        // A missing or unparseable end time counts as not expired, and an end exactly equal to now
        // is still not expired.
        if (endTime.isNullOrEmpty()) {
            return false
        }
        
        val currentTime = getCurrentTimeMillis()
        val endTimeMillis = parseTimeToMillis(endTime)
        
        return if (endTimeMillis != null) {
            currentTime > endTimeMillis
        } else {
            false
        }
    }
}
