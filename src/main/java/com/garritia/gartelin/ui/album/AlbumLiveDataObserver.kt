/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each changed value to it. Equality
 * and hash code come from the wrapped lambda, so two wrappers around the same function count as
 * the same observer.
 */
package com.garritia.gartelin.ui.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AlbumLiveDataObserver(private val function: (value: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function

}
