/*
 * A vertical, centred container that inflates null_layout into itself; setNoNet wires the caller's
 * retry to the tv_refresh view.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalrelio.zbthz.R

/**
 * The no-network view: an icon, a note and a retry button.
 */
class NullLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.null_layout, this, true)
    }

    /** Runs the callback when retry is tapped. */
    fun setNoNet(callback: Runnable) {
        // Each call replaces the previous callback, and tv_refresh must exist in null_layout or
        // the !! throws.
        findViewById<View>(R.id.tv_refresh)!!.setOnClickListener { callback.run() }
    }
}
