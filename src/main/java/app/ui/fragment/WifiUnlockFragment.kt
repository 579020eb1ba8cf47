package app.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel
import pion.tech.hotspot2.framework.presentation.common.FakeWifiSuccess
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

/**
 * "Unlocking" dialog for the network under KEY_WIFI_START_UNLOCK. After a short wait it fills
 * passwordUnlock from the server's FakeWifi entry (the row's own entry, or the one whose name is
 * the scanned SSID), hands the copy to listener and closes. A network with no known password is
 * handed on unchanged.
 */
class WifiUnlockFragment : BaseDialogFragment(R.layout.dialog_unlocking_wifi) {
    var listener: UnlockListener? = null

    private val sharedViewModel: CommonViewModel by activityViewModels()

    override fun initData() {
        isCancelable = false
        val model = readModel(arguments)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(UNLOCK_DELAY_MS)
                if (model != null) {
                    val unlocked = model.copy(passwordUnlock = model.passwordUnlock ?: findPassword(model))
                    listener?.onWifiUnlocked(unlocked)
                }
                dismiss()
            }
        }
    }

    private fun findPassword(model: WifiScanCustomModel): String? {
        model.customScanResult?.password?.let { return it }
        val ssid = model.scanResult?.SSID ?: return null
        val serverList = (sharedViewModel.appIdFlow.value as? FakeWifiSuccess)?.listFakeWifi.orEmpty()
        return serverList.firstOrNull { it.name == ssid }?.password
    }

    private fun readModel(bundle: Bundle?): WifiScanCustomModel? {
        if (bundle == null) return null
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_WIFI_START_UNLOCK", WifiScanCustomModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("KEY_WIFI_START_UNLOCK") as? WifiScanCustomModel
        }
    }

    companion object {
        const val UNLOCK_DELAY_MS = 2000L
    }
}
