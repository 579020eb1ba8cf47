/*
 * Data binding adapters that push bound values into views: alpha, checkbox state, device and
 * signal icons, and a speed needle rotation. Each one leaves the view unchanged when its bound
 * value is null.
 */
package pion.tech.hotspot2.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment

@BindingAdapter(value = ["isConfigOn"], requireAll = true)
fun View.setAlphaConfig(isConfigOn: Boolean?) {
    // Off dims the view to 30% opacity instead of hiding it.
    isConfigOn?.let { alpha = if (it) 1.0f else 0.3f }
}

@BindingAdapter(value = ["currentValue", "optionValue"], requireAll = true)
fun CheckBox.setCheckByValue(currentValue: Int?, optionValue: Int?) {
    if (currentValue != null && optionValue != null) {
        // Several checkboxes sharing one currentValue act like a radio group, and only the one
        // whose optionValue matches is checked.
        isChecked = currentValue == optionValue
    }
}

@BindingAdapter(value = ["deviceType"], requireAll = true)
fun ImageView.setDeviceType(deviceType: WifiDetectorFragment.DeviceType?) {
    deviceType?.let {
        // Any device type other than router or phone shows the PC icon.
        setImageResource(
            when (it) {
                WifiDetectorFragment.DeviceType.TYPE_ROUTER -> R.drawable.ic_wifi_detector_device_type_router
                WifiDetectorFragment.DeviceType.TYPE_PHONE -> R.drawable.ic_wifi_detector_device_type_phone
                else -> R.drawable.ic_wifi_detector_device_type_pc
            }
        )
    }
}

@BindingAdapter(value = ["imageResource"], requireAll = true)
fun ImageView.setImage(imageResource: Int?) {
    imageResource?.let { setImageResource(it) }
}

@BindingAdapter(value = ["speed", "minSpeed", "maxSpeed"], requireAll = true)
fun ImageView.setRotateView(speed: Int?, minSpeed: Int = 0, maxSpeed: Int = 260) {
    if (speed != null) {
        // Speeds above maxSpeed are clamped. With the defaults 0 and 260, speed 0 gives -135
        // degrees, 130 gives 0 and 260 gives 135.
        var speedFinal = speed
        if (speed > maxSpeed)
            speedFinal = maxSpeed
        // Maps the speed range onto a 270 degree gauge ending at +135 degrees
        val newDegree = 270.0f / (maxSpeed - minSpeed) * (speedFinal - maxSpeed) + 135
        // Animates from the angle the last call stored in MainActivity. That value is shared by
        // every view using this adapter. The pivot is at mid-width and 85.5% of the height.
        val anim: RotateAnimation = RotateAnimation(
            MainActivity.lastRotateDegree,
            newDegree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.855f
        )
        anim.interpolator = LinearInterpolator()
        anim.duration = 50
        // Keeps the new angle after the 50 ms animation ends instead of snapping back.
        anim.fillAfter = true
        startAnimation(anim)
        MainActivity.lastRotateDegree = newDegree
    }
}

@BindingAdapter(value = ["wifiSignalStrength"], requireAll = true)
fun ImageView.setWifiSignalStrength(wifiSignalStrength: WifiFragment.WifiSignalStrength?) {
    wifiSignalStrength?.let {
        setImageResource(
            when (it) {
                WifiFragment.WifiSignalStrength.WEAK -> R.drawable.ic_wifi_weak
                WifiFragment.WifiSignalStrength.MEDIUM -> R.drawable.ic_wifi_medium
                else -> R.drawable.ic_wifi_strong
            }
        )
    }
}
