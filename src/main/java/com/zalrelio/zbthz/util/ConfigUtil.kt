/*
 * Global switches for whether ads run and whether the guide shows its image.
 */
package com.zalrelio.zbthz.util

object ConfigUtil {
    /** Ads run only when on; App turns it on once its ad date has passed. */
    @get:JvmName("isOpenAd")
    var openAd = false

    /** Whether the guide screen shows its image. */
    var hasGuide = true
}
