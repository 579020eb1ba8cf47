package app.viewbinding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the full-screen "after interstitial" native dialog (DialogActionFunction kind 1):
 * the root, the ad view group, the close icon and the container the native ad is shown in.
 */
class OnboardFullBinding(
    private val rootView: ConstraintLayout,
    val adViewGroup: FrameLayout,
    val ivMore: ImageView,
    val adContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
