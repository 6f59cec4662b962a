/*
 * Defines a view model whose start hook does nothing.
 */
package com.garritia.gartelin.ui.subscription

import com.gartelin.library_base.base.BaseViewModel

class SubscriptionManagerViewModel : BaseViewModel() {

    override fun start() {

    }
}
