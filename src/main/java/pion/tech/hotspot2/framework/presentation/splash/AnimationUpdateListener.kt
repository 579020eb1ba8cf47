package pion.tech.hotspot2.framework.presentation.splash

import android.animation.ValueAnimator
import x3.i
import x3.m_2

class AnimationUpdateListener(
    private val target: Any,
	private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The target must match the type: a LoadingView for 0, otherwise an i. A mismatch fails the
     * cast.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                val data = animation.animatedValue as kotlin.Float
                (target as LoadingView).setProgress(data)
            }
            else -> {
                val delegate: m_2 = target as i
                val data = animation.animatedValue as kotlin.Float
                // The animated float is applied as alpha.
                delegate.d.setAlpha(data)
            }
        }
    }
}
