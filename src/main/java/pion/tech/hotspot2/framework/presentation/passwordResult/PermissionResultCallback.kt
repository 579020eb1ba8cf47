package pion.tech.hotspot2.framework.presentation.passwordResult

import android.graphics.drawable.BitmapDrawable
import com.facebook.appevents.k
import permissioncallback.PermissionCallback
import permissioncallback.PermissionDeniedListener
import permissioncallback.PermissionPermanentlyDeniedListener
import permissionscope.PermissionScope
import pion.tech.hotspot2.R
import wifi.qr.WifiQrBase

/** Handles the storage permission request used to save the QR image. */
class PermissionResultCallback(val fragment: PasswordResultFragment) :
    PermissionCallback,
    PermissionDeniedListener,
    PermissionPermanentlyDeniedListener {

    /**
     * Only a full grant saves. Denials go to onDenied or onPermanentlyDenied instead.
     */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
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
                fragment.k(fragment.getString(R.string.generate_qr_failed))
            }
        }
    }

    override fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>) {
        // Action 13 runs CommonAction(27) when the reason prompt invokes it.
        scope.showRequestReason(deniedList, PasswordResultAction(fragment, 13))
    }

    override fun onPermanentlyDenied(scope: PermissionScope, deniedList: List<String>) {
        // Action 11 runs CommonAction(26) when the settings prompt invokes it.
        scope.showForwardToSettings(deniedList, PasswordResultAction(fragment, 11))
    }
}
