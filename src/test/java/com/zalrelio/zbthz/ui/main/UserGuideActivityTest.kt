/*
 * Covers the entry screen. A first launch, with TokenManager's first flag not yet stored, shows
 * the guide image and an agreement dialog that can't be cancelled; agreeing stores false and
 * starts the game. A later launch starts the game after half a second when online. Offline, it
 * shows nl with a retry button and listens for the network. Back must be pressed twice within
 * three seconds to leave.
 */
package com.zalrelio.zbthz.ui.main

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.zalrelio.api.manager.TokenManager
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.idle
import com.zalrelio.zbthz.latestToastText
import com.zalrelio.zbthz.launch
import com.zalrelio.zbthz.next
import com.zalrelio.zbthz.setNetwork
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserGuideActivityTest {
    private fun agreementDialog() = ShadowDialog.getLatestDialog()
    private fun dialogView(id: Int) = agreementDialog().findViewById<TextView>(id)!!

    private fun laterLaunch(): UserGuideActivity {
        // Storing false for the first flag makes this a later launch, with no agreement dialog.
        TokenManager.getInstance().setFirst(false)
        return launch(UserGuideActivity::class.java)
    }

    private fun offlineLaunch(): UserGuideActivity {
        setNetwork(false)
        return laterLaunch()
    }

    @Test
    fun firstLaunchShowsTheAgreementAndAgreeMovesOn() {
        assertNull(TokenManager.getInstance().getIsFirst())
        val guide = launch(UserGuideActivity::class.java)
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.img_guide)!!.visibility)
        assertTrue(agreementDialog().isShowing)
        assertFalse(shadowOf(agreementDialog()).isCancelable)
        // The dialog text is these five strings joined in this order with nothing between them,
        // two of its parts being links.
        val texts = listOf(R.string.guide_agreement_1, R.string.guide_agreement_4, R.string.guide_agreement_3,
            R.string.guide_agreement_8, R.string.guide_agreement_5).joinToString("") { guide.getString(it) }
        assertEquals(texts, dialogView(R.id.tv_content).text.toString())

        dialogView(R.id.tv_agree).performClick()
        assertFalse(agreementDialog().isShowing)
        assertEquals(false, TokenManager.getInstance().getIsFirst())
        assertTrue(guide.isFinishing)
        next(guide, PlayStartActivity::class.java)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val guide = launch(UserGuideActivity::class.java)
        val content = dialogView(R.id.tv_content)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        val paint = TextPaint()
        spans[0].updateDrawState(paint)
        assertEquals(guide.getColor(R.color.color_2978FF), paint.color)

        // The first link opens the user terms page: title user_tip, guide_user_url in its WebView,
        // and a back icon that finishes it.
        spans[0].onClick(content)
        val terms = next(guide, WebviewUrlActivity::class.java)
        assertEquals(guide.getString(R.string.user_tip), terms.findViewById<TextView>(R.id.tv_title)!!.text)
        assertEquals(guide.getString(R.string.guide_user_url),
            shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        terms.findViewById<View>(R.id.img_back)!!.performClick()
        assertTrue(terms.isFinishing)

        spans[1].onClick(content)
        // The second link's intent is only read, not launched: it carries the agreement URL and
        // the user_agree_1 title.
        val agreement = shadowOf(guide).nextStartedActivity
        assertEquals(guide.getString(R.string.guide_agreement_url), agreement.getStringExtra("url"))
        assertEquals(guide.getString(R.string.user_agree_1), agreement.getStringExtra("title"))
    }

    @Test
    fun laterLaunchWithNetworkOpensTheGameAfterHalfASecond() {
        val guide = laterLaunch()
        assertNull(ShadowDialog.getLatestDialog())
        // A later launch shows no dialog, just a black content root.
        assertEquals(guide.getColor(R.color.black), (guide.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).background as ColorDrawable).color)
        // The game starts 500 ms after launch: not yet at 400 ms, finishing at 500.
        idle(400)
        assertFalse(guide.isFinishing)
        idle(100)
        assertTrue(guide.isFinishing)
        next(guide, PlayStartActivity::class.java)
    }

    @Test
    fun laterLaunchWithoutNetworkWaitsForIt() {
        val guide = offlineLaunch()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.nl)!!.visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.con_content)!!.visibility)
        val retry = guide.findViewById<View>(R.id.tv_refresh)!!
        // Retry while offline only toasts load_no_network; a second later the guide still hasn't
        // moved on.
        retry.performClick()
        assertEquals(guide.getString(com.zalrelio.base.R.string.load_no_network), latestToastText())
        idle(1000)
        assertFalse(guide.isFinishing)

        setNetwork(true)
        // Online again, retry finishes the guide at once, with no idle needed.
        retry.performClick()
        assertTrue(guide.isFinishing)
        next(guide, PlayStartActivity::class.java)
    }

    @Test
    fun networkWatcherMovesOnWhenTheNetworkReturns() {
        val guide = offlineLaunch()
        val manager = guide.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        setNetwork(true)
        // Robolectric fires no network callbacks by itself, so onAvailable is called on each one
        // registered; the guide finishing shows it registered one while offline.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertTrue(guide.isFinishing)
        next(guide, PlayStartActivity::class.java)
    }

    @Test
    fun backTwiceWithinThreeSecondsLeaves() {
        val clock = TestScheduler()
        // The back window is timed on RxJava 1's computation scheduler, swapped for a
        // TestScheduler so 3 s pass only when advanced; io runs immediately. reset in finally
        // restores both for other tests.
        RxJavaHooks.setOnComputationScheduler { clock }
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        try {
            val guide = laterLaunch()
            val pressBack = {
                guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            pressBack()
            // The first press only shows this toast and keeps the screen open.
            assertEquals("再按一次退出应用", latestToastText())
            assertFalse(guide.isFinishing)
            idle()
            // Once the 3 s window has passed, the next press counts as a first press again; only
            // the one after it leaves.
            clock.advanceTimeBy(3, TimeUnit.SECONDS)
            idle()
            pressBack()
            assertFalse(guide.isFinishing)
            pressBack()
            assertTrue(guide.isFinishing)
        } finally {
            RxJavaHooks.reset()
        }
    }
}
