package com.gartelin.library_base.widgets.picker.builder.type

/**
 * Where the picker's done button is: in the toolbar or below the gallery.
 */
enum class ButtonGravity {
    TOP, BOTTOM
}
