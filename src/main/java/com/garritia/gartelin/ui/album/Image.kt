/*
 * Holds an image's width, height and file name as mutable strings, each defaulting to empty.
 */
package com.garritia.gartelin.ui.album

data class Image(var fileW:String="",var fileH:String="",var fileName:String="") {
}
