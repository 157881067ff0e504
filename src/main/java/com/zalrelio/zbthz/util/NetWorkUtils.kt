/*
 * Reports whether the device is online, through the utility library's NetworkUtils.
 */
package com.zalrelio.zbthz.util

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils

object NetWorkUtils {
    /** The same check as the guide's retry, so both agree on being online. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isConnected()
}
