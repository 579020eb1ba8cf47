/*
 * Wraps one list entry that may carry a local fake Wi-Fi record, a platform scan result, an unlock
 * password or an ad item.
 */
package pion.tech.hotspot2.framework.presentation.model

import android.net.wifi.ScanResult
import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and each instance built without an id gets a fresh
 * random UUID, so two such copies are never equal.
 */
@Parcelize
data class WifiScanCustomModel(
    val id: String = UUID.randomUUID().toString(),
    val customScanResult: FakeWifiLocal? = null,
    val scanResult: ScanResult? = null,
    val passwordUnlock: String? = null,
    val adsItem: AdsItem? = null,
) : Parcelable {

}
