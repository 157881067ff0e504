package com.zalrelio.zbthz.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
