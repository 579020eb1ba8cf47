package app.hotspot.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.appevents.OperationalData
import com.facebook.appevents.OperationalDataEnum
import com.facebook.appevents.ParameterClassification

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.text.Charsets

import org.json.JSONObject

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.hotspot.convertMinutesToTime
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.framework.presentation.hotspot.round
import pion.tech.hotspot2.util.Constant
import pion.tech.hotspot2.util.PrefUtil
import pion.tech.hotspot2.util.ServiceUtils

/**
 * Abstract hooks subclasses must supply. The open ones default to false or null, meaning
 * unsupported.
 */
abstract class HotspotUtils {
    abstract val layoutResId: Int
    abstract val hostContext: Context

    open fun isRetryable(): Boolean = false

    abstract fun refresh()

    open fun onPause() {}

    abstract fun onKeyAction(keyCode: Int, event: KeyEvent): Boolean
    open fun handleKeyEvent(event: KeyEvent): Boolean = false
    abstract fun setChecked(checked: Boolean)
    abstract fun setTitle(title: CharSequence)
    abstract fun setVisible(visible: Boolean)
    abstract fun setLoading(loading: Boolean)

    abstract fun isPlaying(): Boolean

    abstract fun setMuted(muted: Boolean)

    abstract fun dismiss()

    open fun shouldShowBanner(): Boolean = false

    open fun isPipSupported(): Boolean = false

    open fun getAnimatorFor(holder: RecyclerView.ViewHolder): android.animation.Animator? = null

