package com.gartelin.library_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gartelin.library_base.BR

/**
 * Fragment base: makes the ViewModel of type VM, inflates the data binding layout contentViewResId
 * (binding B, with the view's lifecycle owner and the model as its `viewModel` variable where the
 * layout has one), calls initView and createObserve for each new view, and lazyLoadData the first
 * time that view is resumed. Request failures of the model reach requestError.
 */
abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(private val contentViewResId: Int) :
    Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBinding: B
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(viewModelClassOf<VM>(this))
        mViewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.setVariable(BR.viewModel, mViewModel)
        initView()
        createObserve()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    abstract fun initView()

    /** Observes the model's LiveData; the base passes the model's request failures to requestError. */
    open fun createObserve() {
        mViewModel.exception.observe(viewLifecycleOwner) { requestError(it.message) }
    }

    /** Loads the data the first time the view is shown. */
    open fun lazyLoadData() {
    }

    /** A request of the model failed: the message is shown. */
    open fun requestError(msg: String?) {
        msg?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }
}
