/*
 * Converts a date string in the given format to epoch milliseconds.
 */
package com.zalrelio.base.util

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat

object Utils {
    fun string2Millis(time: String, format: DateFormat): Long = TimeUtils.string2Millis(time, format)
}
