/*
 * Holds the splash consent state as a StateFlow starting at NONE; callbacks set it to DONE.
 */
package pion.tech.hotspot2.framework.presentation.splash

import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel

class SplashViewModel : BaseViewModel() {
	enum class GDPRState {
		NONE, LOADING, DONE
	}

	val gdprState = MutableStateFlow(GDPRState.NONE)
}
