/*
 * Base fragment that reports page enter and leave events to PvPageManager when a subclass supplies
 * a page id. Visibility arrives by two paths: resume and pause count only while the fragment is
 * not hidden, and show or hide changes count directly, so a fragment that pauses while hidden
 * sends no second leave event. Error responses are observed on the view lifecycle and discarded.
 */
package com.gartelin.base

import androidx.databinding.ViewDataBinding
import com.gartelin.library_base.base.BaseVMBFragment
import com.gartelin.library_base.base.BaseViewModel
import com.garritia.gartelin.manager.pv.PvPageManager

abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseVMBFragment<VM, B> {

    constructor(contentViewResId: Int) : super(contentViewResId)
    /**
     * Returning null, the default, turns off page tracking for the subclass.
     */
    open fun getPageId(): String? = null

    open fun getCustomProperties(): Map<String, Any>? = null

    override fun createObserve() {
        super.createObserve()
        mViewModel.errorResponse.observe(viewLifecycleOwner) {
            // Error responses are currently ignored.
        }
    }

    open fun onFragmentPause() {
        getPageId()?.let { PvPageManager.pageLeave(it, getCustomProperties()) }
    }

    open fun onFragmentResume() {
        getPageId()?.let { PvPageManager.pageEnter(it, getCustomProperties()) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFragmentResume()
        } else {
            onFragmentPause()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onFragmentPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onFragmentResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
