/*
 * Inflates title_bar into itself and keeps its title view for setTitle; the back arrow finishes
 * the screen that hosts the bar.
 */
package com.zalrelio.zbthz.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrelio.zbthz.R

/**
 * Title bar: a back arrow that closes the screen, and the title.
 */
class TitleBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true)
        // title_bar must contain tv_title and img_back, or these lookups throw.
        tvTitle = findViewById(R.id.tv_title)!!
        // The context must be an Activity, or the tap throws a ClassCastException.
        findViewById<View>(R.id.img_back)!!.setOnClickListener { (context as Activity).finish() }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }
}
