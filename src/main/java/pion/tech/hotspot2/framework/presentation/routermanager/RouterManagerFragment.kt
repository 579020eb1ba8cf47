/*
 * Shows the router's admin page in a WebView. initView sends both the system back press and the
 * on-screen back button to a DeferredAction built with this fragment and 10. It then enables
 * JavaScript and sets a plain WebViewClient so links load inside the view. The page is fitted to
 * the screen width with pinch zoom but no zoom buttons, and routerUrl() is loaded last.
 */
package pion.tech.hotspot2.framework.presentation.routermanager

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.addCallback
import app.ui.dialogs.DeferredAction
import com.facebook.appevents.g_2
import pion.tech.hotspot2.databinding.FragmentRouterManagerBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

class RouterManagerFragment :
    HiltFragmentBase<FragmentRouterManagerBinding, RouterManagerViewModel>(
        FragmentRouterManagerBinding::inflate,
        10
    ) {

    override fun initView(view: View) {
        activity?.let { it ->
            it.onBackPressedDispatcher.let {
                // The callback is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and does not outlive this screen.
                it.addCallback(viewLifecycleOwner) { DeferredAction(this@RouterManagerFragment, 10).invoke() }
            }
        }
        g_2.x(binding.btnBack) { DeferredAction(this, 10).invoke() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()

        // Configure WebSettings
        val webSettings = binding.webView.settings
        // SINGLE_COLUMN, together with the wide viewport and overview mode below, scales the admin
        // page to fit the screen width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true // Enable zoom controls
        webSettings.displayZoomControls = false // Hide the zoom controls UI

        // Load the URL
        binding.webView.loadUrl(routerUrl())

    }
    /**
     * The router's admin address: http://192.168.1.1 unless the "router_url" setting names
     * another one.
     */
    fun routerUrl(): String = getPrefUtil().getRouterUrl()

    override fun initListeners(view: View) {

    }

}
