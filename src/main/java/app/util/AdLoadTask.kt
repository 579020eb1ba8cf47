/*
 * Holds either one ad request or one set of config values, and the integer kind decides how its
 * loosely typed fields are read back. The ad constructors store an ad object, host activity, ad
 * slot, platform number, listener, lifecycle owner, container and view. load() later casts these
 * per kind and calls that ad class's show method, and onFailure() reports a failed load to the
 * same listener. The kind-1 constructor instead stores strings plus a session and a payload, which
 * build() turns into an AdInitConfig. Because kind is fixed at construction, each field must hold
 * the type that kind's branch casts it to.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import callbacks.AdEventListener
import callbacks.AdLoadCallback
import java.io.Serializable
import logging.ErrorLogger
import pion.datlt.libads.admob.ads.AdController
import pion.datlt.libads.admob.ads.AdmobBanner300x250Ads
import pion.datlt.libads.admob.ads.AdmobBannerAdaptiveAds
import pion.datlt.libads.admob.ads.AdmobBannerLargeAds
import pion.datlt.libads.admob.ads.AdmobInterstitialAds
import pion.datlt.libads.admob.ads.AdmobNativeAds
import pion.datlt.libads.admob.ads.AdmobNativeFullScreenAds
import pion.datlt.libads.admob.ads.AdmobOpenAppAds
import pion.datlt.libads.admob.ads.AdmobRewardInterstitialAds
import pion.datlt.libads.admob.ads.AdmobRewardVideoAds
import pion.datlt.libads.admob.ads.BannerCollapsibleAds
import pion.datlt.libads.model.AdsChild
import pion.tech.hotspot2.framework.MainActivity

/**
 * Implements AdLoadCallback, so the object that carries the request also receives its load() and
 * onFailure() calls.
 */
class AdLoadTask : AdLoadCallback {
    /**
     * Fixed per instance: 0 from the empty constructor, 1 for the build() form, 9 from the
     * open-app constructor, or whatever value the general constructor is given; load() and
     * onFailure() both switch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Typed Any? because it holds a String for kind 1 and an ad object for the other kinds; a
     * mismatch only shows up as a ClassCastException at the cast in build() or load().
     */
    @JvmField
    var ad: Any? = null
    @JvmField
    var activity: Any? = null
    @JvmField
    var child: Any? = null
    /**
     * Typed Serializable; it holds an Int or null (kind 1: the platform number that build()
     * reads).
     */
    @JvmField
    var platform: Serializable? = null
    /**
     * For ad kinds this is an AdEventListener or null; load() passes it on as nullable and
     * onFailure() calls it with ?., so a null listener only silences the notifications.
     */
    @JvmField
    var callback: Any? = null
    @JvmField
    var lifecycleOwner: Any? = null
    /**
     * build() never checks container or view for null, but load() casts both to non-null ViewGroup
     * and View, so ad kinds need them set before load().
     */
    @JvmField
    var container: Any? = null
    @JvmField
    var view: Any? = null

    /**
     * Leaves every field null under kind 0, which matches none of the numbered branches in load()
     * or onFailure().
     */
    constructor() {
        this.kind = 0
    }

    /**
     * kind 1 fills the fields for build(): strings, the platform number, the session and the
     * payload, in the types build() reads them as.
     */
    constructor(
        ad: String?, activity: String?, platform: Int?, child: String?,
        callback: String?, lifecycleOwner: String?, container: ReportSession?, view: ReportPayload?
    ) {
        this.kind = 1
        this.ad = ad
        this.activity = activity
        this.platform = platform
        this.child = child
        this.callback = callback
        this.lifecycleOwner = lifecycleOwner
        this.container = container
        this.view = view
    }

    /**
     * The caller supplies kind, and it must match the runtime class of ad for load() to cast it,
     * for example kind 6 with an AdmobInterstitialAds; note that child comes before platform here,
     * unlike the kind-1 constructor.
     */
    constructor(
        ad: AdController?,
        activity: MainActivity?,
        child: AdsChild?,
        platform: Int?,
        callback: AdEventListener?,
        lifecycleOwner: androidx.lifecycle.q_2?,
        container: ViewGroup?,
        view: View?,
        extra: Int?,
        kind: Int
    ) {
        this.kind = kind
        this.ad = ad
        this.activity = activity
        this.child = child
        this.platform = platform
        this.callback = callback
        this.lifecycleOwner = lifecycleOwner
        this.container = container
        this.view = view
    }

    /**
     * Pins kind to 9, the branch of load() that casts ad back to AdmobOpenAppAds.
     */
    constructor(
        ad: AdmobOpenAppAds?,
        activity: MainActivity?,
        child: AdsChild?,
        platform: Int?,
        callback: AdEventListener?,
        lifecycleOwner: androidx.lifecycle.q_2?,
        container: ViewGroup?,
        view: View?
    ) {
        this.kind = 9
        this.ad = ad
        this.activity = activity
        this.child = child
        this.platform = platform
        this.callback = callback
        this.lifecycleOwner = lifecycleOwner
        this.container = container
        this.view = view
    }

