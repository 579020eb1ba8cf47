package pion.tech.hotspot2.framework.presentation.common

/**
 * UiState variant that carries the FakeWifi list to show.
 */
data class Success(val listFakeWifi: ArrayList<FakeWifi>) : UiState()
