/*
 * Hosts the hotspot screen. initView reads the current access-point state and the saved limits
 * into the binding, wires the controls to HotSpotActionHandler instances and requests the ad
 * slots. State changes come from WifiApStateReceiver, registered once in onResume; its
 * hotspotEnabledState LiveData is observed per view in initListeners and handled by
 * HotSpotCallbacks. Those callbacks read and write the public fields here, so the fragment holds
 * their shared state. The loops are cancelled when the view goes and again, with the receiver
 * unregistered, in onDestroy.
 */
package pion.tech.hotspot2.framework.presentation.hotspot

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.config.AdsCache
import com.facebook.appevents.g_2
import kotlinx.coroutines.Job
import pion.tech.hotspot2.R
import app.binding.FragmentHotSpotBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.WifiApStateReceiver

class HotSpotFragment : HiltFragmentBase<FragmentHotSpotBinding, HotspotViewModel>(FragmentHotSpotBinding::inflate, 3) {
    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * Session loops started through listenTime and listenData, held here so HotSpotCallbacks can
     * cancel one before starting another.
     */
    var timeJob: Job? = null
    var dataJob: Job? = null
    /**
     * Set by a HotSpotCallbacks with an index outside 0..3 and cleared when the state callback
     * shows the connected dialog.
     */
    var showDialogOnResume = false
    /**
     * The connected dialog or null; dismissed and cleared when the hotspot turns off.
     */
    var dialog: Dialog? = null

    /**
     * One receiver per fragment, registered in onResume and unregistered in onDestroy.
     */
    val receiver = WifiApStateReceiver()

    // Write-settings screen (HotSpotActionHandler.openWriteSettings, hotSpotEvent); the result is
    // read again from Settings.System.canWrite on the next tap.
    val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun initView(view: View) {
        logger.logEvent("wifihotspot_show")
        logger.logScreenView("wifihotspot_view")
        // Bound to this fragment as LifecycleOwner, so the back callback is active only while the
        // fragment is started and is removed on destroy.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(
                this,
                onBackPressed = HotSpotCallbacks(this, caseIndex = HotSpotCallbacks.ON_BACK_PRESS)
            )
        }
        binding.apply {
            g_2.x(btnBack, HotSpotActionHandler(this@HotSpotFragment, 4))
            // Stays false if there is no context or the reflective call fails, so the screen then
            // starts in the off state.
            var isHotspotEnabled = false
            context?.let { ctx ->
                val wm = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // isWifiApEnabled is a hidden WifiManager API, so it is reached through reflection
                try {
                    val method = wm.javaClass.getDeclaredMethod("isWifiApEnabled")
                    isHotspotEnabled = method.invoke(wm) as Boolean
                } catch (e: Throwable) {
                }
            }
            Log.d("CHECKUPDATEEVENT", "initView: $isHotspotEnabled")
            setHotspotEnabled(isHotspotEnabled)
            setConfigOn(prefUtil.isConfigOn)
            setDataUsage(getDataLimitString())
            // Formatted the same way as in the callbacks' time branch: zero or less shows the
            // unlimited string.
            val timeInMs = prefUtil.limitTime
            setTimeLimit(
                if (timeInMs <= 0) {
                    getString(R.string.unlimited)
                } else {
                    convertMinutesToTime(timeInMs)
                }
            )
            // When the hotspot is on, the remaining fields are left to the state observer path
            // rather than set here.
            if (!isHotspotEnabled) {
                setRemainingData("N/A")
                setRemainingTime("N/A")
            }
            g_2.w(swLimitConfig, HotSpotActionHandler(this@HotSpotFragment, 6))
            g_2.x(btnConfigUsage, HotSpotActionHandler(this@HotSpotFragment, 5))
            g_2.x(btnConfigTime, HotSpotActionHandler(this@HotSpotFragment, 7))
            g_2.w(ivToggleHotspot, HotSpotActionHandler(this@HotSpotFragment, 1))
            g_2.w(btnHowToUse, HotSpotActionHandler(this@HotSpotFragment, 2))
            g_2.x(btnSetting, HotSpotActionHandler(this@HotSpotFragment, 3))
            // The bottom slot request depends on the config type for wifihotspot; with neither
            // native nor banner_adaptive, or no entry, no request is made, while the top slot is
            // always requested.
            if (AdsCache.configs["wifihotspot"]?.type == "native") {
                g_2.A(
                    this@HotSpotFragment, "wifihotspot", "wifihotspot_native", false, null, null,
                    adViewGroup, shimmerView, null, null, null, 7420
                )
            }
            if (AdsCache.configs["wifihotspot"]?.type == "banner_adaptive") {
                g_2.A(
                    this@HotSpotFragment, "wifihotspot", "wifihotspot_adaptive", false, null, null,
                    adViewGroup, shimmerView, null, null, null, 7420
                )
            }

            g_2.A(
                this@HotSpotFragment, "wifihotspot2", "wifihotspot2_native", false, null, null,
                adViewGroupTop, shimmerViewTop, null, null, null, 7420
            )
        }
    }

    override fun onDestroyView() {
        // The session loops write to the binding, so they end with the view; the hotspot state
        // observer restarts them when a new view sees the hotspot on.
        timeJob?.cancel()
        dataJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when onResume had no context, hence the try.
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        try {
            // cancel(null) acts like cancel(); repeating it after onDestroyView has no effect on a
            // job that is already cancelled.
            timeJob?.cancel(null)
        } catch (e: Exception) {
        }
        try {
            dataJob?.cancel(null)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered once per fragment (onResume runs on every return); unregistered in onDestroy.
        if (!receiverRegistered) {
            // The broadcast comes from the system, so the receiver is exported (flag required from
            // API 34).
            context?.let {
                ContextCompat.registerReceiver(it, receiver, IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"), ContextCompat.RECEIVER_EXPORTED)
            }
            receiverRegistered = true
        }
    }

    /**
     * Initialised at construction although declared after onResume, so it is false before the
     * first resume; it is set even when context was null.
     */
    private var receiverRegistered = false

    override fun initListeners(view: View) {
        // Observed with viewLifecycleOwner, so each view gets its own observer, and LiveData hands
        // a new observer the latest value as soon as one has been set.
        WifiApStateReceiver.hotspotEnabledState.observe(
            viewLifecycleOwner,
            Observer(HotSpotCallbacks(this, caseIndex = HotSpotCallbacks.ON_HOTSPOT_STATE_CHANGE))
        )
    }
}
