package com.gartelin.library_base.base

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a screen names as its first type argument (`MainActivity :
 * BaseActivity<MainViewModel, ...>`): looked up on the screen's generic superclasses.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClassOf(screen: Any): Class<VM> {
    var type: Class<*>? = screen.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.firstOrNull { it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VM> }
        }
        type = type.superclass
    }
    throw IllegalStateException("${screen.javaClass.name} names no BaseViewModel type")
}
