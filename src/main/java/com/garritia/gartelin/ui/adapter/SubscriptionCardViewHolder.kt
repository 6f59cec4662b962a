/*
 * Holds one subscription card row and fills it from an Album: a fixed background, a description
 * built from the album name, date labels and a click that opens SubscriptionActivity with the
 * album id. The card's corner radius is set once, at construction, from a dp value. The date
 * labels come from companion helpers. parseStartTime accepts a yyyy-MM-dd date or a 10 to 13 digit
 * timestamp and falls back to parseCurrentTime on empty, unmatched or failing input. Both helpers
 * emit the same three strings: MM/dd, an uppercased English short weekday and a Chinese weekday
 * label. create inflates the binding, unattached, for use by an adapter.
 */
package com.garritia.gartelin.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartelin.library_base.utils.ScreenUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.databinding.ItemSubscriptionCardBinding
import com.garritia.gartelin.ui.subscription.SubscriptionActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SubscriptionCardViewHolder(
    private val binding: ItemSubscriptionCardBinding, private val cornerRadius: Float = 16f
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The radius is converted with ScreenUtil.dp2px once per holder, so rebinding a recycled
        // holder leaves it unchanged.
        binding.root.radius = ScreenUtil.dp2px(binding.root.context, cornerRadius).toFloat()
    }

    /**
     * Each call rewrites every field and replaces the click listener, so a recycled holder keeps
     * nothing from the previous album.
     */
    fun bind(item: Album, onSubscribeClick: ((Album) -> Unit)? = null) {
        // 设置背景图
        binding.ivBackground.setBackgroundResource(R.drawable.look_subscribe_cover_logo)

        // 设置订阅描述文本
        binding.tvSubscriptionDesc.text =
            "订阅${item.name ?: "精彩合辑"}，每日壁纸上新"


        // 解析并设置日期
        val timeInfo = parseStartTime(""+System.currentTimeMillis())
        binding.tvDate.text = timeInfo.date
        binding.tvWeekShort.text = timeInfo.weekShort
        binding.tvWeekChinese.text = timeInfo.weekChinese

        // 设置根视图点击监听器
        binding.root.setOnClickListener {
            // The album id is converted to a string before it is handed to the activity launcher.
            SubscriptionActivity.launch(binding.tvSubscriptionDesc.context,item.id.toString())
        }
    }

    /**
     * 时间信息数据类
     */
    data class TimeInfo(
        val date: String,
        val weekShort: String,
        val weekChinese: String
    )

    companion object {
        /**
         * 解析开始时间，支持多种格式
         */
        private fun parseStartTime(startTime: String?): TimeInfo {
            return try {
                if (startTime.isNullOrEmpty()) {
                    return parseCurrentTime()
                }

                // Uses the default time zone, so the day shown for a timestamp depends on the
                // device's zone.
                val calendar = Calendar.getInstance()

                // 尝试解析常见的日期格式
                when {
                    // 格式1: "2024-01-15"
                    startTime.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // A null parse result falls back to now, while a ParseException goes to
                        // the catch below.
                        calendar.time = dateFormat.parse(startTime) ?: Date()
                    }
                    // 格式2: 秒或毫秒时间戳，如 "1642204200000"
                    startTime.matches(Regex("\\d{10,13}")) -> {
                        // Strings of 11 or 12 digits are taken as milliseconds unchanged.
                        calendar.timeInMillis = startTime.toLong().let {
                            // Ten digits are read as seconds; e.g. "1700000000" becomes
                            // 1700000000000 ms.
                            if (startTime.length == 10) it * 1000 else it
                        }
                    }
                    else -> return parseCurrentTime()
                }

                // The weekday uses English, so the short label stays e.g. "MON" whatever the
                // device language.
                val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
                val weekShortFormat = SimpleDateFormat("EEE", Locale.ENGLISH)

                TimeInfo(
                    date = dateFormat.format(calendar.time),
                    weekShort = weekShortFormat.format(calendar.time).uppercase(),
                    weekChinese = getWeekChinese(calendar.get(Calendar.DAY_OF_WEEK))
                )
            } catch (e: Exception) {
                // Any failure while parsing or formatting yields today's labels rather than an
                // error.
                parseCurrentTime()
            }
        }

        /**
         * 解析当前时间
         */
        private fun parseCurrentTime(): TimeInfo {
            // Produces the same three formats as parseStartTime, so both paths fill the card
            // identically.
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
            val weekShortFormat = SimpleDateFormat("EEE", Locale.ENGLISH)

            return TimeInfo(
                date = dateFormat.format(calendar.time),
                weekShort = weekShortFormat.format(calendar.time).uppercase(),
                weekChinese = getWeekChinese(calendar.get(Calendar.DAY_OF_WEEK))
            )
        }

        /**
         * 获取中文星期显示
         */
        private fun getWeekChinese(dayOfWeek: Int): String {
            // Calendar weekdays run from SUNDAY (1) to SATURDAY (7); any other value is labelled
            // Monday.
            return when (dayOfWeek) {
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> "周一"
            }
        }

        fun create(
            parent: ViewGroup, cornerRadius: Float = 20f
        ): SubscriptionCardViewHolder {
            // Passing false for attachToParent leaves adding the view to the RecyclerView.
            val binding = ItemSubscriptionCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SubscriptionCardViewHolder(binding, cornerRadius)
        }
    }
}
