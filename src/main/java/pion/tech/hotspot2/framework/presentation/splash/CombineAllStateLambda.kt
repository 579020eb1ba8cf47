/*
 * Returns true once the purchase check has ended (DONE or FAILED) and both the GDPR and remote
 * config states are DONE; it is a suspend lambda taking the three states.
 */
package pion.tech.hotspot2.framework.presentation.splash

import android.util.Log
import com.example.libiap.IAPConnector.StateCheckIap
import pion.tech.hotspot2.framework.MainActivity

class CombineAllStateLambda {
    /**
     * For example, (FAILED, DONE, DONE) gives true, while (DONE, LOADING, DONE) gives false.
     */
    val combineAllState: suspend (StateCheckIap, SplashViewModel.GDPRState, MainActivity.Companion.RemoteConfigState) -> Boolean = { iap, cmp, firebase ->
        Log.d("CHECKLOGICSPLASH", "combine: $iap $cmp $firebase")
        when {
            ((iap == StateCheckIap.DONE || (iap == StateCheckIap.FAILED)) && cmp == SplashViewModel.GDPRState.DONE && firebase == MainActivity.Companion.RemoteConfigState.DONE) -> true
            else -> false
        }
    }
}
