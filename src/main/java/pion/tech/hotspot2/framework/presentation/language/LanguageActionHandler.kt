/*
 * Turns a numeric action id into one step of the language screen: logging an analytics event,
 * setting the fragment's selection or ad-tap flags, popping the back stack, or navigating onward.
 * The handler keeps no state of its own and reads and writes the public flags of the
 * LanguageFragment it wraps, so the done event logged by id 9 depends on which ids ran earlier. Id
 * 9 applies the locale and passes a new handler with id 5 to runAfterAd, and id 5 picks the next
 * destination.
 */
package pion.tech.hotspot2.framework.presentation.language

import ads.runAfterAd
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import app.helpers.AppUtils
import pion.tech.hotspot2.framework.MainActivity

class LanguageActionHandler(val fragment: LanguageFragment, val actionId: Int) : Function0<Unit> {
    override fun invoke() {
        val languageFragment = fragment
        // Any id outside 0 to 10, such as 11 or -1, falls to the else branch and logs
        // language1.1_impression.
        when (actionId) {
            0 -> {
                // Ids 0 and 7 log language_adbott_tap only when adShown is already true, and set
                // adTapped, which later changes the done event logged by id 9.
                if (languageFragment.adShown) {
                    languageFragment.logger.logEvent("language_adbott_tap")
                }
                languageFragment.adTapped = true
                languageFragment.logger.logEvent("language1.2_tap")
            }

            1 -> {
                // Ids 1 and 10 set both selection flags; userSelected being true stops id 9 from
                // logging language_done_tap.
                languageFragment.userSelected = true
                languageFragment.languageSelected = true
                languageFragment.logger.logEvent("language2.1_tap")
            }

            2 -> {
                languageFragment.logger.logEvent("language2.1_impression")
            }

            3 -> {
                // Ids 3 and 4 pop the back stack only when the destination check holds; otherwise
                // they do nothing.
                if (AppUtils.isOnTargetDestination(languageFragment)) {
                    languageFragment.findNavController().popBackStack()
                }
            }

            4 -> {
                if (AppUtils.isOnTargetDestination(languageFragment)) {
                    languageFragment.findNavController().popBackStack()
                }
            }

            5 -> {
                // On the target destination id 5 goes to splash2; otherwise countPreloadAds
                // chooses the onboarding action, for example 0 leads to newOnboard and 3 to
                // newOnboard2.
                if (AppUtils.isOnTargetDestination(languageFragment)) {
                    Log.d("CHECKPOPTOSPLASH", "navigateToNextScreen: run to this")
                    languageFragment.getNavController().navigate(pion.tech.hotspot2.R.id.action_language_to_splash2, null as Bundle?)
                } else {
                    when {
                        MainActivity.countPreloadAds == 0L -> {
                            languageFragment.getNavController().navigate(pion.tech.hotspot2.R.id.action_languageFragment_to_newOnboard, null as Bundle?)
                        }

                        else -> {
                            languageFragment.getNavController().navigate(pion.tech.hotspot2.R.id.action_languageFragment_to_newOnboard2, null as Bundle?)
                        }
                    }
                }
            }

            6 -> {
                languageFragment.logger.logEvent("language1.2_impression")
            }

            7 -> {
                if (languageFragment.adShown) {
                    languageFragment.logger.logEvent("language_adbott_tap")
                }
                languageFragment.adTapped = true
                languageFragment.logger.logEvent("language2.2_tap")
            }

            8 -> {
                languageFragment.logger.logEvent("language2.2_impression")
            }

            9 -> {
                // With userSelected false and adTapped true only language_adbott_done_tap is
                // logged; with both false only language_done_tap; with userSelected true and
                // adTapped false neither.
                if (!languageFragment.userSelected && !languageFragment.adTapped) {
                    languageFragment.logger.logEvent("language_done_tap")
                }
                if (languageFragment.adTapped) {
                    languageFragment.logger.logEvent("language_adbott_done_tap")
                }
                // Both branches apply the locale and then pass a handler with id 5 to runAfterAd;
                // only this branch sets a_2.b to true first.
                if (AppUtils.isOnTargetDestination(languageFragment)) {
                    android.support.v4.media.session.a_2.b = true
                    AppUtils.applyLocale(languageFragment)
                    runAfterAd(LanguageActionHandler(languageFragment, 5), languageFragment)
                } else {
                    AppUtils.applyLocale(languageFragment)
                    runAfterAd(LanguageActionHandler(languageFragment, 5), languageFragment)
                }
            }

            10 -> {
                languageFragment.userSelected = true
                languageFragment.languageSelected = true
                languageFragment.logger.logEvent("language1.1_tap")
            }

            else -> {
                languageFragment.logger.logEvent("language1.1_impression")
            }
        }
    }
}
