package app.di

import analytics.AnalyticsLogger
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tiktok.appevents.a_2
import dagger.internal.c_2
import interceptor.LoggingInterceptor
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import app.network.HeaderInterceptor
import app.network.TrustAllManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pion.tech.hotspot2.framework.presentation.changelanguage.ChangeLanguageViewModel
import pion.tech.hotspot2.framework.presentation.chooseversion.ChooseVersionViewModel
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel
import pion.tech.hotspot2.framework.presentation.generatePassword.GenerateViewModel
import pion.tech.hotspot2.framework.presentation.home.HomeViewModel
import pion.tech.hotspot2.framework.presentation.hotspot.HotspotViewModel
import pion.tech.hotspot2.framework.presentation.iap.IapViewModel
import pion.tech.hotspot2.framework.presentation.language.LanguageViewModel
import pion.tech.hotspot2.framework.presentation.network.ApiInterface
import pion.tech.hotspot2.framework.presentation.network.SpeedTestServices
import pion.tech.hotspot2.framework.presentation.onboard.OnboardViewModel
import pion.tech.hotspot2.framework.presentation.onboardnew.OnboardNewViewModel
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryViewModel
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultViewModel
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.GeneratePasswordResultViewModel
import pion.tech.hotspot2.framework.presentation.routermanager.RouterManagerViewModel
import pion.tech.hotspot2.framework.presentation.setting.SettingViewModel
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordViewModel
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestViewModel
import pion.tech.hotspot2.framework.presentation.speedtestresult.SpeedTestResultViewModel
import pion.tech.hotspot2.framework.presentation.splash.SplashViewModel
import pion.tech.hotspot2.framework.presentation.wifi.WifiViewModel
import pion.tech.hotspot2.framework.presentation.wifi_same_scanner.WifiSameScannerViewModel
import pion.tech.hotspot2.framework.presentation.wifidetail.WifiDetailViewModel
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorViewModel
import pion.tech.hotspot2.util.PrefUtil

/**
 * Switching provider: group 0 builds the singleton bindings by index,
 * any other group builds the view models by index.
 */
class DependencyProviderFactory(
    val component: ActivityComponentModule,
    val index: Int,
    val group: Int,
) : c_2<Any> {

    override fun get(): Any {
        when (group) {
            0 -> {
                return when (index) {
                    0 -> {
                        val application = a_2.i(component.appModule.application)
                        a_2.d(application)
                        val sharedPreferences = application.getSharedPreferences(
                            "CLEAN_PREFERENCES",
                            Context.MODE_PRIVATE
                        )
                        a_2.d(sharedPreferences)
                        return PrefUtil(sharedPreferences, component.gson.get() as Gson)
                    }

                    1 -> {
                        return GsonBuilder().create()
                    }

                    2 -> {
                        return AnalyticsLogger(component.firebaseAnalytics.get() as FirebaseAnalytics)
                    }

                    3 -> {
                        val application = a_2.i(component.appModule.application)
                        a_2.d(application)
                        val analytics = FirebaseAnalytics.getInstance(application)
                        a_2.d(analytics)
                        return analytics
                    }

                    4 -> {
                        val gson = component.gson.get() as Gson
                        val client = component.okHttpClient.get() as OkHttpClient
                        val builder = AppServices(10)
                        builder.setBaseUrl("https://api.appstore.example/stores/api/v6.0/public/")
                        Objects.requireNonNull(client, "client == null")
                        builder.client = client
                        if (gson == null) {
                            throw NullPointerException("gson == null")
                        }
                        (builder.factories as ArrayList<Any>).add(O6.a_2(gson))
                        val apiInterface = builder.buildRetrofit().create(ApiInterface::class.java) as ApiInterface
                        a_2.d(apiInterface)
                        return apiInterface
                    }

                    5 -> {
                        val httpCache = component.httpCache.get() as Cache
                        val loggingInterceptor = LoggingInterceptor()
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                        var sslContext: SSLContext? = null
                        try {
                            sslContext = SSLContext.getInstance("SSL")
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                        try {
                            sslContext!!.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
                        } catch (e: KeyManagementException) {
                            e.printStackTrace()
                        }
                        val sslSocketFactory = sslContext!!.socketFactory!!
                        val trustManager = arrayOf<TrustManager>(TrustAllManager())[0] as X509TrustManager
                        return OkHttpClient.Builder().apply {
                            sslSocketFactory(sslSocketFactory, trustManager)
                            cache(httpCache)
                            addInterceptor(loggingInterceptor)
                            addInterceptor(HeaderInterceptor())
                            connectTimeout(20L, TimeUnit.SECONDS)
                            readTimeout(20L, TimeUnit.SECONDS)
                            writeTimeout(20L, TimeUnit.SECONDS)
                        }.build()
                    }

                    6 -> {
                        val context = component.appModule.application
                        a_2.d(context)
                        return Cache(
                            File(context.cacheDir, "http-cache"),
                            10485760L
                        )
                    }

                    7 -> {
                        val gson = component.gson.get() as Gson
                        val client = component.okHttpClient.get() as OkHttpClient
                        val builder = AppServices(10)
                        builder.setBaseUrl("https://www.speedtest.net/")
                        Objects.requireNonNull(client, "client == null")
                        builder.client = client
                        if (gson == null) {
                            throw NullPointerException("gson == null")
                        }
                        (builder.factories as ArrayList<Any>).add(O6.a_2(gson))
                        val speedTestServices =
                            builder.buildRetrofit().create(SpeedTestServices::class.java) as SpeedTestServices
                        a_2.d(speedTestServices)
                        return speedTestServices
                    }

                    else -> throw AssertionError(index)
                }
            }

            else -> {
                return when (index) {
                    0 -> ChangeLanguageViewModel()
                    1 -> ChooseVersionViewModel()
                    2 -> {
                        val application = a_2.i(component.appModule.application)
                        a_2.d(application)
                        return CommonViewModel(
                            application,
                            component.apiInterface.get() as ApiInterface,
                            component.speedTestServices.get() as SpeedTestServices,
                        )
                    }

                    3 -> GenerateViewModel()
                    4 -> HomeViewModel()
                    5 -> HotspotViewModel()
                    6 -> IapViewModel()
                    7 -> LanguageViewModel()
                    8 -> OnboardNewViewModel()
                    9 -> OnboardViewModel()
                    10 -> PasswordHistoryViewModel()
                    11 -> PasswordResultViewModel()
                    12 -> GeneratePasswordResultViewModel()
                    13 -> RouterManagerViewModel()
                    14 -> SettingViewModel()
                    15 -> ShowPasswordViewModel()
                    16 -> SpeedTestResultViewModel()
                    17 -> SpeedTestViewModel()
                    18 -> SplashViewModel()
                    19 -> WifiDetailViewModel()
                    20 -> WifiDetectorViewModel()
                    21 -> WifiSameScannerViewModel()
                    22 -> WifiViewModel()
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
