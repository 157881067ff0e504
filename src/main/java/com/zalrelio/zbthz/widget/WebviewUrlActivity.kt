/*
 * Loads a URL into a WebView under a TitleBarLayout, both found in activity_webview_url.
 * startWebView packs the url and title as extras, and onCreate reads them back.
 */
package com.zalrelio.zbthz.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.zalrelio.zbthz.R

/**
 * Shows a web page under a title bar.
 */
class WebviewUrlActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_url)
        findViewById<TitleBarLayout>(R.id.tbl_title)!!.setTitle(intent.getStringExtra(TITLE))
        // The url extra is required, since without it the !! throws; a missing title only leaves
        // the title blank.
        findViewById<WebView>(R.id.webview)!!.loadUrl(intent.getStringExtra(URL)!!)
    }

    companion object {
        /**
         * Extra keys used by both startWebView and onCreate.
         */
        private const val URL = "url"
        private const val TITLE = "title"

        @JvmStatic
        fun startWebView(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebviewUrlActivity::class.java).putExtra(URL, url).putExtra(TITLE, title)
            )
        }
    }
}
