/*
 * Carries three integers; only v2 stays fixed after construction.
 */
package com.garritia.gartelin.data.bean

data class MemberInfo(val v2: Int, var v5: Int, var v6: Int)