    companion object {
        @JvmStatic
        fun normalizeLowerCase(s: String?): String = (s ?: "").lowercase(Locale.ENGLISH)

        @JvmStatic
        fun normalizeText(s: String?): String = normalizeLowerCase(s).trim()

        @JvmStatic
        fun isTimeLimitExceeded(prefUtil: PrefUtil): Boolean {
            // Zero or negative means no time limit is set, so it can never be exceeded.
            if (prefUtil.limitTime <= 0) return false
            val usedTimeInSessionMillis = System.currentTimeMillis() - prefUtil.timeStartHotspotSession
            // The limit is in minutes. Example: a limit of 30 means more than 1,800,000 ms since
            // the session start.
            return usedTimeInSessionMillis > prefUtil.limitTime * 60000L
        }

        @JvmStatic
        fun isDataLimitExceeded(prefUtil: PrefUtil): Boolean {
            // Zero or negative means no data limit is set.
            if (prefUtil.limitUsage <= 0) {
                return false
            }
            // The count is transmitted bytes across the whole device, made relative to the total
            // recorded when the session started. The limit is in MB: 100 means 100 * 1024 * 1024
            // bytes.
            val usage = TrafficStats
                .getTotalTxBytes() - prefUtil.dataStartHotspotSession
            return usage > prefUtil.limitUsage * 1024L * 1024L
        }

        /**
         * Applies changed limits to the auto turn-off service: starts it when it is not running,
         * otherwise refreshes its notification (its 1 s check reads the limits from prefUtil).
         */
        @JvmStatic
        fun startAutoTurnOff(context: Context, prefUtil: PrefUtil) {
            if (ServiceUtils.isServiceRunning(context, AutoTurnOffHotspotService::class.java)) {
                try {
                    NotificationManagerCompat.from(context).notify(2, buildHotspotNotification(context, prefUtil))
                } catch (e: SecurityException) {
                    // Without the notification permission only the notification is not refreshed.
                }
            } else {
                ServiceUtils.startService(context, AutoTurnOffHotspotService::class.java)
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            val openidKeyUri = URL("https", "www.facebook.com", "/.well-known/oauth/openid/keys/")
            val lock: ReentrantLock = ReentrantLock()
            val condition: Condition = lock.newCondition()
            val keyRef: kotlin.jvm.internal.Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
            // Fetches the key set on another thread, stores the key named kid, then signals.
            Thread {
                try {
                    val connection = openidKeyUri.openConnection() as HttpURLConnection
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    connection.disconnect()
                    keyRef.element = JSONObject(body).optString(kid).ifEmpty { null }
                } catch (e: Exception) {
                } finally {
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }.start()
            lock.lock()
            try {
                // Waits at most 5000 ms. On timeout nothing is thrown and whatever keyRef holds is
                // returned, which may still be null.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            // Read only after the wait, so the result is whatever the executor task wrote into
            // keyRef by then.
            return keyRef.element
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(key: String): PublicKey {
            // Strips the PEM armour and newlines so that only the Base64 body of the X.509
            // SubjectPublicKeyInfo is decoded; flag 0 is standard, not URL-safe, Base64.
            val publicKeyPEM = key
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val encoded = Base64.decode(publicKeyPEM, 0)
            val keySpec = X509EncodedKeySpec(encoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        @JvmStatic
        fun classifyParameter(
            typeOfParameter: OperationalDataEnum,
            parameter: String,
        ): ParameterClassification {
            val operational = OperationalData.parameterKeys[typeOfParameter]?.first
            val operationalCustom = OperationalData.parameterKeys[typeOfParameter]?.second

            return when {
                // The operational list is checked first, so a parameter in both lists counts as
                // OperationalData. An enum with no entry falls through to CustomData.
                operational?.contains(parameter) == true -> ParameterClassification.OperationalData
                operationalCustom?.contains(parameter) == true -> ParameterClassification.CustomAndOperationalData
                else -> ParameterClassification.CustomData
            }
        }

        @JvmStatic
        fun getParameterValue(
            typeOfParameter: OperationalDataEnum,
            key: String,
            customEventsParams: Bundle?,
            operationalData: OperationalData?,
        ): Any? {
            val operationalDataSource = operationalData?.let { data ->
                if (data.operationalData.containsKey(typeOfParameter)) {
                    data.operationalData[typeOfParameter]?.get(key)
                } else {
                    null
                }
            }

            val customDataSource = customEventsParams?.getCharSequence(key)

            // An operational value wins over a custom one for the same key.
            return operationalDataSource ?: customDataSource
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            // Walks up through the parent fragments, stopping at the first NavHostFragment found
            // either directly or through the parent's fragment manager.
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) return primaryNavFragment.navController
                current = current.parentFragment
            }
            // Falls back to the view tree, then to a dialog's decor view. With neither available,
            // error() throws IllegalStateException.
            fragment.view?.let { return Navigation.findNavController(it) }
            val rootDialogContent = (fragment as? DialogFragment)?.dialog?.window?.decorView
            rootDialogContent?.let { return Navigation.findNavController(it) }
            error("Fragment ${fragment} does not have a NavController set")
        }

        @JvmStatic
        fun createNavComponent(
            fragment: Fragment,
            owner: ViewModelProvider.Factory
        ): ViewModelProvider.Factory {
            // Hilt's fragment factory: the fragment component's InternalFactoryFactory builds a
            // HiltViewModelFactory over the view-model keys, falling back to owner.
            return DefaultViewModelFactories.getFragmentFactory(fragment, owner)
        }

        @JvmStatic
        fun putEventParameter(typeOfParameter: OperationalDataEnum, key: String, value: String, customEventsParams: Bundle, operationalData: OperationalData) {
            when(classifyParameter(typeOfParameter, key)) {
                ParameterClassification.CustomData -> customEventsParams.putCharSequence(key, value)
                ParameterClassification.OperationalData -> operationalData.addParameter(typeOfParameter,key,value)
                // Values in both lists are written to both destinations.
                ParameterClassification.CustomAndOperationalData -> {
                    operationalData.addParameter(typeOfParameter,key,value)
                    customEventsParams.putCharSequence(key, value)
                }
                else -> {}
            }
        }

        @JvmStatic
        fun splitEventParameter(typeOfParameter: OperationalDataEnum, key: String, value: String, customEventsParams: Bundle?, operationalData: OperationalData?): Pair<Bundle?, OperationalData?> {
            // The Bundle and OperationalData are created only when the classification needs them. Callers must
            // use the returned pair, because either element may be new, or still null when
            // untouched.
            var bundle = customEventsParams
            var data = operationalData

            when(classifyParameter(typeOfParameter, key)) {
                ParameterClassification.OperationalData -> {
                    (data ?: OperationalData()).let { operationalDataObj ->
                        operationalDataObj.addParameter(typeOfParameter,key,value)
                        data = operationalDataObj
                    }
                }
                ParameterClassification.CustomAndOperationalData -> {
                    (data ?: OperationalData()).let { operationalDataObj ->
                        (bundle ?: Bundle()).let { customEventsParamsObj ->
                            operationalDataObj.addParameter(typeOfParameter,key,value)
                            customEventsParamsObj.putCharSequence(key, value)
                            data = operationalDataObj
                            bundle = customEventsParamsObj
                        }
                    }
                }
                ParameterClassification.CustomData -> {
                    (bundle ?: Bundle()).let { customEventsParamsObj ->
                        customEventsParamsObj.putCharSequence(key, value)
                        bundle = customEventsParamsObj
                    }
                }
                else -> {}
            }
            return Pair(bundle, data)
        }

        @JvmStatic
        fun reportPaidEvent(params: Bundle) {
            val adUnitId = params.getString("ad_unit_id") ?: ""
            // Only logged and never sent with the revenue event, so it may stay null.
            val adSourceId = params.getString("ad_source_id")
            val adSourceName = params.getString("ad_source_name") ?: ""
            val precisionType = params.getInt("precision_type")
            val revenueMicros = params.getLong("revenue_micros")
            // Example: 1,500,000 micros becomes 1.5 in the reported currency. Missing numeric keys
            // read as 0 and missing strings become empty.
            val revenueValue = revenueMicros.toDouble() / 1000000L
            val adType = params.getString("ad_type") ?: ""
            val currencyCode = params.getString("currency_code") ?: ""

            val afRevenueBuilder = AppsFlyerLib.getInstance()
            val data = AFAdRevenueData("admob", MediationNetwork.GOOGLE_ADMOB, currencyCode, revenueValue)

            val additional: MutableMap<String, Any> = HashMap()
            additional.put("ad_unit", adUnitId)
            additional.put("ad_type", adType)
            additional.put("ad_source_Name", adSourceName)
            additional.put("precisionType", precisionType.toString())

            afRevenueBuilder.logAdRevenue(data, additional)

            Log.d(
                "CHECKONPAIDEVENT", "onPaidEvent: " +
                        "adUnitID = $adUnitId" +
                        " adSourceId = $adSourceId" +
                        " adSourceName = $adSourceName" +
                        " precisionType = $precisionType" +
                        " revenueMicros = $revenueValue" +
                        "adType = $adType" +
                        " currencyCode = $currencyCode"
            )
        }

        @JvmStatic
        fun buildHotspotNotification(context: Context, prefUtil: PrefUtil): Notification {
            val notificationIntent = Intent(context, MainActivity::class.java).apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // FLAG_IMMUTABLE is required from Android 12 on. With a fixed request code of 0, every
            // call reuses one PendingIntent and UPDATE_CURRENT refreshes its extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // One bullet line per active limit, with a newline only between lines. With no limits
            // set, the body is empty.
            val content = StringBuilder()
            if (prefUtil.limitTime > 0) {
                val timeLabel = context.getString(R.string.time_limit)
                val limitTime = prefUtil.limitTime
                val timeText = if (limitTime <= 0) {
                    context.getString(2132017591)
                } else {
                    convertMinutesToTime(limitTime)
                }
                content.append("• " + timeLabel + " = " + timeText)
            }

            if (prefUtil.limitUsage > 0) {
                if (content.isNotEmpty()) {
                    content.append("\n")
                }
                val dataLabel = context.getString(R.string.data_limit)
                val limitUsage = prefUtil.limitUsage
                val dataText = if (limitUsage <= 0) {
                    context.getString(2132017591)
                } else if (limitUsage < 1024) {
                    "$limitUsage MB"
                } else {
                    "${round(limitUsage / 1024.0, 2)} GB"
                }
                content.append("• " + dataLabel + " = " + dataText)
            }

            // Posted to Constant.channelID, the channel ServiceUtils creates before starting the
            // service.
            val notificationBuilder =
                NotificationCompat.Builder(context, Constant.channelID).apply {
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentTitle(context.getString(R.string.session_configuration))
                    setContentText(content)
                    setStyle(NotificationCompat.BigTextStyle().bigText(content))
                    setOngoing(true)
                    setContentIntent(pendingIntent)
                    setSmallIcon(2131755008)
                }

            return notificationBuilder.build()
        }

        @JvmStatic
        fun srgbToLinear(channel: Float): Float =
            if (channel <= 0.04045f) channel / 12.92f
            else ((channel + 0.055f) / 1.055f).pow(2.4f)

        @JvmStatic
        fun linearToSrgb(channel: Float): Float =
            if (channel <= 0.0031308f) channel * 12.92f
            else (channel.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

        @JvmStatic
        fun blendColors(ratio: Float, color1: Int, color2: Int): Int {
            // Equal inputs return early, which also skips the round trip through float and
            // rounding.
            if (color1 == color2) return color1
            // Decompose to float ARGB
            val a1 = ((color1 ushr 24) and 0xFF) / 255.0f
            val r1 = srgbToLinear(((color1 ushr 16) and 0xFF) / 255.0f)
            val g1 = srgbToLinear(((color1 ushr 8) and 0xFF) / 255.0f)
            val b1 = srgbToLinear((color1 and 0xFF) / 255.0f)

            val a2 = ((color2 ushr 24) and 0xFF) / 255.0f
            val r2 = srgbToLinear(((color2 ushr 16) and 0xFF) / 255.0f)
            val g2 = srgbToLinear(((color2 ushr 8) and 0xFF) / 255.0f)
            val b2 = srgbToLinear((color2 and 0xFF) / 255.0f)

            // Compute in linear light
            val a = a1 + ratio * (a2 - a1)
            val r = r1 + ratio * (r2 - r1)
            val g = g1 + ratio * (g2 - g1)
            val b = b1 + ratio * (b2 - b1)

            // Back to sRGB
            val r8 = linearToSrgb(r) * 255.0f
            val g8 = linearToSrgb(g) * 255.0f
            val b8 = linearToSrgb(b) * 255.0f

            val a8 = a * 255.0f

            // Recompose ARGB
            return (Math.round(a8) shl 24) or
                    (Math.round(r8) shl 16) or
                    (Math.round(g8) shl 8) or
                    (Math.round(b8))
        }

        @JvmStatic
        fun startCoroutineWithReceiver(
            function: suspend (Any?) -> Any?,
            receiver: Any?,
            completion: Continuation2<Any?>
        ) {
            try {
                val intercepted = function.createCoroutineUnintercepted(receiver, completion).intercepted()
                intercepted.resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun <T> startCoroutineSafely(
            continuation: Continuation2<Unit>,
            completion: Continuation2<T>
        ) {
            try {
                val intercepted = continuation.intercepted()
                intercepted.resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
            return try {
                val message = data.toByteArray(Charsets.UTF_8)
                // Unlike parsePublicKey, the signature is URL-safe Base64.
                val decodedSignature = Base64.decode(signature, Base64.URL_SAFE)

                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(message)
                sig.verify(decodedSignature)
            } catch (e: Exception) {
                false
            }
        }
    }
}
