/*
 * Base activity that, after the parent's observers are set up, observes the view model's error
 * responses with the activity as lifecycle owner and discards them.
 */
package com.gartelin.base

import androidx.databinding.ViewDataBinding
import com.gartelin.library_base.base.BaseVMBActivity
import com.gartelin.library_base.base.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding> :BaseVMBActivity<VM, B> {

    constructor(contentViewResId: Int) : super(contentViewResId)

    override fun createObserve() {
        super.createObserve()
        mViewModel.errorResponse.observe(this) {
            // Error responses are currently ignored.
        }
    }
}
