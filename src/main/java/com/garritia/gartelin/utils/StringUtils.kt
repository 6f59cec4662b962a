/*
 * Turns an amount string counted in hundredths into a display string in whole units.
 */
package com.garritia.gartelin.utils

object StringUtils {
    /**
     * 格式化价格：整数保留一位小数，否则去掉末尾多余的0
     */
    private fun formatPrice(price: Float): String {
        // Whole values keep one decimal and others drop trailing zeros: "300" gives 3.0, "250"
        // gives 2.5, and null or "abc" gives 0.0.
        return if (price == price.toInt().toFloat()) {
            String.format("%.1f", price)
        } else{
            price.toString().trimEnd('0').trimEnd('.')
        }
    }

    /**
     * 把以分为单位的金额转换为元并格式化，无法解析时按0处理
     */
    fun formattedPrice(amont:String?):String?{
        val amount = amont?.toFloatOrNull()
        val price = if (amont == null || amount == null) 0f else amount/100
        return formatPrice(price)
    }
}
