/*
 * Inflates a view binding through a supplied function and provides a fragment-scoped view model of
 * the given class, plus an activity-scoped CommonViewModel. onViewCreated looks up the
 * NavController first, then runs initView, initListeners and subscribeObserver, then collects the
 * view model's eventFlow. The safeNav family navigates only while the current destination still
 * matches the caller's id, and may defer to ON_RESUME through lifecycle observers. The inter and
 * up variants park their observer in navObserver and register a NavDestinationListener that
 * removes it once the destination changes. onResume and onStop start and cancel a lifecycle job,
 * depending on the current screen and the app-resume ad config.
 */
package pion.tech.hotspot2.framework.presentation.common

import p6.AdFlowHelper
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.BranchCollector
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBinding
import app.config.AdsCache
import extensions.launchInLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.util.PrefUtil

typealias Inflate<T> = functions.InflaterFunction<T>

/**
 * inflate builds VB in onCreateView; viewModelClass picks the class that ViewModelProvider creates
 * for this fragment.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(
    val inflate: Inflate<VB>,
    val viewModelClass: Class<VM>
) : Fragment() {

    abstract fun initView(view: View)
    abstract fun initListeners(view: View)
    // Nothing here assigns it, so it must be set from outside before use; as with any lateinit, an
    // earlier read throws.
    lateinit var analyticsLogger: AnalyticsLogger
    // Getters carry @JvmName so their JVM names do not clash with the explicit getLogger,
    // getPrefUtil, getNavController, getViewModel and getBinding functions below.
    val logger: AnalyticsLogger @JvmName("logger") get() = analyticsLogger
    @get:JvmName("prefUtil")
    lateinit var prefUtil: PrefUtil
    @get:JvmName("navController")
    lateinit var navController: NavController

    // The last job started by onResume; onStop cancels it.
    private var job: Job? = null

    private var _binding: VB? = null

    // Shared by safeNavInter and safeNavigateUp. Each call replaces it, and NavDestinationListener
    // removes whatever it holds when the destination changes.
    var navObserver: LifecycleEventObserver? = null

    // Reads _binding, which onCreateView sets, and throws while it is null.
    val binding: VB
        @JvmName("binding") get() {
            return _binding ?: throw IllegalStateException(
                "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
            )
        }

    // Scoped to the host activity, so fragments of the same activity get the same instance.
    @get:JvmName("sharedViewModel")
    val sharedViewModel: CommonViewModel by activityViewModels()

    // Created on first read and scoped to this fragment.
    @get:JvmName("viewModel")
    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass] }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to container
        // itself.
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }


    // Does nothing unless the current destination is destinationId. A new observer receives the
    // lifecycle events up to the current state, so a resumed fragment navigates at once; otherwise
    // it navigates on the next ON_RESUME. The observer removes itself first, so it fires only
    // once.
    fun safeNav(destinationId: Int, actionId: Int, bundle: Bundle? = null) {
        if (navController.currentDestination?.id == destinationId) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this)
                        navController.navigate(actionId, bundle)
                    }
                }
            })
        }
    }

    // Navigates right away while on destId, and arms navObserver so that a later ON_RESUME repeats
    // the navigation if the screen is still on destId. addOnDestinationChangedListener calls the
    // listener at once with the current destination, and the listener drops both once the
    // destination differs. runCatching swallows failures, such as an unknown action.
    @SuppressLint("RestrictedApi")
    fun safeNavInter(destId: Int, actionId: Int) {
        if (navController.currentDestination?.id == destId) {
            runCatching {
                navObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && navController.currentDestination?.id == destId) {
                            navController.navigate(actionId, null)
                        }
                    }
                }
                lifecycle.addObserver(navObserver!!)
                navController.addOnDestinationChangedListener(NavDestinationListener(destId, 0, this))
                // Example: when already resumed, the observer gets ON_RESUME on registration and
                // navigates, then the listener sees the new destination and removes both, and this
                // check is false, so navigation happens once.
                if (navController.currentDestination?.id == destId) {
                    navController.navigate(actionId, null)
                }
            }
        }
    }

    // Same flow as the overload above, but passes bundle and tags the listener with observer id 1.
    @SuppressLint("RestrictedApi")
    fun safeNavInter(destId: Int, actionId: Int, bundle: Bundle) {
        if (navController.currentDestination?.id == destId) {
            runCatching {
                navObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && navController.currentDestination?.id == destId) {
                            navController.navigate(actionId, bundle)
                        }
                    }
                }
                lifecycle.addObserver(navObserver!!)
                navController.addOnDestinationChangedListener(NavDestinationListener(destId, 1, this))
                if (navController.currentDestination?.id == destId) {
                    navController.navigate(actionId, bundle)
                }
            }
        }
    }

    // Same flow for navigateUp, tagging the listener with observer id 2.
    fun safeNavigateUp(destId: Int) {
        if (navController.currentDestination?.id == destId) {
            runCatching {
                navObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && navController.currentDestination?.id == destId) {
                            navController.navigateUp()
                        }
                    }
                }
                lifecycle.addObserver(navObserver!!)
                navController.addOnDestinationChangedListener(NavDestinationListener(destId, 2, this))
                if (navController.currentDestination?.id == destId) {
                    navController.navigateUp()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val hasSplashShown = MainActivity.hasSplashShown
        navController.currentDestination
        // A missing "Appresume" entry gives null, and null == false is false, so app resume counts
        // as off only when the config is present and turned off.
        val isAppResumeOff =
            (AdsCache.configs["Appresume"] as ConfigAds?)?.isOn() == false
        // True on the search, in-app and language screens, or whenever app resume is off.
        val isCurrentFocus =
            navController.currentDestination?.id == R.id.searchFragment
                    || navController.currentDestination?.id == R.id.inAppFragment
                    || navController.currentDestination?.id == R.id.language_fragment
                    || isAppResumeOff
        // Otherwise a lifecycle job is started and kept for onStop to cancel; on the listed
        // screens the ad helper is instead allowed to load in the background.
        if (!isCurrentFocus) {
            job = launchInLifecycle { }
        } else {
            AdFlowHelper.canLoadInBackground = true
        }
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the hooks run, so initView and initListeners can already navigate.
        navController = findNavController()
        initView(view)
        initListeners(view)
        subscribeObserver(view)

        // Collects view-model events while the view is at least started
        val eventFlow = viewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        // Tied to viewLifecycleOwner, so the coroutine ends when the view is destroyed;
        // repeatOnLifecycle cancels collection on each stop and starts a fresh collect on each
        // start.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect(BranchCollector(this@BaseFragment, 2))
            }
        }
    }

    // Does nothing unless the host is a MainActivity; showing uses that activity's fragment
    // manager.
    fun showLoadingDialog(show: Boolean) {
        if (activity != null && activity is MainActivity) {
            if (show) {
                val mainActivity = activity as MainActivity
                KeyDismissDialog.showDialog(mainActivity.supportFragmentManager)
            } else {
                activity as MainActivity
                KeyDismissDialog.hideDialog()
            }
        }
    }

    // Splits directions into action id and arguments for the resume-deferred safeNav.
    fun safeNav(destinationId: Int, directions: NavDirections) {
        safeNav(destinationId, directions.actionId, directions.arguments)
    }

    // Navigates at once while still on destinationId, without waiting for the next ON_RESUME.
    fun safeNavNoResume(destinationId: Int, directions: NavDirections) {
        if (navController.currentDestination?.id == destinationId) {
            navController.navigate(directions)
        }
    }

    // Explicit accessors that sit alongside the renamed property getters.
    fun getLogger(): AnalyticsLogger = analyticsLogger

    fun getPrefUtil(): PrefUtil = prefUtil

    fun getNavController(): NavController = navController

    fun getViewModel(): VM = viewModel

    fun getBinding(): VB = binding

    /** Screens that collect view-model flows override this; it runs after initListeners. */
    open fun subscribeObserver(view: View) {}

    /** Navigates with actionId once resumed, only while still on destId (same as safeNav with a bundle). */
    fun safeNavigateWhenReady(destId: Int, actionId: Int, bundle: Bundle?) = safeNav(destId, actionId, bundle)
}
