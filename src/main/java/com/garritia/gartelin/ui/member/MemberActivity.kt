/*
 * Shows a membership purchase screen with three plans, the user's avatar, name and membership end
 * date, and per-day prices worked out from plan prices the view model loads. Tapping a plan row
 * stores its plan code and day count. The buy button, gated by the agreement checkbox, sends the
 * plan code to the view model, whose pay state supplies the price id to watch. A successful
 * payment event from EventCenter with that price id triggers addMemberDay, which adds the plan's
 * days and switches the page to its member look.
 */
package com.garritia.gartelin.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.gartelin.base.BaseActivity
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.databinding.ActivityMemberBinding
import com.garritia.gartelin.notify.EventCenter
import com.garritia.gartelin.ui.web.WebActivity
import com.garritia.gartelin.utils.StringUtils

class MemberActivity :
    BaseActivity<MemberViewModel, ActivityMemberBinding>(R.layout.activity_member) {

    /**
     * Price id of the order the view model last reported. It stays empty until then, and payment
     * events whose priceId differs are dropped.
     */
    var currentPriceId: String = ""

    /**
     * Holds "year", "quarter" or "month". It starts as "year" to match the default highlight and
     * the initial memberType and addDay.
     */
    private var selectedMemberType: String = "year"

    companion object {
        fun launch(context: Context, id: String) {
            val intent = Intent(context, MemberActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Plan code passed to buyMember. Its initial value equals the one the year branch of
     * selectMemberType sets.
     */
    private var memberType = "585598"
    /**
     * Days passed to addVip after a successful payment. selectMemberType keeps it in step with
     * memberType.
     */
    var addDay = "365"

    /**
     * Because the activity draws under the status bar, initView adds the status bar height as top
     * margins.
     */
    override fun setFullScreen(): Boolean = true

    /**
     * Maps the selected key to its display label. Any unknown key falls back to the yearly label.
     */
    private fun getSelectedMemberType(): String {
        return when (selectedMemberType) {
            "year" -> "年度会员"
            "quarter" -> "季度会员"
            "month" -> "月度会员"
            else -> "年度会员"
        }
    }

    /**
     * Stores the key. For a known key it then sets the day count and plan code together and
     * highlights only that row. An unknown key changes only selectedMemberType and leaves the
     * previous plan code and highlight.
     */
    private fun selectMemberType(type: String) {
        selectedMemberType = type
        when (type) {
            "year" -> {
                addDay = "365"
                memberType = "585598"
                mBinding.memberYearBg.setBackgroundResource(R.drawable.look_member_selected_bg)
                mBinding.memberQuarterBg.setBackgroundResource(R.drawable.look_member_select_bg)
                mBinding.memberMonthBg.setBackgroundResource(R.drawable.look_member_select_bg)
            }

            "quarter" -> {
                addDay = "90"
                memberType = "585597"
                mBinding.memberYearBg.setBackgroundResource(R.drawable.look_member_select_bg)
                mBinding.memberQuarterBg.setBackgroundResource(R.drawable.look_member_selected_bg)
                mBinding.memberMonthBg.setBackgroundResource(R.drawable.look_member_select_bg)
            }

            "month" -> {
                addDay = "30"
                memberType = "585596"
                mBinding.memberYearBg.setBackgroundResource(R.drawable.look_member_select_bg)
                mBinding.memberQuarterBg.setBackgroundResource(R.drawable.look_member_select_bg)
                mBinding.memberMonthBg.setBackgroundResource(R.drawable.look_member_selected_bg)
            }
        }


    }
    /**
     * Paints the yearly row as selected without touching the fields, which already hold the yearly
     * values from their initializers.
     */
    private fun setupDefaultSelection() {
        mBinding.memberYearBg.setBackgroundResource(R.drawable.look_member_selected_bg)
        mBinding.memberQuarterBg.setBackgroundResource(R.drawable.look_member_select_bg)
        mBinding.memberMonthBg.setBackgroundResource(R.drawable.look_member_select_bg)
    }


    /**
     * The lambda runs only when addVip invokes it. It then hides the purchase layout, rereads
     * UserManager for the end-date text and switches to the member background.
     */
    fun addMemberDay() {
        mViewModel.addVip(addDay, this) {

            mBinding.openMemberLayout.visibility = View.GONE
            mBinding.memberLastTime.text = if (!UserManager.isVip()) {
                "未开通会员"
            } else {
                "Look!会员至" + UserManager.getUser()?.vipday
            }

            mBinding.memberBg.setBackgroundResource(R.drawable.look_member_page_success_bg)

            ToastUtil.showShort(this, "成功开通会员!")
        }
    }

    override fun createObserve() {
        super.createObserve()
        // The divisors below pair v6, v5 and v2 with the year, quarter and month rows.
        mViewModel.memberInfo.observe(this) { detail ->
            mBinding.albumMoneyNumble.text =
                StringUtils.formattedPrice("${detail.v6}")
            mBinding.albumMoneyNumble2.text =
                StringUtils.formattedPrice("${detail.v5}")
            mBinding.albumMoneyNumble3.text =
                StringUtils.formattedPrice("${detail.v2}")

            // Divides the price by 100 and then by the plan's days. For example, v6 = 36500 gives
            // 36500 / 36500 = 1.00, which %.2f prints as 1.00.
            val dayLook = detail.v6.toDouble() / (100.0 * 365.0)
            val dayLook2 = detail.v5.toDouble() / (100.0 * 90.0)
            val dayLook3 = detail.v2.toDouble() / (100.0 * 30.0)

            mBinding.memberDes.text = String.format("低至%.2f/天", dayLook)
            mBinding.memberDes2.text = String.format("低至%.2f/天", dayLook2)
            mBinding.memberDes3.text = String.format("低至%.2f/天", dayLook3)
        }
        mViewModel.payState.observe(this) {
            // Records which order is pending, so the payment event below can be matched to it. A
            // null priceId becomes empty.
            currentPriceId = it.priceId.orEmpty()
        }
        EventCenter.payState.observe(this) {
            // Events for other orders are ignored. Only state "0" grants days, so any other state
            // leaves the page unchanged.
            if (!it.priceId.equals(currentPriceId)) {
                return@observe
            }
            if (it.state == "0") {
                addMemberDay()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loads prices asynchronously. The results arrive through memberInfo, observed in
        // createObserve.
        mViewModel.getMemberInfo()
        // The page starts in the non-member look with the purchase layout shown, or in the member
        // look with it hidden.
        if (!UserManager.isVip()) {
            mBinding.memberBg.setBackgroundResource(R.drawable.look_member_page_bg)
            mBinding.openMemberLayout.visibility = View.VISIBLE
        } else {
            mBinding.memberBg.setBackgroundResource(R.drawable.look_member_page_success_bg)
            mBinding.openMemberLayout.visibility = View.GONE
        }
        // Both the top bar and the header background are pushed down by the status bar height.
        // Reassigning layoutParams applies the new margin.
        val statusH = ScreenUtil.getStatusBarHeight(this)

        (mBinding.topBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = statusH
            mBinding.topBar.layoutParams = this
        }
        (mBinding.memberBg.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = statusH
            mBinding.memberBg.layoutParams = this
        }
        mBinding.run {

            Glide.with(this@MemberActivity)
                .load(UserManager.getUser()?.userUrl)
                .placeholder(R.drawable.look_round_default_logo)
                .error(R.drawable.look_round_default_logo)
                .centerCrop()
                .into(mBinding.ivAvatar)
            mBinding.name.text = UserManager.getUser()?.userName

            ivBack.setOnClickListener { finish() }
            memberLastTime.text = if (!UserManager.isVip()) {
                "未开通会员"
            } else {
                "Look!会员至" + UserManager.getUser()?.vipday
            }

            setupDefaultSelection()

            memberYearLayout.setOnClickListener {
                selectMemberType("year")
            }

            memberQuarterLayout.setOnClickListener {
                selectMemberType("quarter")
            }

            memberMonthLayout.setOnClickListener {
                selectMemberType("month")
            }

            // Taps on the container also toggle the checkbox, not only taps on the box itself.
            flCheckboxContainer.setOnClickListener {
                cbAgreement.isChecked = !cbAgreement.isChecked
            }

            val agreementText = "同意《会员服务协议》"
            val spannableString = SpannableString(agreementText)

            // The link position is looked up in the text currently shown by the view
            val agreementStart = tvAgreement.text.indexOf("《会员服务协议》")
            // The span receives clicks only because LinkMovementMethod is set below. It is drawn
            // white without an underline.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.white)
                    ds.isUnderlineText = false
                }
            }, agreementStart, agreementStart + "《会员服务协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvAgreement.text = spannableString
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // If the agreement is checked, shows the label of the current plan. Otherwise it asks
            // the user to accept the agreement.
            tvAgreement.setOnClickListener {
                if (!cbAgreement.isChecked) {
                    ToastUtil.showShort(this@MemberActivity, "请同意会员服务协议")
                    return@setOnClickListener
                }
                val msg = "当前选中：" + getSelectedMemberType()
                ToastUtil.showShort(this@MemberActivity, msg)
            }

            // Purchase is refused until the agreement box is checked. After that, the current plan
            // code goes to the view model, whose pay state then supplies the price id to match.
            buyBtn.setOnClickListener {
                if (!cbAgreement.isChecked) {
                    ToastUtil.showShort(this@MemberActivity, "请同意会员服务协议")
                    return@setOnClickListener
                }
                viewModel?.buyMember(memberType, this@MemberActivity)
            }
        }
    }

    /**
     * Opens the membership agreement page in WebActivity with its title and a fixed page address.
     */
    fun openPolicy() {
        WebActivity.launch(
            this,
            "会员服务协议",
            "https://static.example/photo-frame/membership_service/index.html"
        )
    }
}
