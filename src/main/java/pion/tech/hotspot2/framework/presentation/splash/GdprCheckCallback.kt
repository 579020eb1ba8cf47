/*
 * Runs the splash consent step. When adsReq is true, it builds a ConsentListener and either
 * reports the form as dismissed at once or asks the User Messaging Platform to load and show it.
 * Otherwise it marks gdprState DONE directly.
 */
package pion.tech.hotspot2.framework.presentation.splash

import ads.ConsentListener
import android.util.Log
import com.google.android.ump.UserMessagingPlatform

class GdprCheckCallback(
    private val fragment: SplashFragment,
) : (Boolean, Boolean) -> Unit {

    override fun invoke(adsReq: Boolean, canLoadAd: Boolean) {
        fragment.run {
            if (adsReq) {
                // The done callback (type 4) and the error callback (type 1) both set gdprState to
                // DONE, so consent success and consent error end the step the same way.
                val onConsentDone = SplashFragmentAction(fragment, 4)
                val onConsentError = GdprResultCallback(fragment, 1)
                val mainActivity = requireActivity()
                val listener = ConsentListener(onConsentError, onConsentDone)
                // Show the consent form only when ads cannot be requested yet.
                if (UserMessagingPlatform.getConsentInformation(mainActivity).canRequestAds()) {
                    listener.onConsentFormDismissed(null)
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, listener)
                }
            } else {
                Log.d("CHECKLOGICSPLASH", "checkGDPR: 4")
                viewModel.gdprState.value = SplashViewModel.GDPRState.DONE
            }
        }
    }
}
