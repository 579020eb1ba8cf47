package extensions

import pion.tech.hotspot2.framework.presentation.common.FakeWifiSuccess
import pion.tech.hotspot2.framework.presentation.common.showLoadedInter
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordAction
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordViewModel

/** Rows have arrived: the searching dialog is closed (ShowPasswordAction 7). */
fun ShowPasswordFragment.prepareContentShowWifi() {
    if (eventHolder.isAdded) ShowPasswordAction(this, 7).invoke()
}

/**
 * Puts the server's FakeWifi entries of countryCode ("all" keeps every country; case is ignored)
 * before the scanned networks into the list. Rows already unlocked keep their password.
 */
fun ShowPasswordFragment.showCountryAds(wifiList: ArrayList<WifiScanCustomModel>, countryCode: String) {
    val serverList = (sharedViewModel.appIdFlow.value as? FakeWifiSuccess)?.listFakeWifi.orEmpty()
    val serverRows = serverList
        .filter { countryCode == "all" || it.countryCode.equals(countryCode, ignoreCase = true) }
        .map { WifiScanCustomModel(id = it.id, customScanResult = it) }
    val items = (viewModel as ShowPasswordViewModel).itemsState
    val unlocked = items.value.filter { it.passwordUnlock != null }.associateBy { it.id }
    items.value = (serverRows + wifiList).map { row ->
        unlocked[row.id]?.let { row.copy(passwordUnlock = it.passwordUnlock) } ?: row
    }
}

/** Back from the list: the "wifipassword-back" interstitial when allowed, then the screen closes. */
fun ShowPasswordFragment.loadAds() {
    logger.logEvent("listwifi_back_tap")
    showLoadedInter(
        spaceNameConfig = "wifipassword-back",
        spaceName = "wifipassword-1ID_interstitial",
        destinationToShowAds = 2131362713,
        navOrBack = { ShowPasswordAction(this, 8).invoke() }
    )
}
