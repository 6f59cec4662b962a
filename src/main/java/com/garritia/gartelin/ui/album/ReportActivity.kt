/*
 * Shows a report form with five reason checkboxes and a free-text field, and sends both through
 * PvEventManager.reportClick before closing. The confirm button becomes clickable, with its active
 * background, only when the text is non-empty and at least one box is checked. updateButtonState
 * recomputes this after every text edit and every checkbox change, including changes made by
 * tapping a whole row. initViews must run before setupListeners, because ivBack is only assigned
 * at the end of initViews.
 */
package com.garritia.gartelin.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import com.gartelin.library_base.BaseApplication
import com.gartelin.library_base.utils.ScreenUtil
import com.gartelin.library_base.utils.StatusBarUtil
import com.gartelin.library_base.utils.ToastUtil
import com.garritia.gartelin.R
import com.garritia.gartelin.manager.pv.PvEventManager

/**
 * 举报页面
 * 功能：用户输入举报原因
 */
class ReportActivity : AppCompatActivity() {

    private lateinit var ivBack: ImageView
    lateinit var etBio: EditText
    private lateinit var checkbox1: AppCompatCheckBox
    private lateinit var checkbox2: AppCompatCheckBox
    private lateinit var checkbox3: AppCompatCheckBox
    private lateinit var checkbox4: AppCompatCheckBox
    private lateinit var checkbox5: AppCompatCheckBox
    private lateinit var checkbox1Layout: View
    private lateinit var checkbox2Layout: View
    private lateinit var checkbox3Layout: View
    private lateinit var checkbox4Layout: View
    private lateinit var checkbox5Layout: View
lateinit var confirmButton:View

private  lateinit var toolbar : View

    companion object {
        /**
         * Starts the report screen and stores the album id under the "albumId" extra.
         */
        fun launch(context: Context, albumId: String) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("albumId", albumId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        StatusBarUtil.setImmersionStatus(this)

        // 设置状态栏为浅色模式（图标显示为深色）
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Calling setupListeners first would throw UninitializedPropertyAccessException, since it
        // reads ivBack.
        initViews()
        setupListeners()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar);
       confirmButton =findViewById<View>(R.id.btnConfirm)
        checkbox1 = findViewById<AppCompatCheckBox>(R.id.checkbox1)
        checkbox2 = findViewById<AppCompatCheckBox>(R.id.checkbox2)
        checkbox3 = findViewById<AppCompatCheckBox>(R.id.checkbox3)
        checkbox4 = findViewById<AppCompatCheckBox>(R.id.checkbox4)
        checkbox5 = findViewById<AppCompatCheckBox>(R.id.checkbox5)

        checkbox1Layout = findViewById<View>(R.id.checkbox1_layout)
        checkbox2Layout = findViewById<View>(R.id.checkbox2_layout)
        checkbox3Layout = findViewById<View>(R.id.checkbox3_layout)
        checkbox4Layout = findViewById<View>(R.id.checkbox4_layout)
        checkbox5Layout = findViewById<View>(R.id.checkbox5_layout)

        // 为每个整行添加点击事件
        setupLayoutClickListeners()

        confirmButton.isClickable=false
            // View.setOnClickListener makes the view clickable again, which undoes the previous
            // line; the updateButtonState call further down restores the real state.
            confirmButton.setOnClickListener {
                // The toast appears before the report is sent, so it shows even if reporting
                // throws.
                ToastUtil.showShort(BaseApplication.getContext(), "提交成功，感谢您的反馈.")
                // Digits of the checked boxes are appended in box order, e.g. boxes 2 and 5
                // checked gives "25".
                var reasons=""
                if(checkbox1.isChecked)reasons+="1"
                if(checkbox2.isChecked)reasons+="2"
                if(checkbox3.isChecked)reasons+="3"
                if(checkbox4.isChecked)reasons+="4"
                if(checkbox5.isChecked)reasons+="5"
                // Any exception from reporting is swallowed so that finish() still runs.
                try {
                    PvEventManager.reportClick("" + etBio.text.toString().trim(), "" + reasons)
                }catch (e:Exception){


                }

                finish()
            }

        // The click lambda above reads etBio only when tapped, so assigning it here is early
        // enough; updateButtonState below needs it already set.
        etBio=this.findViewById(R.id.etBio)

        updateButtonState()

        etBio.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()

            }


        })
        // One listener is shared by all five boxes, since each change needs the same full
        // re-check.
        val listener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> updateButtonState() }
        checkbox1.setOnCheckedChangeListener(listener)
        checkbox2.setOnCheckedChangeListener(listener)
        checkbox3.setOnCheckedChangeListener(listener)
        checkbox4.setOnCheckedChangeListener(listener)
        checkbox5.setOnCheckedChangeListener(listener)


        // 获取状态栏高度并设置到 toolbar
        val statusH=ScreenUtil.getStatusBarHeight(this)
       // The toolbar keeps its dimen height and is pushed down by the status-bar height through
       // topMargin. This keeps it clear of the transparent status bar; e.g. a 72 px status bar
       // gives a 72 px top margin.
       var defaultHeight= this@ReportActivity.resources.getDimensionPixelSize(R.dimen.toolbar_height);
          toolbar.getLayoutParams().height=defaultHeight
            val params = toolbar.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.topMargin = statusH

            // Reassigning the params makes the margin change request a new layout.
            toolbar.setLayoutParams(params)

        ivBack = findViewById(R.id.ivBack)

    }

    /**
     * Setting isChecked in code fires the shared OnCheckedChangeListener, so row taps also refresh
     * the button state.
     */
    private fun setupLayoutClickListeners() {
        // 为每个 checkbox 的整行区域添加点击事件
        checkbox1Layout.setOnClickListener {
            checkbox1.isChecked = !checkbox1.isChecked
        }

        checkbox2Layout.setOnClickListener {
            checkbox2.isChecked = !checkbox2.isChecked
        }

        checkbox3Layout.setOnClickListener {
            checkbox3.isChecked = !checkbox3.isChecked
        }

        checkbox4Layout.setOnClickListener {
            checkbox4.isChecked = !checkbox4.isChecked
        }

        checkbox5Layout.setOnClickListener {
            checkbox5.isChecked = !checkbox5.isChecked
        }
    }

    private fun setupListeners() {

        ivBack.setOnClickListener {
            finish()
        }

    }
    private fun updateButtonState() {

            // This checks the raw length, so whitespace alone counts as text here, while the
            // submitted text is trimmed.
            val isBioEmpty:Boolean = etBio.getText().length==0
            val isAnyCheckboxChecked: Boolean =
                checkbox1.isChecked || checkbox2.isChecked || checkbox3.isChecked || checkbox4.isChecked || checkbox5.isChecked

            val isButtonEnabled = !isBioEmpty && isAnyCheckboxChecked
            // Only clickability and background change; the button stays enabled and can still
            // receive focus.
            confirmButton.setClickable(isButtonEnabled)
            confirmButton.setBackground(
                if (isButtonEnabled) confirmButton.getContext()
                    .getDrawable(R.drawable.look_normal_botton_bg) else confirmButton.getContext()
                    .getDrawable(R.drawable.report_btn_confirm)
            )
        }




}
