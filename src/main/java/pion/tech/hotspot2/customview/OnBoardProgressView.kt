/*
 * Draws a pill-shaped bar as a full-width track plus a fill of view width times progress, where
 * setProgress sets the fill color and animates progress toward a target. Each call cancels any
 * running animator, so only the latest one writes progress and triggers redraws.
 */
package pion.tech.hotspot2.customview

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class OnBoardProgressView(context: Context, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // color of content
    var progressColor = Color.RED
    var trackColor = Color.GRAY

    // Filled share of the bar, 0f..1f.
    var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Runs after the field initializers, replacing the red and gray defaults.
     */
    init {
        progressColor = Color.parseColor("#FFA800")
        trackColor = Color.parseColor("#8B8A8A")
    }

    public override fun onDraw(canvas: Canvas) {
        val h = canvas.getHeight().toFloat()
        val w = canvas.getWidth().toFloat()

        paint.setColor(trackColor)
        canvas.drawRoundRect(0f, 0f, w, h, h, h, paint)
        paint.setColor(progressColor)
        canvas.drawRoundRect(0f, 0f, w * progress, h, h, h, paint)
    }

    /**
     * Animates the fill from the current share to [value] in [color] over [duration] ms.
     */
    fun setProgress(value: Float, color: String, duration: Long) {
        // Color.parseColor throws on an unparseable string, which happens before any running
        // animation is cancelled.
        progressColor = Color.parseColor(color)
        animator?.cancel()
        // Starting from the current progress means an interrupted animation continues from
        // wherever it stopped instead of jumping back.
        animator = ValueAnimator.ofFloat(progress, value).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Float
                postInvalidate()
            }
            start()
        }
    }
}
