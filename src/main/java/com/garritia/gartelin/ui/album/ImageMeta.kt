/*
 * Pairs string shooting metadata and the lockImg fields with the Image they describe.
 */
package com.garritia.gartelin.ui.album

/**
 * Only image lacks a default, so every construction must pass it.
 */
data class ImageMeta(var shootaddr:String="",var shootXY:String="",
                     var cameraInfo:String="",var focalLength:String="",
                     var shootTime:String="",var lockImgUrl:String="",
                     var lockImgIndex:String="",var lockImgX:String="",
                     var lockImgY:String="",var lockImgW:String="",
                     var lockImgH:String="",var image:Image) {
}
