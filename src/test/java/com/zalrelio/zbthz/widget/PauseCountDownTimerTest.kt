/*
 * Drives PauseCountDownTimer, 15 s with 1 s ticks, on the looper clock. pause holds it at its last
 * tick and start resumes from there, while start on a running timer begins the full 15 s again.
 */
package com.zalrelio.zbthz.widget

import com.zalrelio.zbthz.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PauseCountDownTimerTest {
    private val ticks = mutableListOf<Long>()
    private var finished = false
    private val timer = PauseCountDownTimer(15000, 1000, object : PauseCountDownTimer.OnCountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            ticks += millisUntilFinished
        }

        override fun onFinish() {
            finished = true
        }
    })

    @Test
    fun pauseThenStartResumesFromTheLastTick() {
        timer.start()
        idle(3000)
        timer.pause()
        val lastTick = ticks.last()
        idle(20000)
        assertEquals(lastTick, ticks.last())
        assertFalse(finished)

        timer.start()
        // Resumed, it needs the remaining lastTick ms: not done 500 ms short of that, done at it.
        idle(lastTick - 500)
        assertFalse(finished)
        idle(500)
        assertTrue(finished)
    }

    @Test
    fun startOnARunningTimerRestartsFromFull() {
        timer.start()
        idle(5000)
        timer.start()
        // The restart at 5 s drops the 10 s left: the finish comes 15000 ms after it.
        idle(14500)
        assertFalse(finished)
        idle(500)
        assertTrue(finished)
    }
}
