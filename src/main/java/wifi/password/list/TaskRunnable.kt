package wifi.password.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.emoji2.text.j_2
import androidx.emoji2.text.p_2
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1dSDK
import com.appsflyer.internal.AFj1uSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.g_2
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.o_2
import com.facebook.login.w_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.c7
import com.ironsource.ck
import com.ironsource.d5_2
import com.ironsource.dh
import com.ironsource.go
import com.ironsource.hm
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.ml
import com.ironsource.p4_2
import com.ironsource.w6_2
import com.ironsource.wm
import com.ironsource.x5
import com.ironsource.zj
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.l_2
import java.lang.reflect.Proxy
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import app.emoji.EmojiConfigFactory
import app.iap.BillingClientBridge
import app.iap.BillingClientWrapper
import app.iap.PurchaseListenerHandler
import app.iap.PurchaseQueryTask
import app.iap.PurchaseTracker
import app.iap.ReflectionHelper
import app.safety.CrashShield
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

/**
 * Runs one of many deferred actions chosen by kind. f, s and t are untyped and cast inside each
 * branch, so the caller must pass exactly the types that branch expects, in that order, or run()
 * throws ClassCastException. Any kind other than 0 to 28 falls through to the billing-bridge
 * branch.
 */
class TaskRunnable(private val f: Any?, private val kind: Int, private val s: Any?, private val t: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = f as WifiScanAdapter
                val fragment = adapter.secondaryFragment
                // The ad slot is filled only while secondaryFragment is set. If it is null, the
                // slot is left empty and no error is raised.
                if (fragment != null) {
                    val item = s as WifiScanCustomModel
                    // A null adsItem gives empty strings here rather than skipping the load.
                    val configName = item.adsItem?.configName ?: ""
                    val admobIdName = item.adsItem?.admobIdName ?: ""
                    val viewHolder = t as AdViewHolder
                    val adViewGroup: FrameLayout = viewHolder.binding.adViewGroup
                    val binding = viewHolder.binding
                    val card = binding.groupContainer as CardView
                    // A fresh layout is inflated with no parent on every run, so repeated binds of
                    // the same holder never reuse one inflated view.
                    g_2.A(
                        fragment,
                        configName,
                        admobIdName,
                        true,
                        null,
                        LayoutInflater.from(binding.rootLayout.context).inflate(2131558538, null),
                        adViewGroup,
                        card,
                        NativeAdCallback(0),
                        null,
                        null,
                        6328
                    )
                }
            }

            1 -> {
                f as j_2
                s as ReflectionHelper
                t as ThreadPoolExecutor

                // Any failure, including the missing font provider, goes to s.onFailed. The
                // executor is then shut down so it does not outlive the failed load.
                try {
                    val config = EmojiConfigFactory.create(f.b)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.a as p_2
                    // The executor is assigned under loader.d's lock, so code locking on the same
                    // object sees the assignment.
                    synchronized(loader.d) {
                        loader.f = t
                    }
                    config.a.a(androidx.emoji2.text.i(s, t))
                } catch (e: Throwable) {
                    s.onFailed(e)
                    t.shutdown()
                }
            }

            // Kinds 2 to 27 only unpack their arguments and forward them to a static helper. The
            // casts fix which argument goes in which position.
            2 -> {
                f as AFa1tSDK
                s as Context
                t as Intent

                AFa1tSDK.f(f, s, t)
            }

            3 -> {
                f as AFd1ySDK
                s as Throwable
                t as String
                AFd1ySDK.a(f, s, t)
            }

            4 -> {
                f as AFj1uSDK
                s as AFi1dSDK
                t as Runnable
                AFj1uSDK.c(f, s, t)
            }

            5 -> {
                f as com.facebook.login.a_2
                s as o_2
                t as Bundle

                // f.q runs inside the try, so a FacebookException thrown by q itself also reaches
                // the error path. In that case q is called a second time, with a null bundle.
                try {
                    f.i(s, t)
                    f.q(s, t, null)
                } catch (error: FacebookException) {
                    f.q(s, null, error)
                }

            }

            6 -> {
                f as w_2
                s as o_2
                t as Bundle

                // FacebookServiceException is a subclass of FacebookException, so it must be
                // caught first. Otherwise its handler is unreachable.
                try {
                    f.i(s, t)
                    f.p(s, t)
                } catch (error: FacebookServiceException) {
                    val requestError = error.requestError
                    f.o(
                        s,
                        requestError.d,
                        requestError.a(),
                        "${requestError.b}"
                    )
                } catch (ex: FacebookException) {
                    f.o(s, null, ex.message, null)
                }
            }

            7 -> {
                f as com.google.firebase.messaging.g_2
                s as Intent
                t as TaskCompletionSource<Any?>
                // The finally block completes the TaskCompletionSource even when handleIntent
                // throws, so its task never stays pending. The exception still propagates after
                // that.
                try {
                    f.handleIntent(s)
                } finally {
                    t.setResult(null)
                }
            }

            8 -> {
                f as c7
                s as zj
                t as dh
                c7.b(f, s, t)
            }

            9 -> {
                f as InitRequest
                s as Context
                t as InitListener
                ck.d(f, s, t)
            }

            10 -> {
                f as d5_2
                s as ImpressionDataListener
                t as ImpressionData
                d5_2.b(f, s, t)
            }

            11 -> {
                f as go
                s as AdapterNativeAdData
                t as AdapterNativeAdViewBinder
                go.Q(f, s, t)
            }

            12 -> {
                f as hm
                s as LevelPlayAdError
                t as LevelPlayAdInfo
                hm.r(f, s, t)
            }

            13 -> {
                f as Activity
                s as hm
                t as String
                hm.b(f, s, t)
            }

            14 -> {
                f as LevelPlayAdInfo
                s as LevelPlayAdError
                t as ml
                ml.m(f, s, t)
            }

            15 -> {
                f as p4_2
                s as String
                t as p4_2.d_2
                p4_2.c.b(f, s, t)
            }

            16 -> {
                f as w6_2
                s as View
                t as View
                w6_2.a.b(f, s, t)
            }

            17 -> {
                f as Context
                s as LevelPlayInitRequest
                t as LevelPlayInitListener
                wm.d(f, s, t)
            }

            18 -> {
                f as x5
                s as View
                t as FrameLayout.LayoutParams
                x5.I(f, s, t)
            }

            19 -> {
                f as LoadOperationState
                s as UnityAds.UnityAdsLoadError
                t as String
                LoadOperationState.b(f, s, t)
            }

            20 -> {
                f as IUnityAdsInitializationListener
                s as UnityAds.UnityAdsInitializationError
                t as String
                SdkProperties.a(f, s, t)
            }

            21 -> {
                f as WebView
                s as String
                t as ValueCallback<String>
                WebView.b(f, s, t)
            }

            22 -> {
                AnalyticsClient.c(f as Sdk.SDKError.Reason, s as String, t as l_2)
            }

            23 -> {
                AssetDownloader.a(
                    f as DownloadRequest,
                    s as AssetDownloader,
                    t as com.vungle.ads.internal.downloader.g_2
                )
            }

            24 -> {
                BaseAdLoader.b.b(
                    f as BaseAdLoader,
                    s as DownloadRequest,
                    t as com.vungle.ads.internal.downloader.a_2
                )
            }

            25 -> {
                com.vungle.ads.internal.load.b_2.a.b(
                    f as com.vungle.ads.internal.load.b_2,
                    s as com.vungle.ads.internal.model.h,
                    t as com.vungle.ads.internal.network.e_2
                )
            }

            26 -> {
                com.vungle.ads.internal.ui.b_2.d(
                    f as com.vungle.ads.internal.ui.b_2,
                    s as android.webkit.WebView,
                    t as String
                )
            }

            27 -> {
                com.vungle.ads.internal.ui.b_2.c(
                    f as com.vungle.ads.internal.ui.b_2,
                    s as Handler,
                    t as android.webkit.WebView
                )
            }

            28 -> {
                f as Ref.ObjectRef<*>
                s as InAppPurchaseUtils.BillingClientVersion
                t as Context
                // The whole query is skipped once PurchaseTracker is shielded. Any throwable is
                // reported against PurchaseTracker instead of propagating.
                if (!CrashShield.isShielded(PurchaseTracker::class.java)) {
                    try {
                        (f.element as BillingClientWrapper).queryPurchases(
                            InAppPurchaseUtils.IAPProductType.SUBS,
                            PurchaseQueryTask(
                                s,
                                t, 1
                            )
                        )
                    } catch (ignored: Throwable) {
                        CrashShield.report(PurchaseTracker::class.java, ignored)
                    }
                }
            }

            else -> {
                f as BillingClientBridge
                s as InAppPurchaseUtils.IAPProductType
                t as Runnable

                // Builds a dynamic proxy implementing f.listenerClass, with calls routed to
                // PurchaseListenerHandler. It then passes s.type and the proxy to queryMethod by
                // reflection.
                if (!CrashShield.isShielded(BillingClientBridge::class.java)) {
                    try {
                        val handler = PurchaseListenerHandler(f, s, t)
                        // The proxy uses listenerClass's own class loader, so the interface
                        // resolves from the loader that defined it.
                        val proxyBillingClient = Proxy.newProxyInstance(
                            f.listenerClass.classLoader,
                            arrayOf(f.listenerClass),
                            handler
                        )
                        val clientClass = f.clientClass
                        val queryMethod = f.queryMethod
                        // The client instance is read only while the bridge is not shielded.
                        var client: Any? = null
                        if (!CrashShield.isShielded(f)) {
                            try {
                                client = f.client
                            } catch (ignored: Throwable) {
                                CrashShield.report(f, ignored)
                            }
                        }
                        // client is null if f is shielded or reading it threw. The reflective call
                        // is still made with that null receiver.
                        ReflectionHelper.invoke(clientClass, client, queryMethod, s.type, proxyBillingClient)
                    } catch (ignored: Throwable) {
                        CrashShield.report(BillingClientBridge::class.java, ignored)
                    }
                }
            }
        }
    }
}
