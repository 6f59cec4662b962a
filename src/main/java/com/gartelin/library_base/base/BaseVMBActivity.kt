package com.gartelin.library_base.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gartelin.library_base.BR

/**
 * Activity base: makes the ViewModel of type VM, sets the content to the data binding layout
 * contentViewResId (binding B, with this activity as its lifecycle owner and the model as its
 * `viewModel` variable where the layout has one), then calls initView and createObserve.
 */
abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(private val contentViewResId: Int) :
    AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setFullScreen()) {
            // Drawn below a transparent status bar; the screens pad their top bars themselves.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        mViewModel = ViewModelProvider(this).get(viewModelClassOf<VM>(this))
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mBinding.setLifecycleOwner(this)
        mBinding.setVariable(BR.viewModel, mViewModel)
        mViewModel.start()
        initView(savedInstanceState)
        createObserve()
    }

    /** True: the content is laid out below a transparent status bar. */
    open fun setFullScreen(): Boolean = false

    abstract fun initView(savedInstanceState: Bundle?)

    /** Observes the model's LiveData. */
    open fun createObserve() {
    }
}
