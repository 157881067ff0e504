/*
 * Wraps Android's CountDownTimer, which has no pause, so that a countdown can pause and resume.
 * Each tick stores the time left. After pause(), start() builds a new platform timer from that
 * stored value; otherwise it restarts from the full duration. Ticks and the finish are passed on
 * to an optional listener.
 */
package com.zalrelio.zbthz.widget;

import android.os.CountDownTimer;

public class PauseCountDownTimer {
    private static final String TAG = "PausableCountDownTimer";

    private long millisInFuture;
    private long countDownInterval;
    /**
     * Each tick sets this, and it becomes the length of the next timer. A pause between ticks
     * therefore resumes from the last tick's value, so time since that tick runs again.
     */
    private long remainingMillis;
    private boolean isPaused = false;
    private OnCountDownListener listener;
    private CountDownTimer countDownTimer;

    public PauseCountDownTimer(long millisInFuture, long countDownInterval,
                                OnCountDownListener listener) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remainingMillis = millisInFuture;
        this.listener = listener;
    }

    public void start() {
        // Without an earlier pause(), even mid-run, start() resets to the full duration.
        if (isPaused) {
            isPaused = false;
            startCountDownTimer();
        } else {
            resetAndStart();
        }
    }

    public void pause() {
        // Leaves remainingMillis at its last tick value for the resume.
        isPaused = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void reset() {
        isPaused = false;
        remainingMillis = millisInFuture;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Has the same effect as reset().
     */
    public void cancel() {
        isPaused = false;
        remainingMillis = millisInFuture;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void resetAndStart() {
        reset();
        startCountDownTimer();
    }

    // Starts a new timer from the remaining time, so a paused countdown resumes where it stopped
    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(remainingMillis, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (listener != null) listener.onTick(remainingMillis);
            }

            @Override
            public void onFinish() {
                // remainingMillis is not cleared here. A later start() still restarts in full,
                // because isPaused is false.
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
