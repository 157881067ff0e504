/*
 * Runs the ad paths with ConfigUtil.openAd on, clearing it and TTAdManagerHolder.sInit after each
 * test so that other tests meet ads off and the SDK uninitialised. Agreeing on first launch goes
 * through KpControl, which starts PlayStartActivity, and the tests follow that intent. The ad SDK
 * here posts every load and close to the main looper, so each ad step needs an idle.
 */
package com.zalrelio.zbthz.ui.ad

import android.view.View
import android.widget.TextView
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.idle
import com.zalrelio.zbthz.launch
import com.zalrelio.zbthz.next
import com.zalrelio.zbthz.start
import com.zalrelio.zbthz.tapRight
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import com.zalrelio.zbthz.ui.main.UserGuideActivity
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.UIUtils
import com.zalrelio.zbthz.waitForEntries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdTest {
    @Before
    fun adsOn() {
        ConfigUtil.openAd = true
    }

    @After
    fun adsOff() {
        ConfigUtil.openAd = false
        TTAdManagerHolder.sInit = false
    }

    /** First launch with ads on: agree, and KpControl opens the game. */
    private fun startThroughKpControl(): UserGuideActivity {
        val guide = launch(UserGuideActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree)!!.performClick()
        // Still open right after agreeing; the guide finishes, with sInit set, only after the idle
        // below runs the queued work.
        assertFalse(guide.isFinishing)
        idle()
        return guide
    }

    @Test
    fun startGoesThroughKpControl() {
        val guide = startThroughKpControl()
        assertTrue(TTAdManagerHolder.sInit)
        assertTrue(guide.isFinishing)
        next(guide, PlayStartActivity::class.java)
    }

    @Test
    fun bannerLoadsIntoFl() {
        val game = next(startThroughKpControl(), PlayStartActivity::class.java)
        assertEquals(View.VISIBLE, game.binding.fl.visibility)
        idle()
        // The first banner is 280/375 of the screen width and half as tall: a 375 px screen gives
        // 280 × 140.
        val width = UIUtils.getScreenWidthInPx(game) * 280f / 375
        val banner = game.binding.fl.getChildAt(0)
        assertEquals(width.toInt(), banner.layoutParams.width)
        assertEquals((width / 2).toInt(), banner.layoutParams.height)

        // Once fl is laid out at 400 × 100, a new BannerControl gives a banner a quarter as tall
        // as 300/375 of the screen width: 375 px gives 75.
        game.binding.fl.layout(0, 0, 400, 100)
        BannerControl(game, game.binding.fl)
        idle()
        val width75 = UIUtils.getScreenWidthInPx(game) * 300f / 375
        assertEquals((width75 / 4).toInt(), game.binding.fl.getChildAt(0).layoutParams.height)
    }

    @Test
    fun interstitialAfterTheFifthLevelThenTheGameGoesOn() {
        val intent = shadowOf(startThroughKpControl()).nextStartedActivity
        val controller = Robolectric.buildActivity(PlayStartActivity::class.java, intent).setup()
        val game = waitForEntries(controller.get()).start()
        repeat(4) { game.tapRight() }
        assertEquals(null, shadowOf(game).peekNextStartedActivity())
        // The fifth right tap holds tvNum at 5, hides the bar and starts AdCpActivity instead of
        // moving on.
        game.tapRight()
        assertEquals(View.GONE, game.binding.progress.visibility)
        assertEquals("5", game.binding.tvNum.text.toString())
        controller.pause().stop()

        val ad = next(game, AdCpActivity::class.java)
        idle()
        assertTrue(ad.isFinishing)
        // Back from the ad, the game reaches level 6 and its (6+1)² = 49 cells.
        controller.restart().resume()
        assertEquals("6", game.binding.tvNum.text.toString())
        assertEquals(49, game.list.size)
        assertEquals(View.VISIBLE, game.binding.progress.visibility)
    }
}
