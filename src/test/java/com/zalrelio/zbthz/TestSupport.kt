/*
 * Shared helpers for the Robolectric tests. Tests move main-looper time by hand with idle, so
 * helpers that launch or click idle afterwards to run what was queued. next follows the intent one
 * activity started into a new one of the expected class. The game helpers wait for entries, press
 * tv_agree on the latest dialog and tap the cell matching tvRight. setNetwork fakes connectivity,
 * and latestToastText reads the toast's tv_content.
 */
package com.zalrelio.zbthz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Advances the main looper's clock by millis and runs every task due by then; the default 0 runs
 * only what is already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

/** Runs the activity that [from] started last, checking its class. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == cls.name) { "started ${intent.component}" }
    return launch(cls, intent)
}

/** The game screen once its entries are read from assets. */
fun launchGame(): PlayStartActivity = waitForEntries(launch(PlayStartActivity::class.java))

fun waitForEntries(game: PlayStartActivity): PlayStartActivity {
    // Entries arrive off the main looper, so this polls real time for up to 5 s, idling each round
    // to deliver them; on timeout the game returns with usedList still empty.
    val end = System.currentTimeMillis() + 5000
    while (game.usedList.isEmpty() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        idle()
    }
    return game
}

fun setNetwork(connected: Boolean) {
    val manager = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(manager).setActiveNetworkInfo(
        if (connected) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ) else null
    )
}

fun latestToastText(): CharSequence =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zalrelio.api.R.id.tv_content)!!.text

/** Taps the button of the game's dialog: start, or restart. */
fun PlayStartActivity.start(): PlayStartActivity {
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
    idle(20)
    return this
}

fun PlayStartActivity.tapRight() {
    binding.rv.findViewHolderForAdapterPosition(list.indexOf(binding.tvRight.text.toString()))!!.itemView.performClick()
    idle(20)
}
