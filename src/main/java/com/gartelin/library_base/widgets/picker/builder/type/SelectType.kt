/*
 * Two choices a picker can be set to: take one item, or several.
 */
package com.gartelin.library_base.widgets.picker.builder.type

enum class SelectType {
    SINGLE, MULTI
}
