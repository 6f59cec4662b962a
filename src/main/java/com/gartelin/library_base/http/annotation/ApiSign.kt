/*
 * Marker annotation for functions, retained at runtime so it can be read reflectively from a
 * Method.
 */
package com.gartelin.library_base.http.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiSign
