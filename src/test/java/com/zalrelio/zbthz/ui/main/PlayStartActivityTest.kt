/*
 * Plays the game screen through its dialogs and levels. Levels 1, 2 and 3 lay out 4, 9 and 16
 * cells in list, one holding tvRight's entry. A right tap moves on and stores the best level
 * cleared in DataUtil. A wrong tap, or the end of the 15 s countdown, shows a fail dialog, and
 * running out of localList entries shows a success dialog. The latest dialog's tv_agree starts or
 * restarts, and it appears only once the entries are read.
 */
package com.zalrelio.zbthz.ui.main

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.idle
import com.zalrelio.zbthz.launch
import com.zalrelio.zbthz.launchGame
import com.zalrelio.zbthz.next
import com.zalrelio.zbthz.start
import com.zalrelio.zbthz.tapRight
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayStartActivityTest {
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()

    private fun PlayStartActivity.tapWrong() {
        // The first cell whose text differs from tvRight's is wrong; at level 1 that is one of the
        // three cells holding the other entry.
        binding.rv.findViewHolderForAdapterPosition(list.indexOfFirst { it != binding.tvRight.text.toString() })!!.itemView.performClick()
        idle(20)
    }

    private fun PlayStartActivity.cellRadius() =
        (binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_content)!!.background as GradientDrawable).cornerRadius

    @Test
    fun runThroughSeveralLevels() {
        val game = launchGame()
        assertEquals(View.GONE, game.binding.fl.visibility)
        assertEquals(game.getString(R.string.app_name), dialogText(R.id.tv_title))
        assertEquals(game.getString(R.string.tip), dialogText(R.id.tv_content))
        assertEquals(game.getString(R.string.start), dialogText(R.id.tv_agree))
        game.start()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(4, game.list.size)
        // Level 1 holds two entries: tvRight's once, and another in the other three cells.
        assertEquals(1, game.list.count { it == game.binding.tvRight.text.toString() })
        assertEquals(1, game.list.distinct().size - 1)
        assertEquals("1", game.binding.tvNum.text.toString())
        // Cells start rounded 10 dp; level 5 below has only 2 dp.
        assertEquals(10 * game.resources.displayMetrics.density, game.cellRadius())
        idle(1000)
        // One second into the 15 s countdown the bar reads 93, and a right tap below brings it
        // back to 99 or more.
        assertEquals(93, game.binding.progress.progress)

        game.tapRight()
        assertEquals(9, game.list.size)
        assertEquals("2", game.binding.tvNum.text.toString())
        // The best score is the level just cleared: 1 here, then 2.
        assertEquals(1, DataUtil.readMaxScore(game))
        assertTrue(game.binding.progress.progress >= 99)
        game.tapRight()
        assertEquals(16, game.list.size)
        assertEquals(2, DataUtil.readMaxScore(game))

        // From spanCount 13, two right taps bring level 5 a 14 × 14 grid of 196 cells, rounded
        // only 2 dp.
        game.spanCount = 13
        game.tapRight()
        game.tapRight()
        assertEquals(14 * 14, game.list.size)
        assertEquals("5", game.binding.tvNum.text.toString())
        assertEquals(2 * game.resources.displayMetrics.density, game.cellRadius())
    }

    @Test
    fun wrongTapFailsAndRestarts() {
        val game = launchGame().start()
        game.tapRight()
        game.tapWrong()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(game.getString(R.string.fail), dialogText(R.id.tv_title))
        // score_ is formatted with the level cleared, 1.
        assertEquals(String.format(game.getString(R.string.score_), 1), dialogText(R.id.tv_content))
        assertEquals(game.getString(R.string.restart), dialogText(R.id.tv_agree))
        assertEquals(View.GONE, game.binding.progress.visibility)

        game.start()
        assertEquals(4, game.list.size)
        assertEquals("1", game.binding.tvNum.text.toString())
    }

    @Test
    fun countdownRunningOutFails() {
        val game = launchGame().start()
        // Still no dialog at 14 s; the fail comes at 15 s, when the countdown ends.
        idle(14000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        idle(1000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(game.getString(R.string.fail), dialogText(R.id.tv_title))
    }

    @Test
    fun usingUpTheEntriesWins() {
        val game = launchGame()
        // With localList cut to its first two entries, one right tap already ends the game in
        // success, with best level 1.
        game.localList.subList(2, game.localList.size).clear()
        game.start()
        game.tapRight()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(game.getString(R.string.success), dialogText(R.id.tv_title))
        assertEquals(String.format(game.getString(R.string.score_), DataUtil.readMaxScore(game)), dialogText(R.id.tv_content))
        assertEquals(1, DataUtil.readMaxScore(game))
        // A further 15 s leaves the success dialog in place, so no timeout fail follows the win.
        idle(15000)
        assertEquals(game.getString(R.string.success), dialogText(R.id.tv_title))
    }

    @Test
    fun startIsOfferedOnceTheEntriesAreRead() {
        val parse = TestScheduler()
        // Entries are parsed on RxJava 3's new-thread scheduler. A TestScheduler holds the parse,
        // so no dialog exists until triggerActions and idle; reset restores the real schedulers.
        RxJavaPlugins.setNewThreadSchedulerHandler { parse }
        try {
            val game = launch(PlayStartActivity::class.java)
            assertNull(ShadowDialog.getLatestDialog())
            parse.triggerActions()
            idle()
            game.start()
            assertEquals(4, game.list.size)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun bestLevelIsKeptAcrossLaunches() {
        val first = launchGame().start()
        first.tapRight()
        first.tapRight()
        first.finish()

        val second = launchGame().start()
        // score reads 2, the best the first game stored, and clearing one level leaves the stored
        // best at 2 rather than 1.
        assertEquals(2, second.score)
        second.tapRight()
        assertEquals(2, DataUtil.readMaxScore(second))
    }

    @Test
    fun linksOpenTheirScreens() {
        val game = launchGame().start()
        game.tapRight()
        game.binding.tvRestart.performClick()
        idle(20)
        assertEquals("1", game.binding.tvNum.text.toString())
        assertEquals(4, game.list.size)

        game.binding.tvPrivacy.performClick()
        val page = shadowOf(game).nextStartedActivity
        assertEquals(WebviewUrlActivity::class.java.name, page.component!!.className)
        assertEquals(game.getString(R.string.guide_agreement_url), page.getStringExtra("url"))
        assertEquals(game.getString(R.string.guide_agreement), page.getStringExtra("title"))

        game.binding.tvZan.performClick()
        next(game, MenuActivity::class.java)
    }
}
