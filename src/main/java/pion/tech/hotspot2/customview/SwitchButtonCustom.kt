package pion.tech.hotspot2.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A two-state switch drawn as a pill track with a round button. The screens handle taps
 * themselves (setPreventDoubleClick) and call setChecked; animateState is advanced by
 * SplashAnimatorListener (0 idle, 1 pressed, 2 pending drag, 3 release, 4 back to state,
 * 5 switch).
 */
class SwitchButtonCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /** Colours and geometry of the current frame. */
    class ViewState {
        @JvmField var buttonX: Float = 0f
        @JvmField var checkedLineColor: Int = 0
        @JvmField var radius: Float = 0f
    }

    @JvmField var isChecked: Boolean = false
    @JvmField var animateState: Int = 0
    @JvmField var viewState = ViewState()
    @JvmField var buttonRadius: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkedColor = Color.parseColor("#42B9CC")
    private val uncheckedColor = Color.parseColor("#8B8A8A")

    fun setChecked(checked: Boolean) {
        if (isChecked != checked) {
            isChecked = checked
            postInvalidate()
        }
    }

    fun toggle() = setChecked(!isChecked)

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        buttonRadius = h / 2f
        viewState.radius = buttonRadius
        paint.color = if (isChecked) checkedColor else uncheckedColor
        canvas.drawRoundRect(0f, 0f, w, h, h / 2f, h / 2f, paint)
        paint.color = Color.WHITE
        val cx = if (isChecked) w - h / 2f else h / 2f
        viewState.buttonX = cx
        canvas.drawCircle(cx, h / 2f, h / 2f - 4f, paint)
    }
}
