/*
 * A UiState variant that carries a list of FakeWifiLocal entries.
 */
package pion.tech.hotspot2.framework.presentation.common

import pion.tech.hotspot2.framework.presentation.model.FakeWifiLocal

data class Success(val listFakeWifi: ArrayList<FakeWifiLocal>) : UiState()
