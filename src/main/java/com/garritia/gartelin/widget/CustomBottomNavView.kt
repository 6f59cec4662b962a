/*
 * A three-item bottom bar that inflates its own layout and maps clicks on the home, member and
 * mine rows to indexes 0, 1 and 2. Each selection goes through setSelectedPosition, which restyles
 * the items and then tells the listener. Restyling always puts all three items in their unselected
 * look first, then highlights only the chosen one. Index 0 is selected during construction, before
 * any listener can be attached, so the listener first hears of a later click or call.
 */
package com.garritia.gartelin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garritia.gartelin.R

class CustomBottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var llHome: LinearLayout
    private lateinit var llMember: LinearLayout
    private lateinit var llMine: LinearLayout

    private lateinit var ivHome: ImageView
    private lateinit var ivMember: ImageView
    private lateinit var ivMine: ImageView

    private lateinit var tvHome: TextView
    private lateinit var tvMember: TextView
    private lateinit var tvMine: TextView

    /**
     * Starts at -1 so that no item counts as chosen before the first selection.
     */
    private var currentPosition = -1
    /**
     * Receives the chosen index. While it is null, selecting only changes the look.
     */
    private var onItemSelectedListener: ((Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_bottom_nav, this, true)
        llHome = findViewById(R.id.ll_home)
        llMember = findViewById(R.id.ll_member)
        llMine = findViewById(R.id.ll_mine)
        ivHome = findViewById(R.id.iv_home)
        ivMember = findViewById(R.id.iv_member)
        ivMine = findViewById(R.id.iv_mine)
        tvHome = findViewById(R.id.tv_home)
        tvMember = findViewById(R.id.tv_member)
        tvMine = findViewById(R.id.tv_mine)

        // This must come after the lookups, because updateUIState uses the lateinit views. No
        // listener exists yet, so home is marked selected without any callback.
        setSelectedPosition(0)

        llHome.setOnClickListener { setSelectedPosition(0) }
        llMember.setOnClickListener { setSelectedPosition(1) }
        llMine.setOnClickListener { setSelectedPosition(2) }
    }

    private fun resetAllItems() {
        ivHome.setImageResource(R.drawable.look_home_unselect_icon)
        ivMember.setImageResource(R.drawable.look_member_unselect_icon)
        ivMine.setImageResource(R.drawable.look_mine_unselect_icon)
        tvHome.setTextColor(ContextCompat.getColor(context, R.color.home_tab_color))
        tvMember.setTextColor(ContextCompat.getColor(context, R.color.home_tab_color))
        tvMine.setTextColor(ContextCompat.getColor(context, R.color.home_tab_color))
    }

    /**
     * An index other than 0, 1 or 2 matches no branch, so after the reset all three items stay
     * unselected.
     */
    private fun updateUIState(position: Int) {
        resetAllItems()
        when (position) {
            0 -> {
                ivHome.setImageResource(R.drawable.look_home_icon)
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            1 -> {
                ivMember.setImageResource(R.drawable.look_member_icon)
                tvMember.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            2 -> {
                ivMine.setImageResource(R.drawable.look_mine_icon)
                tvMine.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.onItemSelectedListener = listener
    }

    /**
     * The look is redrawn before the listener runs. Clicking the item that is already selected
     * repeats both the redraw and the listener call.
     */
    fun setSelectedPosition(position: Int) {
        updateUIState(position)
        onItemSelectedListener?.invoke(position)
        currentPosition = position
    }
}
