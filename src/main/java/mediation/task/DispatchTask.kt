/*
 * Runs one of several unrelated operations, chosen by an integer kind, on four untyped argument
 * slots that each branch casts to the types it needs. The primary constructor fills the slots
 * directly, while the two secondary constructors reorder their parameters so that kinds 5 and 4
 * find each value in the slot their branch reads. Kinds 0–2 and 4–8 only forward the casts to one
 * external entry point. Kind 3 schedules a transport event and reports the outcome through a
 * callback. Kinds 9 and 10 run a reflective billing query with a proxy listener, and every other
 * kind runs a model prediction for a clicked view, all three under CrashShield.
 */
package mediation.task

import support.PermissionBuilder
import transportapi.ScheduleCallback
import backendimpl.DefaultBackend
import transportcore.TransportContext
import transportcore.TransportEvent
import scheduling.DefaultScheduler
import scheduling.ScheduledWork
import eventstore.EventStore
import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.G_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.bt
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ts
import com.ironsource.vs
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.e_2
import app.safety.CrashShield
import java.io.File
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import billing.BillingClientWrapper
import billing.BillingClientWrapperV2
import billing.BillingInvocationHandler
import billing.BillingReflection
import kotlin.h
import modeling.ModelPredictor
import suggestions.PredictionHistory
import suggestions.SuggestedEventsHelper
import suggestions.ViewClickListener
import org.json.JSONObject

/**
 * The slot names do not follow the order each branch reads them in. Kind 5, for example, reads
 * firstArg as the Context and secondArg as the app id. The casts are unchecked until run, so
 * arguments built for a different kind fail there with ClassCastException.
 */
