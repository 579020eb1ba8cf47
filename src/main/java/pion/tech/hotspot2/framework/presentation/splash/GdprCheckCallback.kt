package pion.tech.hotspot2.framework.presentation.splash

import ads.ConsentListener
import android.util.Log
import com.facebook.applinks.b_2
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzcs

class GdprCheckCallback(
    private val fragment: SplashFragment,
) : (Boolean, Boolean) -> Unit {

    /**
     * When adsReq is false, consent is skipped and the state is marked DONE at once.
     */
    override fun invoke(adsReq: Boolean, canLoadAd: Boolean) {
        fragment.run {
            if (adsReq) {
                val adFlowHelper = b_2.m()
                val onConsentDone = SplashFragmentAction(fragment, 4)
                val onConsentError = GdprResultCallback(fragment, 1)
                val mainActivity = adFlowHelper.activity
                val listener = ConsentListener(onConsentError, onConsentDone)
                // Show the consent form only when ads cannot be requested yet.
                if (zza.zza(mainActivity).zzb().canRequestAds()) {
                    // Consent is already sufficient, so the dismissal handler is called directly
                    // with no error. Both branches then finish through the same listener.
                    listener.onConsentFormDismissed(null)
                } else {
                    val consentFormLoader = zza.zza(mainActivity).zzc()
                    zzcs.zza()
                    // The form result comes back through the listener's dismissal handler.
                    consentFormLoader.zzb(zzbm(mainActivity, listener), listener::onConsentFormDismissed)
                }
            } else {
                Log.d("CHECKLOGICSPLASH", "checkGDPR: 4")
                viewModel.gdprState.j(SplashViewModel.GDPRState.DONE)
            }
        }
    }
}
