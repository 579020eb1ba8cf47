/*
 * Draws a pill-shaped progress bar: a full-width track, then a fill as wide as the view width
 * times progress, which setProgress stores before requesting a redraw.
 */
package pion.tech.hotspot2.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LoadingViewOnboard(context: Context, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // color of content
    var progressColor = Color.RED
    var trackColor = Color.GRAY
    private var progress = 0.0f

    /**
     * Runs after the field initializers, so these colors replace the red and gray defaults.
     */
    init {
        progressColor = Color.parseColor("#1C83E2")
        trackColor = Color.parseColor("#E4E4E4")
    }

    public override fun onDraw(canvas: Canvas) {
        val h = canvas.getHeight().toFloat()
        val w = canvas.getWidth().toFloat()

        paint.setColor(trackColor)
        canvas.drawRoundRect(0f, 0f, w, h, h, h, paint)
        paint.setColor(progressColor)
        // progress is not clamped, so the fill width scales directly, e.g. 0.25 on a 400 px view
        // fills 100 px.
        canvas.drawRoundRect(0f, 0f, w * progress, h, h, h, paint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }
}
