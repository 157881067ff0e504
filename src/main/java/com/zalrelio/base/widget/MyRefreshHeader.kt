/*
 * Pull-to-refresh header for the refresh library: a default spinner centred in the component's
 * relative layout, which the library shows while refreshing.
 */
package com.zalrelio.base.widget

import android.content.Context
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The pull-to-refresh header: a spinner in the middle. */
class MyRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        addView(ProgressBar(context), RelativeLayout.LayoutParams(WRAP, WRAP).apply { addRule(CENTER_IN_PARENT) })
    }
}

/**
 * Shared by header and footer for wrap-content sizing.
 */
internal const val WRAP = RelativeLayout.LayoutParams.WRAP_CONTENT
