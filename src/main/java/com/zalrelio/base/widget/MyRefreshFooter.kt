/*
 * Load-more footer for the refresh library: a default spinner centred in the component's relative
 * layout, with no state handling of its own.
 */
package com.zalrelio.base.widget

import android.content.Context
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The load-more footer: a spinner in the middle. */
class MyRefreshFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    init {
        addView(ProgressBar(context), RelativeLayout.LayoutParams(WRAP, WRAP).apply { addRule(CENTER_IN_PARENT) })
    }
}
