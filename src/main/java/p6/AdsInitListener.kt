/*
 * Receives the ads SDK's initialization-complete callback and ignores the reported status, so
 * nothing further happens when it fires.
 */
package p6

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {

    }
}
