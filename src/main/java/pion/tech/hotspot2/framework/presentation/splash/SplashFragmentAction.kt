/*
 * Runs one splash step chosen by type: 0 logs the interstitial show and navigates onward, 1 logs a
 * tap, 2 and 3 set the loading text and start the bar, 4 marks GDPR DONE, and any other value
 * shows the ads notice. Types 2, 3 and 5 chain, because each animation receives the next step as
 * its callback.
 */
package pion.tech.hotspot2.framework.presentation.splash

import app.config.AdsCache
import android.support.v4.media.session.a_2
import android.util.Log
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.util.MMKVUtils

class SplashFragmentAction(
    private val fragment: SplashFragment,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                Log.d("CHECKLOGICSPLASH", "navOrBack: 1")
                fragment.logger.logEvent("splash_interstitial_show")
                // Pick the next destination; a pending one-shot flag is cleared on the way. Only the first
                // open goes to the language screen (then onboarding); later opens go home.
                if (!(a_2.a || fragment.prefUtil.isPurchased() || AdsCache.isPremiumUser) && !a_2.b && MMKVUtils.isFO) {
                    // Cleared before navigating, so this route is chosen at most once; a purchased
                    // or premium user goes home and keeps isFO true.
                    MMKVUtils.isFO = false
                    fragment.safeNav(R.id.splashFragment, R.id.action_splashFragment_to_languageFragment)
                } else {
                    if (a_2.b) {
                        // When a_2.b is true, the language route is skipped even on a first open,
                        // and the flag is reset only here.
                        a_2.b = false
                    }
                    fragment.safeNav(R.id.splashFragment, R.id.action_splashFragment_to_homeFragment)
                }
            }
            1 -> {
                fragment.logger.logEvent("splash_interstitial_tap")
            }
            2 -> {
                fragment.binding.txvLoading.text = fragment.getString(R.string.splash_loading_resources)
                // Passes type 3 as onSuccess, so the next text and animation come from that step.
                fragment.binding.loadingView.startAnimation(
                    SplashFragmentAction(
                        fragment,
                        3
                    )
                )
            }
            3 -> {
                fragment.binding.txvLoading.text = fragment.getString(R.string.splash_preparing_data)
                fragment.binding.loadingView.startAnimation(
                    SplashFragmentAction(
                        fragment,
                        5
                    )
                )
            }
            4 -> {
                Log.d("CHECKLOGICSPLASH", "checkGDPR: 3")
                fragment.viewModel.gdprState.value = SplashViewModel.GDPRState.DONE
            }
            else -> {
                fragment.run {
                    // Acts only while remote config is still LOADING; otherwise the current text
                    // is left unchanged.
                    if (MainActivity.remoteConfigState.value == MainActivity.Companion.RemoteConfigState.LOADING) {
                        binding.txvLoading.text = getString(R.string.splash_this_action_may_contain_ads)
                    }
                }
            }
        }
    }
}
