/*
 * Home screen fragment that starts AdsUtils.loadAds calls, pairs each home button with a
 * HomeActionRunner id and runs background state work while resumed. initView builds the screen and
 * queues runner 3, plus 21 when it applies; initListeners collects the shared servers flow while
 * the view is started. onResume launches stateJob on an IO scope, and onPause and onDestroy cancel
 * it; that scope has no lifecycle owner, so these cancels are what stop the job. Runners write
 * featureChosen, and the next initView reads it back.
 */
package pion.tech.hotspot2.framework.presentation.home

import actions.IndexedAction
import app.config.AdsCache
import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.BranchCollector
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.addCallback
import com.android.dx.AdsUtils
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import pion.tech.hotspot2.databinding.FragmentHomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import extensions.navigateSafely

/**
 * binding, logger, prefUtil and sharedViewModel used below are not declared in this class.
 */
class HomeFragment : HiltFragmentBase<FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate, 2) {
    /**
     * This belongs to the fragment instance, not the view, so a value a runner sets before
     * navigating away is still there when initView runs again on the same instance.
     */
    var featureChosen = false
    var dispatchCount = 0
    /**
     * The job is kept so that the next onResume, onPause or onDestroy can cancel it.
     */
    var stateJob: Job? = null
    // Polling loop started by initState (HomeFragmentEx); it runs while home is resumed.
    var jobListenStateWifi: Job? = null

    override fun onResume() {
        super.onResume()
        try {
            stateJob?.cancel()
        } catch (_: Exception) {
        }
        // A standalone CoroutineScope(Dispatchers.IO) keeps the job alive until one of the cancel
        // calls stops it; cancelling first prevents two loops after repeated resumes.
        stateJob = CoroutineScope(Dispatchers.IO).launch {
            initState()
        }
    }

    override fun initView(view: View) {
        logger.logEvent("home_show")
        logger.logScreenView("home_view")
        // runCatching swallows the exception when activity is null or not a MainActivity, so
        // initView carries on.
        runCatching { (activity as MainActivity).setupAppOpenAds() }
        AdsUtils.loadAds(this, "Exitapp", "Exitapp_native1", true)
        AdsUtils.loadAds(this, "Exitapp", "Exitapp_native2", true)
        AdsUtils.loadAds(this, "Exitapp", "Exitapp_native3", true)
        AdsUtils.loadAds(this, "home-wifipassword", "home-wifipassword_inter-reward")

        AdsUtils.loadAds(this, "wifipassword2", "wifipassword2_native1")
        AdsUtils.loadAds(this, "wifipassword2", "wifipassword2_native2")

        // Back press handling
        activity?.onBackPressedDispatcher?.let {
            // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
            // destroyed, so rebuilding the view does not stack callbacks.
            it.addCallback(viewLifecycleOwner, onBackPressed = ExitDialogCallback(this, 0))
        }
        dispatchCount = 0
        c_2.o(binding.ivBgMain, R.drawable.bg_main)
        binding.tvDeviceModel.text = Build.MODEL

        // Each view is passed with a runner whose id picks its branch; btnWifi, for example, gets
        // id 2, which checks location and continues with id 9.
        g_2.x(binding.btnWifiDetector, HomeActionRunner(this, 16))
        g_2.x(binding.btnWifi, HomeActionRunner(this, 2))
        g_2.x(binding.btnSpeedTest, HomeActionRunner(this, 19))
        g_2.x(binding.btnHotspot, HomeActionRunner(this, 20))
        g_2.x(binding.btnRouterManager, HomeActionRunner(this, 13))
        g_2.x(binding.btnGeneratePassword, HomeActionRunner(this, 1))
        g_2.x(binding.btnWifiPassword, HomeActionRunner(this, 18))

        g_2.x(binding.ivIap, HomeActionRunner(this, 17))
        // This matches the check in runner id 18: purchased, premium or a_2.a.
        if (prefUtil.isPurchased() || AdsCache.isPremiumUser || android.support.v4.media.session.a_2.a) {
            g_2.p(binding.ivIap)
        }

        g_2.x(binding.btnSetting, HomeActionRunner(this, 0))

        // Load Ads for Home
        val configHome: ConfigAds? = AdsCache.configs["home"]
        // A missing config gives a null type, so neither branch runs and no home ad call is made;
        // any type other than these two strings is treated the same way.
        if (configHome?.type == "native") {
            g_2.z(
                this,
                "home",
                "home_native1",
                "home_native2",
                "home_native3",
                false,
                binding.adViewGroup,
                binding.adLoadingView,
            )
        } else if (configHome?.type == "banner_collapsible") {
            com.afollestad.materialdialogs.utils.a_2.Q(this, "home", "home_banner", null, binding.adViewGroup, binding.adLoadingView)
        }
        // The top slot is requested on every initView, whatever configHome holds.
        g_2.A(this, "home-top", "home-top_native", false, null, null, binding.adViewGroupTop, binding.adLoadingViewTop, IndexedAction(15))

        // Action 21 (rate dialog) is queued only when it was not shown yet and a feature was already
        // opened.
        if (!MainActivity.isShowedRate && featureChosen) navigateSafely(HomeActionRunner(this, 21), this)
        // Action 3 is queued on every view creation.
        navigateSafely(HomeActionRunner(this, 3), this)
    }

    override fun initListeners(view: View) {
        val state = sharedViewModel.serversFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view reaches STARTED, is cancelled when it drops below,
            // and restarts on the next start, so BranchCollector only gets values while the view
            // is at least started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect(BranchCollector(this@HomeFragment, 5))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The status loop writes to the view, so it stops when home is left and restarts in
        // onResume.
        stateJob?.cancel()
        // Both jobs stop here, but onResume restarts only stateJob.
        jobListenStateWifi?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Calling cancel on a job that is already cancelled has no effect, so repeating
            // onPause's cancel here changes nothing.
            stateJob?.cancel()
        } catch (_: Exception) {
        }
    }
}
