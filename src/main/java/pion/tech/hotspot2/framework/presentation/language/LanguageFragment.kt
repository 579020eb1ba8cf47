/*
 * Runs the language picker screen. initView logs the screen, requests onboarding ads when
 * MainActivity.countPreloadAds is zero and the fragment is off the target destination, sets up
 * back handling, a one-column list and the OK button, and hands two ad containers with logging
 * callbacks to g_2.z and g_2.A. subscribeObserver pushes each list from the view model into
 * languageAdapter while the view is at least STARTED. The public flags are shared with
 * LanguageActionHandler, which sets them on taps; the OK button reads userSelected and adTapped to
 * choose its done event, then passes handler id 5 to runAfterAd.
 */
package pion.tech.hotspot2.framework.presentation.language

import app.language.ItemAdapter
import app.language.ItemDiffCallback
import ads.runAfterAd
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.g_2
import app.helpers.AppUtils
import kotlinx.coroutines.launch
import pion.tech.hotspot2.databinding.FragmentLanguageBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

class LanguageFragment
    : HiltFragmentBase<FragmentLanguageBinding, LanguageViewModel>(FragmentLanguageBinding::inflate, 5) {
    val languageAdapter = ItemAdapter(ItemDiffCallback(0),0)

    // Set to true together with userSelected by both onTap callbacks below and by handler ids 1
    // and 10.
    var languageSelected   = false
    var navigationPending = false
    var userSelected      = false

    // Set by handler ids 0 and 7; once true, the OK tap logs language_adbott_done_tap and skips
    // language_done_tap.
    var adTapped = false
    // Read by handler ids 0 and 7 to decide whether an ad tap also logs language_adbott_tap.
    var adShown  = false

    // AppUtils.loadAdsForFragment loads the second ad set once, after a pick.
    var shouldLoadHighFloor = false

    // Fields of the older screen logic in LanguageFragmentEx.kt.
    val listLanguage = ArrayList<pion.tech.hotspot2.framework.presentation.language.adapter.Language>()
    var currentLanguage = "en"
    var inputLanguage = "en"
    val mapExample = HashMap<String, Pair<String, String>>()
    val adapter = pion.tech.hotspot2.framework.presentation.language.adapter.LanguageAdapter { onClickLanguage(it) }
    var isReloadAds = false

    // Shows or hides the bottom ad container and its shimmer layout together; GONE also frees
    // their layout space. updateAdVisibility1 does the same for the top pair.
    fun updateAdVisibility(show: Boolean) {
        binding.adViewGroup.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutAds.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateAdVisibility1(show: Boolean) {
        binding.adViewGroupTop.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutAdsTop.visibility = if (show) View.VISIBLE else View.GONE
    }
    override fun initView(view: View)
    {

        logger.logEvent("language_show")
        logger.logScreenView("language_view")

        // Preload onboarding ads on first launch only
        if (MainActivity.countPreloadAds == 0L && !AppUtils.isOnTargetDestination(this)) {
            // Each call pairs a placement key with one native id; the onboardfull sets pass
            // adChoice = 0, the rest keep the loadAds default.
            com.android.dx.AdsUtils.loadAds(
                this, "onboard1.1","Onboard1_native1")
            com.android.dx.AdsUtils.loadAds(
                this, "onboard1.1","Onboard1_native2")
            com.android.dx.AdsUtils.loadAds(
                this, "onboard1.1","Onboard1_native3")
            com.android.dx.AdsUtils.loadAds(
                this, "onboard2","Onboard2_native")

            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull1.1", "onboardfull_native1", adChoice = 0)
            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull1.1", "onboardfull_native2", adChoice = 0)
            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull1.1", "onboardfull_native3", adChoice = 0)

            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull2.1", "onboardfull2_native1", adChoice = 0)
            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull2.1", "onboardfull2_native2", adChoice = 0)
            com.android.dx.AdsUtils.loadAds(
                this, "onboardfull2.1", "onboardfull2_native3", adChoice = 0)

            com.android.dx.AdsUtils.loadAds(
                this, "onboard3", "onboard3_native")
        }

        // The back button is visible only on the target destination, the same check both back
        // handlers make before popping.
        if (AppUtils.isOnTargetDestination(this)) {
            binding.btnBack.visibility = View.VISIBLE
        } else {
            binding.btnBack.visibility = View.GONE
        }

        // The btnBack lambda re-checks the destination when it runs, so a pop happens only while
        // the check still holds.
        g_2.w(binding.btnBack) {
            if (AppUtils.isOnTargetDestination(this@LanguageFragment)) {
                findNavController().popBackStack()
            }
        }

        // The callback is enabled and bound to this fragment's view lifecycle. It consumes system back
        // even when the check fails, so back does nothing here in that case.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (AppUtils.isOnTargetDestination(this@LanguageFragment)) {
                findNavController().popBackStack()
            }
        }


        // The fragment is set as the adapter's listener. Span count 1 with vertical orientation
        // gives a one-column list, and a null itemAnimator turns off item animations when a new
        // list is submitted.
        languageAdapter.listener = this
        binding.rcvLanguage.layoutManager =
            GridLayoutManager(context, 1).apply {
                orientation = RecyclerView.VERTICAL
            }
        binding.rcvLanguage.adapter = languageAdapter
        binding.rcvLanguage.itemAnimator = null
        // The example texts start on the language that starts selected (the app's own).
        showExample(viewModel.selectedLanguage.value?.localeCode)
        // Same steps as LanguageActionHandler id 9, run directly: the done event depends on
        // userSelected and adTapped, the locale is applied, and a handler with id 5 goes to
        // runAfterAd.
        g_2.x(binding.btnOk) {
            if (!userSelected && !adTapped) {
                logger.logEvent("language_done_tap")
            }
            if (adTapped) {
                logger.logEvent("language_adbott_done_tap")
            }

            if (AppUtils.isOnTargetDestination(this)) {
                android.support.v4.media.session.a_2.b = true
                AppUtils.applyLocale(this)
                runAfterAd(LanguageActionHandler(this, 5), this)
            } else {
                AppUtils.applyLocale(this)
                runAfterAd(LanguageActionHandler(this, 5), this)
            }
        }

        val container1 = binding.adViewGroup

        // Bottom slot: its tap callback sets both selection flags as handler id 10 does, and
        // revenue is logged as the value's text under language1.1_revenue.
        g_2.z(
            this,
            "language1", "language1_native1", "language1_native2", "language1_native3",
            preloadOnly = false,
            adContainer = container1,
            containerShimmer = binding.layoutAds,
            onShowed = {
                logger.logEvent("language1.1_impression")
            },
            onTap = {
                userSelected = true
                languageSelected = true
                logger.logEvent("language1.1_tap")
            },
            onRevenue = { value ->
                logger.logEventParam("language1.1_revenue", "revenue", value.toString())
            }
        )

        val container = binding.adViewGroupTop

        // Top slot, keyed language3.1 but logged under the language2.1 event names that handler
        // ids 1 and 2 and RevenueLogger source 0 also use.
        g_2.A(
            this,
            idKey                = "language3.1",
            idKey2               = "language3_native1",
            isMediumLayout       = false, onImpression = {
                logger.logEvent("language2.1_impression")
            }, onTap = {
                userSelected = true
                languageSelected = true
                logger.logEvent("language2.1_tap")
            },adContainer = container,
            containerShimmer = binding.layoutAdsTop,            onRevenue = { value ->
                logger.logEventParam("language2.1_revenue", "revenue", value.toString())
            })
    }

    override fun onResume() {
        super.onResume()

        // Called after super.onResume on each resume of the fragment, not only the first.
        AppUtils.loadAdsForFragment(this)
    }

    // Listeners are set up in initView, so this override is left empty.
    override fun initListeners(view: View) {
    }

    override fun subscribeObserver(view: View) {
        val languageListState = this.viewModel.languages
        val owner = viewLifecycleOwner
        // Launched in the view lifecycle's scope: repeatOnLifecycle collects from STARTED, cancels
        // on stop and restarts on the next start, so list updates reach the adapter only while the
        // view is visible, and the job ends with the view.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                languageListState.collect { languageList ->
                    languageAdapter.submitList(languageList as List<Any>)
                }
            }
        }
    }

}
