package pion.tech.hotspot2.util

import android.widget.CheckBox
import android.widget.ImageView
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment

/**
 * A null value leaves the checkbox as it is. Otherwise it is checked only when value equals
 * expected.
 */
fun CheckBox.bindChecked(value: Int?, expected: Int?) {
    if (value != null) isChecked = value == expected
}

fun ImageView.setSignalIcon(strength: WifiFragment.WifiSignalStrength?) {
    if (strength == null) return
    // Null leaves the current image untouched. Any strength other than MEDIUM or WEAK shows the
    // high icon.
    val icon = when (strength) {
        WifiFragment.WifiSignalStrength.MEDIUM -> R.drawable.ic_wifi_medium
        WifiFragment.WifiSignalStrength.WEAK -> R.drawable.ic_wifi_low
        else -> R.drawable.ic_wifi_high
    }
    setImageResource(icon)
}
