package com.facebook.appevents

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pion.tech.hotspot2.framework.presentation.common.checkConditionShowAds
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.setPreventDoubleClick
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.libads.AdsController
import pion.tech.libads.callback.AdCallback

/**
 * View and native-ad helpers the screens call under the short name g_2 (and as the top-level x / k / A in
 * AppEventsViews.kt). Clicks and hiding go to the app's own view helpers (util/ViewUtils.kt); native ads go
 * through the ad controller, so with no ad loaded the ad container and its placeholder are hidden.
 */
object g_2 {
    /** Debounced click (setPreventDoubleClick). */
    @JvmStatic
    fun w(view: View?, action: () -> Any?) {
        view?.setPreventDoubleClick { action() }
    }

    /** Debounced click with a press animation (setPreventDoubleClickScaleView). */
    @JvmStatic
    fun x(view: View?, action: () -> Any?) {
        view?.setPreventDoubleClickScaleView { action() }
    }

    /** Hides the view (GONE). */
    @JvmStatic
    fun p(view: View?) {
        if (view != null) gone(view)
    }

    /** Short toast from a fragment; nothing when it is detached. */
    @JvmStatic
    fun k(fragment: Fragment, message: String?) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Tints an image with a colour resource. */
    @JvmStatic
    fun y(imageView: ImageView, colorRes: Int) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.context, colorRes))
    }

    /**
     * Shows the native ad of space idKey2 (remote config idKey) in adContainer, with containerShimmer as its
     * placeholder. onImpression / onTap run when the ad shows / is tapped; when no ad can be shown both views
     * are hidden. The last argument (a default-argument mask in the callers) is not used.
     */
    @JvmStatic
    fun A(
        fragment: Fragment,
        idKey: String,
        idKey2: String,
        isMediumLayout: Boolean = false,
        layoutRes: Any? = null,
        customView: View? = null,
        adContainer: View? = null,
        containerShimmer: View? = null,
        onImpression: Any? = null,
        onTap: Any? = null,
        onRevenue: ((Any?) -> Unit)? = null,
        mask: Int = 0,
    ) {
        showNatives(fragment, idKey, listOf(idKey2), customView, adContainer, containerShimmer, onImpression, onTap)
    }

    /**
     * Same as [A] with three ad spaces tried in order (the first that shows wins).
     */
    @JvmStatic
    fun z(
        fragment: Fragment,
        idKey: String,
        idKey1: String,
        idKey2: String,
        idKey3: String,
        preloadOnly: Boolean = false,
        adContainer: View? = null,
        containerShimmer: View? = null,
        onShowed: Any? = null,
        onTap: Any? = null,
        onRevenue: ((Any?) -> Unit)? = null,
        mask: Int = 0,
    ) {
        showNatives(fragment, idKey, listOf(idKey1, idKey2, idKey3), null, adContainer, containerShimmer, onShowed, onTap)
    }

    /** Tries the spaces in order; onFailed runs (after hiding both views) when none shows. */
    internal fun showNatives(
        fragment: Fragment,
        configName: String,
        spaceNames: List<String>,
        customView: View?,
        adContainer: View?,
        shimmer: View?,
        onShown: Any?,
        onTap: Any?,
        onFailed: Any? = null,
    ) {
        if (spaceNames.isEmpty() || !checkConditionShowAds(fragment.context, configName)) {
            hide(adContainer, shimmer)
            runAction(onFailed)
            return
        }
        AdsController.instance.loadAndShow(
            adsName = spaceNames.first(),
            layoutToAttachAds = adContainer as? ViewGroup,
            layoutCustomNative = customView,
            lifecycle = fragment.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String?) {
                    shimmer?.visibility = View.GONE
                    runAction(onShown)
                }

                override fun onAdClose() {}

                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                    runAction(onTap)
                }

                override fun onAdFailToLoad(messageError: String?) {
                    if (spaceNames.size > 1) {
                        showNatives(fragment, configName, spaceNames.drop(1), customView, adContainer, shimmer, onShown, onTap, onFailed)
                    } else {
                        hide(adContainer, shimmer)
                        runAction(onFailed)
                    }
                }

                override fun onAdOff() {
                    hide(adContainer, shimmer)
                    runAction(onFailed)
                }
            }
        )
    }

    private fun hide(adContainer: View?, shimmer: View?) {
        adContainer?.visibility = View.GONE
        shimmer?.visibility = View.GONE
    }

    /** Runs a callback given as a function or a Runnable. */
    @JvmStatic
    fun runAction(action: Any?) {
        when (action) {
            is Function0<*> -> action.invoke()
            is Runnable -> action.run()
        }
    }
}
