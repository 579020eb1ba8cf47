package callback

import listener.AdLoadCallback
import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageFragment

/**
 * Preload result of one onboarding native on the change-language screen. Once every id of
 * [nativeList] has answered (loaded or failed) the screen counts as loaded.
 */
class LanguageClickListener(
    private val adId: String,
    private val nativeList: List<Triple<String, String, Any?>>,
    private val fragment: ChangeLanguageFragment,
) : AdLoadCallback {
    override fun onAdsLoaded() = settle()

    override fun onAdsFailed(message: String) = settle()

    private fun settle() {
        fragment.settledAds.add(adId)
        if (nativeList.all { it.second in fragment.settledAds }) {
            fragment.isLoaded = true
        }
    }
}
