/*
 * Shows the devices found on the same Wi‑Fi network, which arrive as a parcelable list in the
 * fragment arguments under KEY_LIST_SAME_WIFI. initView reads that list once, writes the count
 * label, hands the list to WifiSameAdapter, and shows either the RecyclerView or the no-device
 * layout. The rescan action does not scan here: it posts a KEY_RESCAN_CONTAINER fragment result
 * and pops this screen, leaving the previous destination to react. onResume refreshes the SSID
 * header every time the screen comes back to the foreground.
 */
package pion.tech.hotspot2.framework.presentation.wifidetecttor

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AsyncDifferConfig
import app.language.ItemDiffCallback
import com.bumptech.glide.w
import com.facebook.appevents.A
import com.facebook.appevents.x
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentWifiDetectorBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.wifidetecttor.adapter.WifiSameAdapter
import extensions.navigateSafely
import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelize
import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import pion.tech.hotspot2.business.domain.DeviceScannedModel

class WifiDetectorFragment : HiltFragmentBase<FragmentWifiDetectorBinding, WifiDetectorViewModel>(
    FragmentWifiDetectorBinding::inflate, 19
) {

    /**
     * AsyncListDiffer computes the adapter's diffs on this single background thread. onDestroy
     * shuts it down, so no list may be submitted after that.
     */
    private val diffExecutor = Executors.newSingleThreadExecutor()

    /**
     * The adapter is created with the fragment rather than with its view. It therefore survives
     * view recreation and is attached to rvMain again in initView.
     */
    private val adapter = WifiSameAdapter(
        AsyncDifferConfig.Builder(ItemDiffCallback(3))
            .setBackgroundThreadExecutor(diffExecutor)
            .build()
    )

    /**
     * Holds a copy of the argument list. It stays empty when the arguments or the key are missing,
     * which leads to the no-device layout.
     */
    private var devices: ArrayList<DeviceItemParcelize> = arrayListOf()

    // State of the subnet sweep in WifiDetectorFragmentEx. The lists are filled from many IO
    // coroutines at once, so they are synchronized.
    var isWifiConnected = false
    var isScanning = false
    var isShowNative = false
    var ipDevice = ""
    val listDeviceScanned: MutableList<DeviceScannedModel> = Collections.synchronizedList(ArrayList())
    val listScannedCount: MutableList<Int> = Collections.synchronizedList(ArrayList())
    var jobScan: Job? = null

    override fun initView(view: View) {
        logger.logEvent("deviceresult_show")
        logger.logScreenView("deviceresult_view")
        // API 33 added the class-typed getParcelableArrayList, and older versions use the
        // deprecated untyped overload. If either returns null, or there are no arguments, the
        // result falls back to an empty list.
        val list = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("KEY_LIST_SAME_WIFI", DeviceItemParcelize::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<DeviceItemParcelize>("KEY_LIST_SAME_WIFI")
            }
        } ?: emptyList()
        devices = ArrayList(list)
        // The callback is bound to the view lifecycle, so it is removed together with the view.
        // While it is registered, a back press is always consumed, but it navigates up only when
        // the fragment is attached and view.canShowPopup() is true.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (isAdded && view.canShowPopup()) {
                findNavController().navigateUp()
            }
        }
        binding.btnBack.x {
            findNavController()
                .navigateUp()
        }
        binding.tvDeviceCount.text =
            getString(R.string.find) +
                    " " +
                    devices.size.toString() +
                    " " +
                    getString(R.string.devices)
        binding.rvMain.adapter = adapter
        // The list is copied as ArrayList<Any> to match the adapter's item type.
        adapter.submitList(ArrayList<Any>(devices))
        if (devices.isEmpty()) {
            binding.rvMain.visibility = View.GONE
            binding.llNoDevice.visibility = View.VISIBLE
        } else {
            binding.rvMain.visibility = View.VISIBLE
            binding.llNoDevice.visibility = View.GONE
        }
        binding.tvRescan.x {
            w(
                "deviceresult-rescan",
                "deviceresult-rescan_interstitial",
                idRes = R.id.wifiDetectorFragment,
                action = {
                    navigateSafely({
                        // runCatching discards any exception thrown while setting the result or
                        // popping the back stack, so a failure there ends the action quietly.
                        runCatching {
                            // The result is sent through parentFragmentManager. A listener
                            // registered there for KEY_RESCAN_CONTAINER receives
                            // KEY_RESCAN_BOOLEAN = true once it is started.
                            parentFragmentManager.apply {
                                setFragmentResult(
                                    "KEY_RESCAN_CONTAINER",
                                    bundleOf("KEY_RESCAN_BOOLEAN" to true)
                                )
                                findNavController().popBackStack()
                            }
                        }
                    }, this@WifiDetectorFragment)
                }
            )
        }

        A(
            nameActionLog = "deviceresult",
            adsId = "deviceresult_native",
            shimmerLayout = binding.adViewGroup,
            adContainer = binding.adContainer
        )
    }

    override fun initListeners(view: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        diffExecutor.shutdown()
    }

    /**
     * WifiInfo.ssid is usually wrapped in double quotes, and trim('"') strips them from both ends.
     * For example, "\"Home\"" becomes Home.
     */
    override fun onResume() {
        super.onResume()

        (context?.getSystemService(Context.WIFI_SERVICE) as WifiManager).also {
            it.connectionInfo.apply {
                val ssid = this.ssid.trim('"')
                binding.tvSsid.text = ssid
            }
        }
    }

    /**
     * WifiSameAdapter matches these names exactly against DeviceItemParcelize.vendorName.
     */
    enum class DeviceType {
        TYPE_UN_KNOW, TYPE_PHONE, TYPE_PC, TYPE_ROUTER
    }
}
