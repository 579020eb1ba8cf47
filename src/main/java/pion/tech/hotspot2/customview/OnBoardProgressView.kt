package pion.tech.hotspot2.customview

import android.content.Context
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

    /**
     * These replace the RED and GRAY initial values before the first draw.
     */
    init {
        progressColor = Color.parseColor("#FFA800")
        trackColor = Color.parseColor("#8B8A8A")
    }

    public override fun onDraw(canvas: Canvas) {
        val h = canvas.getHeight().toFloat()
        val w = canvas.getWidth().toFloat()

        paint.setColor(trackColor)
        // Using the height as the corner radius rounds the track into a pill shape.
        canvas.drawRoundRect(0f, 0f, w, h, h, h, paint)
        paint.setColor(progressColor)
        // The fill width is multiplied by 0f, so this fill has zero width.
        canvas.drawRoundRect(0f, 0f, w * 0f, h, h, h, paint)
    }
}
