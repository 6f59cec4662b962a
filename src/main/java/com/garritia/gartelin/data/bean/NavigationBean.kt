/*
 * Immutable record of a navigation entry's type, author and integer fields.
 */
package com.garritia.gartelin.data.bean

data class NavigationBean(
    val typeId: String,
    val typeName: String,
    val type: Int,
    val authorId: String,
    val showRed: Int,
    val isDefault: Int
)
