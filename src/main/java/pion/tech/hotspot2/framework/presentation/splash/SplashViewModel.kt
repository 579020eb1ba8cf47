package pion.tech.hotspot2.framework.presentation.splash

import kotlinx.coroutines.flow.j_2
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel

class SplashViewModel : BaseViewModel() {
	enum class GDPRState {
		NONE, LOADING, DONE
	}

	/**
	 * Starts at NONE. The splash callbacks set DONE whether consent succeeds or fails.
	 */
	val gdprState = j_2.c(GDPRState.NONE)
}
