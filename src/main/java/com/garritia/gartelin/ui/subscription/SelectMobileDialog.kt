/*
 * Shows a bottom-anchored dialog for choosing a phone model: index 0 is the auto-detected device
 * described by DeviceUtils, and indices 1 and 2 are the two fixed model buttons. Each click writes
 * selectedModel, and updateSelectState repaints all three buttons from it. The re-detect button
 * runs a main-looper Handler loop that animates dots for about three seconds and then refreshes
 * the auto-detect label. Confirm reports the index and a name to the optional callback and then
 * dismisses, while onStop and onDetachedFromWindow clear any pending handler work.
 */
package com.garritia.gartelin.ui.subscription

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.DialogSelectMobileBinding
import com.garritia.gartelin.utils.DeviceUtils

/**
 * initialSelectedModel is not range-checked, so a value outside 0..2 leaves no button highlighted
 * until the user taps one.
 */
class SelectMobileDialog(
    context: Context,
    private val initialSelectedModel: Int = 0,
    private val onModelSelected: ((modelIndex: Int, modelName: String) -> Unit)? = null
) : Dialog(context, R.style.TransparentDialog) {
    private lateinit var binding: DialogSelectMobileBinding
    /**
     * Single source of truth for the choice, read by updateSelectState and by the confirm handler.
     */
    private var selectedModel: Int = initialSelectedModel

    // 重新检测相关
    private var reDetectHandler: Handler? = null
    private var reDetectRunnable: Runnable? = null
    private var isDetecting = false
    private var reDetectStartTime = 0L
    private var reDetectDotCount = 1

    private fun Context.dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 310dp at density 2.75
        // gives 852.5 + 0.5 = 853.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * A button gets the selected background and text color only when its index equals
     * selectedModel, so exactly one button is highlighted for values 0 to 2.
     */
    private fun updateSelectState() {
        // 自动检测
        binding.btnAutoDetect.setBackgroundResource(
            if (selectedModel == 0) R.drawable.look_select_moblie_type_bg else R.drawable.look_unselect_moblie_type_bg
        )
        binding.btnAutoDetect.setTextColor(
            if (selectedModel == 0) Color.parseColor("#FFFF80C7") else Color.parseColor("#FF494949")
        )

        binding.btnModel1.setBackgroundResource(
            if (selectedModel == 1) R.drawable.look_select_moblie_type_bg else R.drawable.look_unselect_moblie_type_bg
        )
        binding.btnModel1.setTextColor(
            if (selectedModel == 1) Color.parseColor("#FFFF80C7") else Color.parseColor("#FF494949")
        )

        binding.btnModel2.setBackgroundResource(
            if (selectedModel == 2) R.drawable.look_select_moblie_type_bg else R.drawable.look_unselect_moblie_type_bg
        )
        binding.btnModel2.setTextColor(
            if (selectedModel == 2) Color.parseColor("#FFFF80C7") else Color.parseColor("#FF494949")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 底部布局
        window?.apply {
            // Full width with a fixed 310dp height, pinned to the bottom by the gravity below.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, context.dp2px(310f))
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.PopupAnimation)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.5f // 背景变暗
            }
        }

        // 获取机型信息
        binding.btnAutoDetect.text = "自动检测机型：${DeviceUtils.getFullDeviceInfo()}"
        binding.btnAutoDetect.setOnClickListener {
            selectedModel = 0
            updateSelectState()
        }

        binding.btnModel1.setOnClickListener {
            selectedModel = 1
            updateSelectState()
        }

        binding.btnModel2.setOnClickListener {
            selectedModel = 2
            updateSelectState()
        }

        // 重新检测
        binding.btnReDetect.setOnClickListener {
            // Ignores taps while a run is active, so two loops never animate the same label.
            if (isDetecting) return@setOnClickListener

            isDetecting = true
            reDetectDotCount = 1
            reDetectStartTime = System.currentTimeMillis()
            binding.tvReDetect.text = "检测中."

            // The last check's pending label reset is dropped with its handler.
            reDetectHandler?.removeCallbacksAndMessages(null)
            reDetectHandler = Handler(Looper.getMainLooper())
            reDetectRunnable = object : Runnable {
                override fun run() {
                    val now = System.currentTimeMillis()
                    // The first tick comes 500ms after the click and later ticks follow every
                    // 350ms, so the first tick at or past 3000ms is the ninth, at about 3300ms.
                    if (now - reDetectStartTime >= 3000) {
                        // 3秒后处理业务
                        val modelInfo = DeviceUtils.getFullDeviceInfo()
                        Toast.makeText(context, "当前机型为：$modelInfo", Toast.LENGTH_LONG).show()
                        // 修改“自动检测机型”
                        binding.btnAutoDetect.text = "自动检测机型：${DeviceUtils.getFullDeviceInfo()}"
                        isDetecting = false
                        // isDetecting is already false here, so a new run may start during this
                        // 200ms wait before the label text returns.
                        reDetectHandler?.postDelayed({
                            binding.tvReDetect.text = "重新检测"
                        }, 200)
                    } else {
                        // 修改“检测中.”
                        reDetectDotCount = (reDetectDotCount % 3) + 1
                        binding.tvReDetect.text = "检测中." + ".".repeat(reDetectDotCount - 1)
                        reDetectHandler?.postDelayed(this, 350)
                    }
                }
            }

            reDetectHandler?.postDelayed(reDetectRunnable!!, 500)
        }

        // 取消
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 确认
        binding.btnConfirm.setOnClickListener {
            // For index 0 the device info is read again at confirm time, and for 1 and 2 the
            // trimmed button text is used.
            val modelName = when (selectedModel) {
                0 -> DeviceUtils.getFullDeviceInfo()
                1 -> binding.btnModel1.text.trim().toString()
                2 -> binding.btnModel2.text.trim().toString()
                else -> ""
            }
            onModelSelected?.invoke(selectedModel, modelName)
            // Dismisses even when no callback was supplied.
            dismiss()
        }

        updateSelectState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending tick or label reset, and clears the flag so a later run is not
        // blocked.
        reDetectHandler?.removeCallbacksAndMessages(null)
        isDetecting = false
    }

    override fun onStop() {
        super.onStop()
        reDetectHandler?.removeCallbacksAndMessages(null)
        isDetecting = false
    }
}
