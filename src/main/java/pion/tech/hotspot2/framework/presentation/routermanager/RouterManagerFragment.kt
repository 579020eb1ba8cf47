package pion.tech.hotspot2.framework.presentation.routermanager

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import click.FragmentClickAction
import com.facebook.appevents.g_2
import com.ironsource.sdk.controller.z
import app.binding.FragmentRouterManagerBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import util.BackPressHelper

/**
 * Shows the page served at a fixed LAN address. It loads only when the connected network answers
 * at that address.
 */
class RouterManagerFragment :
    HiltFragmentBase<FragmentRouterManagerBinding>(
        base = FragmentRouterManagerBinding::inflate,
        10
    ) {

    override fun initView(view: View) {
        activity?.let { it ->
            it.onBackPressedDispatcher.let {
                BackPressHelper.addCallback(it, this, z(this, 11))
            }
        }
        g_2.x(binding.btnBack, FragmentClickAction(this, 10))
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.webViewClient = WebViewClient()

        // Configure WebSettings
        val webSettings = binding.webView.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Wide viewport together with overview mode starts the page zoomed out to the screen
        // width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true // Enable zoom controls
        webSettings.displayZoomControls = false // Hide the zoom controls UI

        // Load the URL
        binding.webView.loadUrl("http://192.168.1.1")

    }
    override fun initListeners(view: View) {

    }

}
