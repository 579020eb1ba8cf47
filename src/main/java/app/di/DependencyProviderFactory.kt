/*
 * Builds the app's dependency objects on demand behind a single Dagger Provider, picking what to
 * build from a (group, index) pair fixed at construction. Group 0 covers the shared
 * infrastructure: preferences, Gson, analytics, the HTTP cache, the OkHttp client and two Retrofit
 * services. Any other group covers the screen view models. Cross-dependencies are pulled lazily
 * through the component's own provider fields (gson, okHttpClient, httpCache, firebaseAnalytics,
 * apiInterface, speedTestServices), so asking for one binding can trigger building others. This
 * class keeps no cache, so each get() call constructs a fresh object.
 */
package app.di

import analytics.AnalyticsLogger
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import di.SingletonComponentImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore
import app.network.HeaderInterceptor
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
    val component: SingletonComponentImpl,
    val index: Int,
    val group: Int,
) : Provider<Any> {

    /**
     * Dispatches first on group, then on index; an index with no case in its group throws
     * AssertionError(index) instead of returning null. For example, group 0 with index 6 returns a
     * new Cache, and group 1 with index 6 returns a new IapViewModel.
     */
    override fun get(): Any {
        when (group) {
            0 -> {
                return when (index) {
                    0 -> {
                        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                        // Fails fast with an exception if the application context came back null,
                        // rather than passing null into getSharedPreferences.
                        Preconditions.checkNotNullFromProvides(application)
                        val sharedPreferences = application.getSharedPreferences(
                            "CLEAN_PREFERENCES",
                            Context.MODE_PRIVATE
                        )
                        Preconditions.checkNotNullFromProvides(sharedPreferences)
                        // Gson comes from the component's gson provider, not a local builder, so
                        // PrefUtil serialises with whatever that provider supplies.
                        return PrefUtil(sharedPreferences, component.gson.get() as Gson)
                    }

                    1 -> {
                        // Plain default Gson with no custom adapters or naming policy; the
                        // preferences and both Retrofit converters obtain their Gson through the
                        // component's gson field.
                        return GsonBuilder().create()
                    }

                    2 -> {
                        // Wraps the FirebaseAnalytics instance obtained through the component
                        // rather than calling getInstance here.
                        return AnalyticsLogger(component.firebaseAnalytics.get() as FirebaseAnalytics)
                    }

                    3 -> {
                        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(application)
                        val analytics = FirebaseAnalytics.getInstance(application)
                        Preconditions.checkNotNullFromProvides(analytics)
                        return analytics
                    }

                    4 -> {
                        val gson = component.gson.get() as Gson
                        val client = component.okHttpClient.get() as OkHttpClient
                        val builder = Retrofit.Builder()
                        // A saved setting points the base URL elsewhere (a local server); the fixed one stays the default.
                        builder.baseUrl(baseUrlSetting("api_base_url", "https://api.appstore.example/stores/api/v6.0/public/"))
                        // Retrofit's client() rejects null too; this check only fixes the message
                        // to "client == null".
                        Objects.requireNonNull(client, "client == null")
                        builder.client(client)
                        if (gson == null) {
                            throw NullPointerException("gson == null")
                        }
                        // Responses for ApiInterface are parsed as JSON using the shared Gson.
                        builder.addConverterFactory(GsonConverterFactory.create(gson))
                        // Retrofit.build() throws if the base URL is not set. baseUrl() also
                        // rejects a URL whose path does not end in "/", so a saved "api_base_url"
                        // override must end with a slash.
                        val apiInterface = builder.build().create(ApiInterface::class.java) as ApiInterface
                        Preconditions.checkNotNullFromProvides(apiInterface)
                        return apiInterface
                    }

                    5 -> {
                        val httpCache = component.httpCache.get() as Cache
                        val loggingInterceptor = HttpLoggingInterceptor()
                        // BODY level logs full request and response bodies, headers included, for
                        // every call made through this client.
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // A null KeyStore makes the factory use the platform's default trust
                        // store; the cast picks the KeyStore overload of init over the
                        // ManagerFactoryParameters one.
                        trustManagerFactory.init(null as KeyStore?)
                        var sslContext: SSLContext? = null
                        try {
                            // If "SSL" is unavailable, the exception is only printed and
                            // sslContext stays null, so the !! on the next init call throws
                            // NullPointerException, which is not caught.
                            sslContext = SSLContext.getInstance("SSL")
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                        try {
                            // Uses the default trust managers and a fresh SecureRandom; a
                            // KeyManagementException here is printed, after which socketFactory is
                            // read from a context that may not be initialised.
                            sslContext!!.init(null, trustManagerFactory.trustManagers, SecureRandom())
                        } catch (e: KeyManagementException) {
                            e.printStackTrace()
                        }
                        val sslSocketFactory = sslContext!!.socketFactory!!
                        // first{} throws NoSuchElementException if none of the default trust
                        // managers is an X509TrustManager; OkHttp needs this manager alongside the
                        // socket factory.
                        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                        return OkHttpClient.Builder().apply {
                            sslSocketFactory(sslSocketFactory, trustManager)
                            cache(httpCache)
                            // Application interceptors run in the order they are added, so the
                            // logging interceptor sees the request before HeaderInterceptor
                            // handles it; anything HeaderInterceptor adds will not appear in the
                            // log.
                            addInterceptor(loggingInterceptor)
                            addInterceptor(HeaderInterceptor())
                            // Connect, read and write each time out after 20 seconds.
                            connectTimeout(20L, TimeUnit.SECONDS)
                            readTimeout(20L, TimeUnit.SECONDS)
                            writeTimeout(20L, TimeUnit.SECONDS)
                        }.build()
                    }

                    6 -> {
                        val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        // Disk cache in the app's cache directory under "http-cache", capped at
                        // 10485760 bytes (10 × 1024 × 1024, i.e. 10 MiB); OkHttp evicts older
                        // entries past that size.
                        return Cache(
                            File(context.cacheDir, "http-cache"),
                            10485760L
                        )
                    }

                    7 -> {
                        val gson = component.gson.get() as Gson
                        val client = component.okHttpClient.get() as OkHttpClient
                        val builder = Retrofit.Builder()
                        // A saved setting points the base URL elsewhere (a local server); the fixed one stays the default.
                        builder.baseUrl(baseUrlSetting("speedtest_base_url", "https://www.speedtest.net/"))
                        Objects.requireNonNull(client, "client == null")
                        builder.client(client)
                        if (gson == null) {
                            throw NullPointerException("gson == null")
                        }
                        builder.addConverterFactory(GsonConverterFactory.create(gson))
                        // Shares the same OkHttpClient as ApiInterface, so speed-test requests go
                        // through the same cache, logging, headers and 20-second timeouts.
                        val speedTestServices =
                            builder.build().create(SpeedTestServices::class.java) as SpeedTestServices
                        Preconditions.checkNotNullFromProvides(speedTestServices)
                        return speedTestServices
                    }

                    else -> throw AssertionError(index)
                }
            }

            else -> {
                // Only index 2 needs injected dependencies; every other view model here is built
                // with its no-argument constructor.
                return when (index) {
                    0 -> ChangeLanguageViewModel()
                    1 -> ChooseVersionViewModel()
                    2 -> {
                        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(application)
                        // Building CommonViewModel also builds both Retrofit services, and through
                        // them the OkHttp client and cache, unless the component's providers
                        // already hold them.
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

    /**
     * Reads the same "CLEAN_PREFERENCES" file that PrefUtil is given. getString returns the
     * default when the key is absent, and the elvis also covers a key stored as null, so the
     * result is never null. It is read only when a service is built, so a changed setting has no
     * effect on a service that already exists.
     */
    private fun baseUrlSetting(key: String, default: String): String {
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
        return application.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE).getString(key, default) ?: default
    }
}
