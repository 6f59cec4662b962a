/*
 * Process-wide mutable screen size, locale and location values, defaulting to zero size, zh/CN and
 * "0.0" coordinates.
 */
package com.gartelin.library_base.constant

object BaseConstant {
    var sScreenW = 0
    var sScreenH = 0

    var sLanguageCode = "zh"
    var sCountryCode = "CN"
    var sLatitude = "0.0"
    var sLongitude = "0.0"

    var sCountry = ""
    var sProvince = ""
    var sCity = ""
    var sStreet = ""
}
