/*
 * Draws one dark filled shape: a wide oval whose centre sits on the left edge, joined to a
 * rectangle covering everything below the oval's midline. onMeasure derives the oval size from the
 * measured width and onDraw reads it, so drawing depends on a measure pass having run first.
 */
package pion.tech.hotspot2.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class OnBoardPagerBackground(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()

    /**
     * Public, but onMeasure overwrites both on every pass.
     */
    var ovalWidth = 0
    var ovalHeight = 0

    init {
        paint.color = Color.parseColor("#042328")
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Oval centred on the left edge, with the area below its middle filled.
        canvas.drawOval(0 - ovalWidth / 2f, 0f, ovalWidth / 2f, ovalHeight.toFloat(), paint)
        canvas.drawRect(0f, ovalHeight / 2f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Oval is 2.3 times the view width, with an 849:455 aspect ratio.
        ovalWidth = (2.3f * widthSize).toInt()
        // Example: width 1000 gives ovalWidth 2300 and ovalHeight 2300 / 849 × 455 ≈ 1232.6,
        // truncated to 1232.
        ovalHeight = (ovalWidth / 849f * 455f).toInt()
        setMeasuredDimension(widthSize, heightSize)
        invalidate()
    }
}
