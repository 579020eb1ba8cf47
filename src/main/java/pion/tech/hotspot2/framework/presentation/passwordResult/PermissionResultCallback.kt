package pion.tech.hotspot2.framework.presentation.passwordResult

import android.graphics.drawable.BitmapDrawable
import com.facebook.appevents.g_2
import pion.tech.hotspot2.R
import wifi.qr.WifiQrBase

/** Handles the storage permission request used to save the QR image. */
class PermissionResultCallback(val fragment: PasswordResultFragment) {

    /**
     * Only a full grant saves. Denials go to onDenied or onPermanentlyDenied instead.
     */
    fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) {
            val bitmap = (fragment.binding.ivQrCode.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                WifiQrBase.saveQrImage(
                    fragment,
                    bitmap,
                    PasswordResultCallback(fragment, 1),
                    PasswordResultAction(fragment, 12)
                )
            } else {
                g_2.k(fragment, fragment.getString(R.string.generate_qr_failed))
            }
        } else if (deniedList.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            onDenied(deniedList)
        } else {
            onPermanentlyDenied(deniedList)
        }
    }

    fun onDenied(deniedList: ArrayList<String>) {
        // Action 13 runs CommonAction(27), the step after the reason prompt.
        PasswordResultAction(fragment, 13).invoke()
    }

    fun onPermanentlyDenied(deniedList: List<String>) {
        // Action 11 runs CommonAction(26), the step after the settings prompt.
        PasswordResultAction(fragment, 11).invoke()
    }
}
