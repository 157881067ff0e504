/*
 * Wraps the ad SDK's start so callers get one completion callback, with sInit recording success
 * for other code to check.
 */
package com.zalrelio.zbthz.ui.ad

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the ad SDK once; sInit is true after the SDK reports it started.
 */
object TTAdManagerHolder {
    var sInit = false

    /** Starts the SDK, then runs onDone whether it started or not. */
    fun init(context: Context, onDone: () -> Unit) {
        TTAdSdk.init(context, "YOUR_APP_ID", object : TTAdSdk.InitCallback {
            override fun success() {
                sInit = true
                onDone()
            }

            // Failure still calls onDone so the app carries on without ads; sInit keeps its
            // earlier value.
            override fun fail(code: Int, msg: String?) {
                LogUtils.d("TTAdSdk init fail: $code $msg")
                onDone()
            }
        })
    }
}
