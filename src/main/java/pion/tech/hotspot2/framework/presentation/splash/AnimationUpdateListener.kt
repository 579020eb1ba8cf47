/*
 * Routes a ValueAnimator's float value to one of two targets: type 0 calls
 * LoadingView.setProgress, and any other type sets the View's alpha.
 */
package pion.tech.hotspot2.framework.presentation.splash

import android.animation.ValueAnimator

class AnimationUpdateListener(
    private val target: Any,
	private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The target is cast according to type, so a type that does not match the target throws
        // ClassCastException.
        when(type) {
            0 -> {
                val data = animation.animatedValue as kotlin.Float
                (target as LoadingView).setProgress(data)
            }
            else -> {
                val data = animation.animatedValue as kotlin.Float
                (target as android.view.View).setAlpha(data)
            }
        }
    }
}
