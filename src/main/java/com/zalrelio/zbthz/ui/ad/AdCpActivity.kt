/*
 * Hosts the interstitial on an empty FrameLayout root; the companion start opens it from any
 * context.
 */
package com.zalrelio.zbthz.ui.ad

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zalrelio.base.base.BaseActivityV

/**
 * The interstitial's screen: CpControl shows the full-screen ad and closes the screen after it.
 */
class AdCpActivity : BaseActivityV<ViewBinding>() {
    override fun setContentView(): ViewBinding {
        val root = FrameLayout(this)
        // The lambda stands in for ViewBinding's single getRoot method, returning the bare frame
        // as the root.
        return ViewBinding { root }
    }

    override fun init() {
        CpControl(this)
    }

    override fun setListener() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdCpActivity::class.java))
        }
    }
}
