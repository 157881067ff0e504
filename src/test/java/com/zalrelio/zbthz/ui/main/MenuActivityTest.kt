/*
 * Walks from the game into MenuActivity and on to a document page. After one right tap the best
 * level is 1, shown in the first row of rv1. rv2 lists the documents, and its second row opens
 * WebviewUrlActivity with the agreement title and URL. The title bar's back icon finishes the
 * menu.
 */
package com.zalrelio.zbthz.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.launchGame
import com.zalrelio.zbthz.next
import com.zalrelio.zbthz.start
import com.zalrelio.zbthz.tapRight
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    /**
     * Only rows already laid out have view holders; for any other index this returns null and the
     * !! fails the test.
     */
    private fun RecyclerView.row(index: Int) = findViewHolderForAdapterPosition(index)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun menuShowsTheBestLevelAndOpensTheDocuments() {
        val game = launchGame().start()
        game.tapRight()
        game.binding.tvZan.performClick()
        val menu = next(game, MenuActivity::class.java)
        assertEquals(menu.getString(R.string.menu_zan), menu.binding.tblTitle.text(R.id.tv_title))
        assertEquals(menu.getString(R.string.max_level), menu.binding.rv1.row(0).text(R.id.tv_name))
        assertEquals("1", menu.binding.rv1.row(0).text(R.id.tv_des))

        assertEquals(menu.getString(R.string.user_tip), menu.binding.rv2.row(0).text(R.id.tv_name))
        menu.binding.rv2.row(1).performClick()
        val page = next(menu, WebviewUrlActivity::class.java)
        assertEquals(menu.getString(R.string.user_agree_1), page.findViewById<View>(R.id.tbl_title)!!.text(R.id.tv_title))
        assertEquals(menu.getString(R.string.guide_agreement_url), shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)

        menu.binding.tblTitle.findViewById<View>(R.id.img_back)!!.performClick()
        assertTrue(menu.isFinishing)
    }
}
