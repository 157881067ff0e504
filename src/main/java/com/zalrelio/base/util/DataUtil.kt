/*
 * Reads and writes the best level in the private "data" preferences; a read before any save gives
 * 0.
 */
package com.zalrelio.base.util

import android.content.Context

/**
 * The best level reached, kept across launches.
 */
object DataUtil {
    private const val KEY_MAX_SCORE = "max_score"

    private fun sp(context: Context) = context.getSharedPreferences("data", Context.MODE_PRIVATE)

    fun readMaxScore(context: Context): Int = sp(context).getInt(KEY_MAX_SCORE, 0)

    /**
     * Writes the value as given, even when it is lower than the stored one.
     */
    fun setMaxScore(context: Context, score: Int) = sp(context).edit().putInt(KEY_MAX_SCORE, score).apply()
}
