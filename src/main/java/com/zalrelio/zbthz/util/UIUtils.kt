/*
 * Screen width in pixels from display metrics; a null context throws.
 */
package com.zalrelio.zbthz.util

import android.content.Context

object UIUtils {
    fun getScreenWidthInPx(context: Context?): Int = context!!.resources.displayMetrics.widthPixels
}
