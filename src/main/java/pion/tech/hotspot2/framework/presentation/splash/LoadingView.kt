/*
 * Draws a pill-shaped progress bar: a gray track across the full width and a colored fill whose
 * width is scaled by progress. startAnimation drives progress through AnimationUpdateListener, and
 * setProgress stores the value and requests a redraw.
 */
package pion.tech.hotspot2.framework.presentation.splash

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LoadingView(ct: Context, attrs: AttributeSet?) : View(ct, attrs, 0) {
    private var progress = INITIAL_STATE.toFloat()
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressColor = Color.RED
    private var backgroundColor = Color.GRAY

    init {
        progressColor = Color.parseColor("#42B9CC")
        backgroundColor = Color.parseColor("#E1E1E1")
    }

    fun startAnimation(onSuccess: () -> Unit) {
        // Cancelling first leaves only one animator writing progress when the animation is
        // restarted.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f).apply {
            addUpdateListener(AnimationUpdateListener(this@LoadingView, 0))
            addListener(SplashAnimatorListener(onSuccess, 0))
            duration = 5000
            this.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val height = canvas.height.toFloat()
        val width = canvas.width.toFloat()
        paint.color = backgroundColor
        // Corner radii equal to the height round each end into a half circle.
        canvas.drawRoundRect(0f, 0f, width, height, height, height, paint)
        paint.color = progressColor
        // With width 400 and progress 0.5, the fill is 200 pixels wide; it is drawn after the
        // track so it sits on top.
        canvas.drawRoundRect(0f, 0f, width * progress, height, height, height, paint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
