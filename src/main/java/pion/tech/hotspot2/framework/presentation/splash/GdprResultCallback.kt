/*
 * Consent callback that sets gdprState to DONE for either type; type 0 and other types differ only
 * in the log message.
 */
package pion.tech.hotspot2.framework.presentation.splash

import android.util.Log

class GdprResultCallback(
    private val fragment: SplashFragment,
    private val type: Int,
) : (String) -> Unit {

    override fun invoke(str: String) {
        when (type) {
            0 -> {
                Log.d("CHECKLOGICSPLASH", "checkGDPR: 1")
                fragment.viewModel.gdprState.value = SplashViewModel.GDPRState.DONE
            }
            else -> {
                Log.d("CHECKLOGICSPLASH", "checkGDPR: 2")
                fragment.viewModel.gdprState.value = SplashViewModel.GDPRState.DONE
            }
        }
    }
}
