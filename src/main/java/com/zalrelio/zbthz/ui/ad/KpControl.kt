/*
 * Starts the ad SDK and then, whatever the outcome, opens PlayStartActivity and finishes the
 * caller, which must be an Activity or the cast throws.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zalrelio.zbthz.ui.main.PlayStartActivity

/**
 * The start with ads on: starts the ad SDK, then opens the game and closes the guide.
 */
class KpControl {
    companion object {
        fun startAd(context: Context) {
            TTAdManagerHolder.init(context) {
                context.startActivity(Intent(context, PlayStartActivity::class.java))
                (context as Activity).finish()
            }
        }
    }
}