class DispatchTask(
    val secondArg: Any?,
    val thirdArg: Any?,
    val firstArg: Any?,
    val fourthArg: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * The app id goes to secondArg, the initializer to thirdArg, the context to firstArg and the
     * callback to fourthArg, which is the layout kind 5 casts.
     */
    constructor(context: Context, appId: String, initializer: VungleInitializer, callback: h) :
        this(appId, initializer, context, callback, 5)

    /**
     * The source goes to secondArg, the target to thirdArg and the two contexts to firstArg and
     * fourthArg, which matches the casts in kind 4.
     */
    constructor(source: ts, context: Context, target: vs, appContext: Context) :
        this(source, target, context, appContext, 4)

    override fun run() {
        when (taskKind) {
            0 -> {
                // Initializes the object held in MintegralMediationAdapter.b with the
                // configuration map and context.
                val mbridgeSdk = MintegralMediationAdapter.b
                val configuration = thirdArg as Map<String, String>
                val context = firstArg as Context
                // The InitializationCompleteCallback is wrapped in a PermissionBuilder, so init
                // reports its completion through that wrapper and not to the callback directly.
                val permissionBuilder = PermissionBuilder(3, context, fourthArg as InitializationCompleteCallback)
                mbridgeSdk.init(configuration, context, permissionBuilder)
            }
            1 -> {
                IronSourceNativeAdAdapter.a(
                    secondArg as IronSourceNativeAdAdapter,
                    thirdArg as JSONObject,
                    firstArg as NativeAdSmashListener,
                    fourthArg as String
                )
            }
            2 -> {
                LevelPlayNativeAd.b(
                    secondArg as LevelPlayNativeAd,
                    thirdArg as AdapterNativeAdData,
                    firstArg as AdapterNativeAdViewBinder,
                    fourthArg as AdInfo
                )
            }
            // On success the callback gets null, and on any failure it gets an exception. The
            // failures are an unregistered backend name, a failed cast, or an error in decorate or
            // the critical section.
            3 -> {
                val transportContext = thirdArg as TransportContext
                val backendName = transportContext.backendName
                val callback = firstArg as ScheduleCallback
                val event = fourthArg as TransportEvent
                val scheduler = secondArg as DefaultScheduler
                val logger = DefaultScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // Casting to DefaultBackend means a registered backend of any other class
                        // throws here, and the catch below passes that exception to the callback.
                        val event2 = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        // The decorated event, not the original, is what the ScheduledWork carries
                        // into the store.
                        val work = ScheduledWork(scheduler, 0, transportContext, event2)
                        (guard as EventStore).runCriticalSection(work)
                        // Success is reported only after runCriticalSection has returned without
                        // throwing.
                        callback.onScheduled(null)
                    }
                } catch (e2: Exception) {
                    logger.warning("Error scheduling event " + e2.message)
                    callback.onScheduled(e2)
                }
            }
            4 -> {
                bt.h(
                    secondArg as ts,
                    firstArg as Context,
                    thirdArg as vs,
                    fourthArg as Context
                )
            }
            5 -> {

                VungleInitializer.a(
                    firstArg as Context,
                    secondArg as String,
                    thirdArg as VungleInitializer,
                    fourthArg as h
                )
            }
            6 -> {
                BaseAdLoader.b.a(
                    secondArg as File,
                    thirdArg as BaseAdLoader.b,
                    firstArg as DownloadRequest,
                    fourthArg as BaseAdLoader
                )
            }
            7 -> {
                e_2.a.b(
                    secondArg as File,
                    thirdArg as File,
                    firstArg as com.vungle.ads.internal.model.a_2,
                    fourthArg as File
                )
            }
            8 -> {
                e_2.a.a(
                    secondArg as com.vungle.ads.internal.downloader.a_2,
                    thirdArg as DownloadRequest,
                    firstArg as com.vungle.ads.internal.model.a_2,
                    fourthArg as File
                )
            }
            9 -> {
                val adapter = secondArg as BillingClientWrapper
                val callback = thirdArg as Runnable
                val subscriptionType = firstArg as IAPProductType
                val productIds = fourthArg as ArrayList<*>
                // If BillingClientWrapper is shielded, the whole query is skipped and the callback
                // is never handed to a listener.
                if (!CrashShield.isShielded(BillingClientWrapper::class.java)) {
                    try {
                        // Calls made on the listener interface by the billing client go to
                        // BillingInvocationHandler, which holds the adapter and the completion
                        // callback.
                        val listener = Proxy.newProxyInstance(
                            adapter.listenerInterface.classLoader,
                            arrayOf(adapter.listenerInterface),
                            BillingInvocationHandler(adapter, callback)
                        )
                        val params = adapter.paramsFactory.create(subscriptionType, productIds)
                        val clientClass = adapter.clientClass
                        val queryMethod = adapter.queryMethod
                        var client: Any? = null
                        // If the adapter instance is shielded or reading client throws, client
                        // stays null and the reflective call below still runs with a null
                        // receiver.
                        if (!CrashShield.isShielded(adapter)) {
                            try {
                                client = adapter.client
                            } catch (e: Throwable) {
                                CrashShield.handle(adapter, e)
                            }
                        }
                        // Invokes queryMethod on the client with the params and proxy listener;
                        // results come back only through that listener.
                        BillingReflection.invokeMethod(clientClass, client, queryMethod, params, listener)
                    } catch (e: Throwable) {
                        CrashShield.handle(BillingClientWrapper::class.java, e)
                    }
                }
            }
            10 -> {
                val adapter = secondArg as BillingClientWrapperV2
                val callback = thirdArg as Runnable
                val productType = firstArg as IAPProductType
                val productIds = fourthArg as ArrayList<*>
                // Unlike kind 9, the callback reaches the handler wrapped in a one-element array,
                // and the query params may come back null.
                if (!CrashShield.isShielded(BillingClientWrapperV2::class.java)) {
                    try {
                        val classLoader = adapter.listenerInterface.classLoader
                        val interfaces = arrayOf(adapter.listenerInterface)
                        val handlerArgs = arrayOf<Any?>(callback)
                        val listener = Proxy.newProxyInstance(classLoader, interfaces, BillingInvocationHandler(adapter, handlerArgs))
                        val params = adapter.buildQueryParams(productType, productIds)
                        // With null params nothing is queried, so the listener is never passed to
                        // the client.
                        if (params != null) {
                            val clientClass = adapter.clientClass
                            val queryMethod = adapter.queryMethod
                            var client: Any? = null
                            if (!CrashShield.isShielded(adapter)) {
                                try {
                                    client = adapter.client
                                } catch (e: Throwable) {
                                    CrashShield.handle(adapter, e)
                                }
                            }
                            BillingReflection.invokeMethod(clientClass, client, queryMethod, params, listener)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(BillingClientWrapperV2::class.java, e)
                    }
                }
            }
            else -> {
                // This is the branch for every kind outside 0–10, negative values included.
                val dialog = secondArg as JSONObject
                val viewButtonText = thirdArg as String
                val viewContentText = firstArg as ViewClickListener
                val pathID = fourthArg as String
                if (!CrashShield.isShielded(ViewClickListener::class.java)) {
                    try {
                        // Any Exception from feature extraction or prediction ends this branch
                        // silently. Only other Throwables reach CrashShield.
                        try {
                            // The language is lowercased with the default locale before it feeds
                            // both the dense and the text features.
                            val language = G_2.m(com.facebook.t_2.a()).lowercase(Locale.getDefault())
                            val intResult = SuggestedEventsHelper.getDenseFeatures(language, dialog)
                            val textFeature = SuggestedEventsHelper.getTextFeature(viewButtonText, viewContentText.screenName, language)
                            // When no dense features can be built from the dialog JSON, no
                            // prediction is made and nothing is recorded.
                            if (intResult != null) {
                                val predictions = ModelPredictor.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(intResult),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used, because one dense and one
                                    // text feature are submitted.
                                    val prediction = predictions[0]
                                    // The label is recorded under pathID before filtering, so
                                    // "other" results are kept in the history as well.
                                    PredictionHistory.record(pathID, prediction)
                                    // Only labels other than "other" are passed on with the button
                                    // text and dense features as an event.
                                    if ("other" != prediction) {
                                        val processedViews = ViewClickListener.processedViews
                                        SuggestedEventsHelper.processEvent(prediction, viewButtonText, intResult)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(ViewClickListener::class.java, e)
                    }
                }
            }
        }
    }
}
