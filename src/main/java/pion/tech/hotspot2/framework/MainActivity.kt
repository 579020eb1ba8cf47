package pion.tech.hotspot2.framework

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.MutableStateFlow
import p6.AdFlowHelper
import p6.DestinationChangeListener
import p6.ResumeAdsObserver
import app.ui.fragment.UiCallbackAction
import app.ui.hotspot.ViewVisibilityTask
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.ActivityMainBinding
import java.util.Locale

/**
 * The app's single activity: hosts the navigation graph, loads the remote config that drives the ads, applies the
 * chosen language and asks for runtime permissions on the screens' behalf.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    lateinit var binding: ActivityMainBinding

    /** Called with the result of the next permission request made with [permissionRequestCode]. */
    var permissionResultListener: ((Boolean) -> Unit)? = null
    val permissionRequestCode = 1001

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.savedStateHandleHolder.let {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        // The ad controller shows its forms and ads over this activity.
        AdFlowHelper.instance.activity = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadRemoteConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.savedStateHandleHolder.clear()
    }

    /** Fills [listConfigAds] from remote config, then marks [remoteConfigState] DONE whatever the outcome. */
    private fun loadRemoteConfig() {
        remoteConfigState.value = Companion.RemoteConfigState.LOADING
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            remoteConfig.all.forEach { (name, value) ->
                runCatching { Gson().fromJson(value.asString(), ConfigAds::class.java) }.getOrNull()
                    ?.let { listConfigAds[name] = it }
            }
            remoteConfigState.value = Companion.RemoteConfigState.DONE
        }
    }

    private var appOpenAdsSetUp = false

    /** Once home is reached: the ad controller follows the current destination from then on. */
    fun setupAppOpenAds() {
        if (appOpenAdsSetUp) return
        appOpenAdsSetUp = true
        findNavController(R.id.fragmentContainerMain).addOnDestinationChangedListener(DestinationChangeListener(0))
        // The app-open ad on each return to the app (ON_START): the remote config's open_app spaces; the cover
        // view shows before the ad and hides once it closed or failed.
        val openAppSpaces = listConfigAds.filterValues { it.type == "open_app" }.keys.toList()
        lifecycle.addObserver(
            ResumeAdsObserver(
                openAppSpaces, AdFlowHelper.instance, ViewVisibilityTask(this, 0), null,
                ViewVisibilityTask(this, 2), ViewVisibilityTask(this, 2), UiCallbackAction(0)
            )
        )
    }

    /** After the language was picked on first run: on to onboarding. */
    fun goToOnBoard() {
        val navController = findNavController(R.id.fragmentContainerMain)
        if (navController.currentDestination?.id == R.id.languageFragment) {
            navController.navigate(R.id.action_languageFragment_to_onBoardNewFragment)
        }
    }

    /** The saved app language, or the device's when none was chosen yet. */
    fun currentLanguage(): String = savedLanguage(this) ?: Locale.getDefault().language

    /** Saves and applies the app language; AppCompat recreates the screens in it. */
    fun setLocale(languageCode: String) {
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, languageCode).apply()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

    /** Asks for the notification permission where Android 13+ needs it, then calls [onDone]. */
    fun checkPermissionPostNotification(onDone: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 33 && !isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            permissionResultListener = { onDone() }
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode)
        } else {
            onDone()
        }
    }

    /** Asks for the location permission (needed for Wi-Fi scans) unless granted, and reports the outcome. */
    fun checkPermissionLocation(isPermissionGranted: (Boolean) -> Unit) {
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            isPermissionGranted(true)
        } else {
            permissionResultListener = isPermissionGranted
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                permissionRequestCode
            )
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val listener = permissionResultListener
            permissionResultListener = null
            listener?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    companion object {
        const val PREFERENCES = "CLEAN_PREFERENCES"
        const val KEY_LANGUAGE = "language_code"

        enum class RemoteConfigState { LOADING, DONE }

        @JvmField
        val listConfigAds: MutableMap<String, ConfigAds> = mutableMapOf()

        @JvmField
        val remoteConfigState = MutableStateFlow(RemoteConfigState.LOADING)

        @JvmField
        var hasSplashShown = false

        @JvmField
        var isShowedRate = false

        @JvmField
        var isBlockNativeLanguage = false

        @JvmField
        var preload_onboard_at_language = false

        @JvmField
        var time_delay_native = 0L

        @JvmField
        var lastTimeShowAdsInter = 0L

        @JvmField
        var lastTimeShowIdChung = 0L

        @JvmField
        var time_show_dialog_change_language = 2000L

        @JvmField
        var showDialogChangeLanguageMillis = 2000L

        @JvmField
        var countPreloadAds = 0L

        @JvmField
        var contentBetweenNativeWifiPassword = 0

        @JvmField
        var xmlDefaultValue = 0f

        @JvmField
        var lastRotation = 0f

        @JvmField
        var lastRotateDegree = 0f

        @JvmField
        var p = 0L

        @JvmField
        var u = 0L

        /** The language saved by [setLocale], if any. */
        fun savedLanguage(context: Context): String? =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
    }
}
