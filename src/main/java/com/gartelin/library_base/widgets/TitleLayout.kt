/*
 * Wraps layout_title in a FrameLayout, styled once from XML attributes, with a title that
 * setTitleText can replace later.
 */
package com.gartelin.library_base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.gartelin.library_base.R
import com.gartelin.library_base.databinding.LayoutTitleBinding

/**
 * A title bar (layout_title): a back button that goes back in the activity, and the title, both
 * set up from the TitleLayout attributes.
 */
class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view as a property initializer, which runs before init, so init can
     * already use the binding.
     */
    private val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout)
        // An unset titleText gives null, which shows an empty title.
        binding.tvTitleText.text = a.getString(R.styleable.TitleLayout_titleText)
        binding.tvTitleText.setTextColor(
            a.getColor(R.styleable.TitleLayout_titleTextColor, ContextCompat.getColor(context, R.color.black))
        )
        // The size is set only when given, so otherwise the size from layout_title stays;
        // getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if (a.hasValue(R.styleable.TitleLayout_titleTextSize)) {
            binding.tvTitleText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleLayout_titleTextSize, 0f)
            )
        }
        binding.clTitleBar.setBackgroundColor(
            a.getColor(R.styleable.TitleLayout_titleBackgroundColor, ContextCompat.getColor(context, R.color.white))
        )
        binding.ivBack.setImageResource(a.getResourceId(R.styleable.TitleLayout_backIconRes, R.drawable.look_back))
        // The back icon shows unless isShowBack is false.
        binding.ivBack.visibility =
            if (a.getBoolean(R.styleable.TitleLayout_isShowBack, true)) View.VISIBLE else View.GONE
        a.recycle()
        // Only a context that is itself an Activity is used; with any other context the click does
        // nothing.
        binding.ivBack.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setTitleText(titleText: String) {
        binding.tvTitleText.text = titleText
    }
}