    /**
     * Builds the [AdInitConfig].
     *
     * @throws IllegalStateException if any of the required properties are not set.
     */
    fun build(): AdInitConfig {
        // Appends a space-prefixed label for each missing field; for example, with ad and platform
        // null, missing becomes " sdkVersion platform" and check() throws
        // IllegalStateException("Missing required properties: sdkVersion platform").
        var missing = ""
        if (ad == null) {
            missing += " sdkVersion"
        }
        if (activity == null) {
            missing += " gmpAppId"
        }
        if (platform == null) {
            missing += " platform"
        }
        if (child == null) {
            missing += " installationUuid"
        }
        if (callback == null) {
            missing += " buildVersion"
        }
        if (lifecycleOwner == null) {
            missing += " displayVersion"
        }
        // Only the six fields tested above are required; container and view may still be null and
        // pass through as nullable.
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        // Once check() passes, each !! is applied to a field already known to be non-null, but the
        // casts still need kind-1 contents; an ad object in these fields would throw
        // ClassCastException.
        return AdInitConfig(
            (ad as String?)!!,
            (activity as String?)!!,
            (platform as Int?)!!,
            (child as String?)!!,
            (callback as String?)!!,
            (lifecycleOwner as String?)!!,
            container as ReportSession?,
            view as ReportPayload?
        )
    }

    /**
     * Every kind ends by calling onAdFailedToLoad() when a listener is set; kinds 2, 3, 4, 5, 7
     * and 8 first pass the error text to ErrorLogger, while 6, 9, 10 and every other kind only
     * notify.
     */
    override fun onFailure(error: String) {
        when (kind) {
            2 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            3 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            4 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            5 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            6 -> {
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            7 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            8 -> {
                ErrorLogger.logError(error)
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            9 -> {
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            10 -> {
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }

            else -> {
                // Reached by any kind outside 2 to 10, including 0 and 1.
                val listener = callback as AdEventListener?
                listener?.onAdFailedToLoad()
            }
        }
    }

    /**
     * Hands the stored fields to the matching ad class in one fixed order: activity, slot,
     * platform, listener, lifecycle owner, container, view. activity, child, lifecycleOwner,
     * container and view are cast to non-null types, so a null in any of them throws before show
     * is called; platform and callback may be null.
     */
    override fun load() {
        when (kind) {
            // Banner kinds 2 to 5 and native kinds 7 and 8 show on every call, with no skip flag.
            2 -> {
                (ad as AdmobBanner300x250Ads).showInView(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            3 -> {
                (ad as AdmobBannerAdaptiveAds).showInLayout(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            4 -> {
                val collapsible = ad as BannerCollapsibleAds
                collapsible.show(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            5 -> {
                val large = ad as AdmobBannerLargeAds
                large.show(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            // skipNextShow works as a one-shot veto: when it is set, this call clears it and shows
            // nothing, so exactly one load() is swallowed and the next one shows normally.
            6 -> {
                val interstitialAd = ad as AdmobInterstitialAds
                if (interstitialAd.skipNextShow) {
                    interstitialAd.skipNextShow = false
                } else {
                    interstitialAd.show(
                        activity as MainActivity,
                        child as AdsChild,
                        platform as Int?,
                        callback as AdEventListener?,
                        lifecycleOwner as androidx.lifecycle.q_2,
                        container as ViewGroup,
                        view as View
                    )
                }
            }

            7 -> {
                (ad as AdmobNativeAds).show(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            8 -> {
                (ad as AdmobNativeFullScreenAds).show(
                    activity as MainActivity,
                    child as AdsChild,
                    platform as Int?,
                    callback as AdEventListener?,
                    lifecycleOwner as androidx.lifecycle.q_2,
                    container as ViewGroup,
                    view as View
                )
            }

            // Same one-shot skip as kind 6, using the open-app ad's own flag.
            9 -> {
                val appOpenAds = ad as AdmobOpenAppAds
                if (appOpenAds.skipNextShow) {
                    appOpenAds.skipNextShow = false
                } else {
                    appOpenAds.show(
                        activity as MainActivity,
                        child as AdsChild,
                        platform as Int?,
                        callback as AdEventListener?,
                        lifecycleOwner as androidx.lifecycle.q_2,
                        container as ViewGroup,
                        view as View
                    )
                }
            }

            10 -> {
                val rewardInterstitialAds = ad as AdmobRewardInterstitialAds
                if (rewardInterstitialAds.skipNextShow) {
                    rewardInterstitialAds.skipNextShow = false
                } else {
                    rewardInterstitialAds.show(
                        activity as MainActivity,
                        child as AdsChild,
                        platform as Int?,
                        callback as AdEventListener?,
                        lifecycleOwner as androidx.lifecycle.q_2,
                        container as ViewGroup,
                        view as View
                    )
                }
            }

            else -> {
                // Every kind outside 2 to 10, including 0 and 1, lands here, so ad must then be an
                // AdmobRewardVideoAds; the same one-shot skip applies.
                val rewardVideoAds = ad as AdmobRewardVideoAds
                if (rewardVideoAds.skipNextShow) {
                    rewardVideoAds.skipNextShow = false
                } else {
                    rewardVideoAds.show(
                        activity as MainActivity,
                        child as AdsChild,
                        platform as Int?,
                        callback as AdEventListener?,
                        lifecycleOwner as androidx.lifecycle.q_2,
                        container as ViewGroup,
                        view as View
                    )
                }
            }
        }
    }
}
