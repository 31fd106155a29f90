// Stand-in for com.iarcuschin:simpleratingbar (SimpleRatingBar), written from the app's callers:
// a view that draws five stars filled up to its rating, takes a tap on a star as the new whole-star
// rating and reports every change to its listener (fromUser = true for taps, false from code).
package com.iarcuschin.simpleratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

open class SimpleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingBarChangeListener? = null
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 193, 7) }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
        color = Color.rgb(255, 160, 0)
    }
    private val star = Path()

    private var stars = 0f

    var rating: Float
        get() = stars
        set(value) = update(value, false)

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    private fun update(value: Float, fromUser: Boolean) {
        stars = value.coerceIn(0f, STARS.toFloat())
        invalidate()
        listener?.onRatingChanged(this, stars, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (resources.displayMetrics.density * 32).toInt()
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) {
            update(ceil(event.x / (width.toFloat() / STARS)), true)
            performClick()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / STARS
        val radius = min(cell, height.toFloat()) / 2 - border.strokeWidth
        for (i in 0 until STARS) {
            starPath(cell * i + cell / 2, height / 2f, radius)
            val part = (stars - i).coerceIn(0f, 1f)
            if (part > 0f) {
                canvas.save()
                canvas.clipRect(cell * i, 0f, cell * i + cell * part, height.toFloat())
                canvas.drawPath(star, fill)
                canvas.restore()
            }
            canvas.drawPath(star, border)
        }
    }

    private fun starPath(cx: Float, cy: Float, r: Float) {
        star.reset()
        for (p in 0 until 10) {
            val radius = if (p % 2 == 0) r else r * 0.45f
            val angle = Math.PI / 5 * p - Math.PI / 2
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private companion object {
        /**
         * This stub fixes the bar at five stars and ignores XML attributes. The real bar takes its
         * star count and colours from attributes.
         */
        const val STARS = 5
    }
}
