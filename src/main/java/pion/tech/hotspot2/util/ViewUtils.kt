package pion.tech.hotspot2.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View

/**
 * View functions the screens call (gone / show / debounced clicks), plus openBrowser and
 * haveNetworkConnection. Clicks go through DebouncedClickListener.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Top-level form used by BaseAds: `gone(view)`. */
@JvmName("goneView")
fun gone(view: View) {
    view.visibility = View.GONE
}

/** Ignores a second tap within [interval] ms of the last accepted one. */
fun View.setPreventDoubleClick(interval: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(interval) { action() })
}

/** Same as setPreventDoubleClick, with a short press-scale animation on the view. */
fun View.setPreventDoubleClickScaleView(interval: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(interval) {
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(50L).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(50L).start()
        }.start()
        action()
    })
}

/** Opens [url] in a browser; "http://" is added when the scheme is missing. Errors are dropped. */
fun openBrowser(context: Context, url: String) {
    try {
        val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** True when the active network has Wi-Fi, cellular or ethernet transport. */
fun haveNetworkConnection(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
