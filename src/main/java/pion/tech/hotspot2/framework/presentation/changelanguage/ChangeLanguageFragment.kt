/*
 * Sets up the change-language screen: it hands a fixed list of onboarding native ad ids to
 * AdsUtils.loadAds, one call per id, each with a LanguageClickListener built from that id, the
 * whole list and this fragment. Back presses are swallowed while the view exists, and a
 * main-thread handler sets isLoaded after MainActivity.showDialogChangeLanguageMillis.
 */
package pion.tech.hotspot2.framework.presentation.changelanguage

import android.os.Handler
import android.os.Looper
import android.view.View
import android.os.Bundle
import androidx.activity.addCallback
import callback.LanguageClickListener
import com.android.dx.AdsUtils
import pion.tech.hotspot2.databinding.FragmentChangeLanguageBinding
import pion.tech.hotspot2.framework.MainActivity

class ChangeLanguageFragment :
    HiltFragmentBase<FragmentChangeLanguageBinding, ChangeLanguageViewModel>(FragmentChangeLanguageBinding::inflate, 0) {

    /**
     * Starts false and becomes true only when deferredAction runs, after the delay posted in
     * initView.
     */
    var isLoaded = false

    // Set by DeferredAction kind 7 when it leaves this screen.
    var isChange = false

    // Ad ids whose preload has answered (LanguageClickListener).
    val settledAds = HashSet<String>()

    fun navigateWithArgs(destId: Int, actionId: Int, bundle: Bundle?) = safeNav(destId, actionId, bundle)
    /**
     * Bound to the main looper, so deferredAction runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val deferredAction: () -> Unit = {
        isLoaded = true
    }

    override fun initView(view: View) {
        // An enabled callback with an empty body consumes every back press, so Back cannot leave
        // this screen; it is removed when the view's lifecycle is destroyed.
        activity?.onBackPressedDispatcher?.let { onBackPressedDispatcher ->
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        }
        handler.postDelayed(
            deferredAction,
            MainActivity.showDialogChangeLanguageMillis
        )

        // Each Triple is (preload key, ad id, null); the null is ignored below, and several ids
        // share one key, e.g. three under onboard1.1.
        val nativeList = arrayListOf(
            Triple("onboard1.1", "Onboard1_native1", null),
            Triple("onboard1.1", "Onboard1_native2", null),
            Triple("onboard1.1", "Onboard1_native3", null),
            Triple("onboard2", "Onboard2_native", null),

            Triple("onboardfull1.1", "onboardfull_native1", null),
            Triple("onboardfull1.1", "onboardfull_native2", null),
            Triple("onboardfull1.1", "onboardfull_native3", null),
            Triple("onboard3", "onboard3_native", null),

            Triple("onboardfull2.1", "onboardfull2_native1", null),
            Triple("onboardfull2.1", "onboardfull2_native2", null),
            Triple("onboardfull2.1", "onboardfull2_native3", null),
        )

        // Preloads every onboarding native ad
        nativeList.forEach { (preload, adsId, _) ->
            AdsUtils.loadAds(
                this,
                preload,
                adsId,
                null,
                null,
                LanguageClickListener(adsId, nativeList, this)
            )
        }
    }

    override fun initListeners(view: View) {

    }
}
