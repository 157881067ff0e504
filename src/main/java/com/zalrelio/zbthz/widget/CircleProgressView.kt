/*
 * Draws two arcs on one rectangle: a translucent full ring as the track and a white arc whose
 * sweep is the progress percentage. Setting progress redraws the view.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with progress 0..100.
 */
class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 4 dp converted to pixels for the stroke.
     */
    private val ringWidth = 4 * resources.displayMetrics.density
    private val bgPaint = ringPaint(Color.argb(80, 255, 255, 255))
    private val fgPaint = ringPaint(Color.WHITE)
    private val rect = RectF()

    var progress = 100
        set(value) {
            field = value
            invalidate()
        }

    private fun ringPaint(ringColor: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = ringColor
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by half the stroke so the ring's outer edge stays inside the view instead of being
        // clipped.
        val inset = ringWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // Starting at -90 degrees puts zero at the top; progress 25 sweeps 360 * 25 / 100 = 90
        // degrees, ending at three o'clock.
        canvas.drawArc(rect, -90f, 360f * progress / 100, false, fgPaint)
    }
}
