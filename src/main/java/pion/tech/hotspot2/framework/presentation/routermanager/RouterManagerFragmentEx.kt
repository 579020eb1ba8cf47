package pion.tech.hotspot2.framework.presentation.routermanager

import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

/**
 * Registered with this fragment as lifecycle owner, so the handler runs only while it is started
 * and is dropped on destroy.
 */
fun RouterManagerFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackWeb()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}
fun RouterManagerFragment.onBackWeb() {
    // System back walks the page history first and leaves only when none is left, while the
    // toolbar button always leaves at once.
    if (binding.webView.canGoBack()) {
        binding.webView.goBack()
    } else {
        onBackPressed()
    }
}
fun RouterManagerFragment.onBackPressed() {
    findNavController().popBackStack()
}
fun RouterManagerFragment.initView() {
    binding.webView.apply {
        settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView.
        webViewClient = WebViewClient()
        settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            useWideViewPort = true  //Cho phép WebView tối ưu chiều rộng trang web theo chiều rộng của màn hình tablet
            loadWithOverviewMode = true  // Hiển thị trang web ở dạng thu nhỏ vừa với màn hình
            builtInZoomControls = true  //Cho phép người dùng phóng to/thu nhỏ nội dung web bằng cử chỉ.
            displayZoomControls = false //Ẩn các nút điều khiển phóng to/thu nhỏ mặc định của Android
        }
        loadUrl(routerUrl())
    }

}
