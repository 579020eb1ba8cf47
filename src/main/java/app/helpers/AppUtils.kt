/*
 * Stateless helpers for directory-backed file handles, app locale switching, ad error objects,
 * reflective lookup of the WebView provider factory, and the language screen. The file helpers
 * make sure a directory exists, removing a plain file that sits on its path, and return a File
 * under it. The language-screen helpers read the fragment's view model, navigation back stack and
 * view binding. The ad helper also flips two fragment flags so that it acts once per language
 * selection.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavGraph
import app.config.AdsCache
import com.facebook.appevents.g_2
import com.google.android.gms.ads.AdError
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment

object AppUtils {
    private const val IRONSOURCE_ERROR_DOMAIN: String =
        "com.google.ads.mediation.ironsource"

    /**
     * Returns a handle only; the file itself is not created on disk. If the directory path is
     * taken by a plain file, that file is deleted first so mkdirs can create the directory there.
     */
    fun createFileInDirectory(directoryPath: String, fileName: String): File {
        val directory = File(directoryPath)
        if (directory.isFile) {
            directory.delete()
        }
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, fileName)
    }

    fun applyLocale(fragment: LanguageFragment) {
        // With no selected language the tag en is used; the value is passed to forLanguageTags as
        // a language tag list.
        val code = fragment.viewModel.selectedLanguage.value?.localeCode ?: "en"
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

    fun createAdError(code: Int, message: String) = AdError(code, message, IRONSOURCE_ERROR_DOMAIN)

    /**
     * Returns null when both checks pass, otherwise the first failing error. The Activity check
     * runs first, so a null context with an empty id gives code 102, not 101; TextUtils.isEmpty
     * counts both null and empty ids as missing.
     */
    fun validateLoadParams(context: Context?, instanceId: String?): AdError? {
        if (context !is Activity) {
            return createAdError(
                102,
                "IronSource requires an Activity context to load ads."
            )
        }
        if (TextUtils.isEmpty(instanceId)) {
            return createAdError(
                101,
                "Missing or invalid instance ID."
            )
        }
        return null
    }

    fun createTempFile(
        directoryPath: String,
        fileName: String?
    ): File {
        val directory = File(directoryPath)
        if (directory.isFile) {
            directory.delete()
        }
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // A null fileName turns into the text null through the string template, giving null.temp.
        return File(directory, "$fileName.temp")
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the helper class from the WebView provider's class loader without initialising it,
     * calls its static no-argument factory method, and returns the result as an InvocationHandler.
     * From API 28 the loader comes from getWebViewClassLoader; below that it comes from the object
     * returned by the hidden static getFactory method, with reflection failures rethrown wrapped
     * in RuntimeException.
     */
    fun createWebViewProviderFactory(): InvocationHandler? {
        var classLoader: ClassLoader? = null
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebView.getWebViewClassLoader()
        } else {
            try {
                val getFactoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
                getFactoryMethod.isAccessible = true
                classLoader = getFactoryMethod.invoke(null)!!.javaClass.classLoader
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
        }
        val reflectionUtilClass =
            Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                classLoader
            )
        val creatorMethod = reflectionUtilClass.getDeclaredMethod("createWebViewProviderFactory")
        return creatorMethod.invoke(null) as InvocationHandler?
    }

    // Intentionally does nothing.
    fun logError(error: String) {
    }

    fun isOnTargetDestination(fragment: LanguageFragment): Boolean {
        val navBackStack = fragment.navController.backStack
        // Skip the current entry and take the first earlier one that is not a graph.
        val previousBackStackEntry = navBackStack.reversed()
            .iterator()
            .let { iterator ->
                if (iterator.hasNext()) {
                    iterator.next()
                }
                iterator.asSequence()
                    .firstOrNull { it.destination !is NavGraph }
            }
        // Example: a stack of graph, settingFragment, current fragment is read backwards; the
        // current entry is skipped and settingFragment is the first non-graph entry, so the result
        // is true. A stack holding only the current entry gives null and false.
        return previousBackStackEntry?.destination?.id == R.id.settingFragment
    }

    fun loadAdsForFragment(fragment: LanguageFragment) {
        // Runs only after a language is picked and before high-floor loading has started; both
        // flags flip before any request, so a repeat call does nothing until languageSelected is
        // set again.
        if (!fragment.shouldLoadHighFloor && fragment.languageSelected) {
            fragment.shouldLoadHighFloor = true
            fragment.languageSelected = false
            val configAdsMap = AdsCache.configs
            // A missing key or a switched-off config skips this slot; the top slot below is
            // checked independently.
            val adConfig: ConfigAds? = configAdsMap["language1"]
            if (adConfig != null && adConfig.isOn) {
                val adViewGroup = fragment.binding.adViewGroup
                g_2.z(
                    fragment,
                    "language2",
                    "language1_native4",
                    "language1_native5",
                    "language1_native6",
                    false,
                    adViewGroup,
                    fragment.binding.layoutAds,
                    { fragment.updateAdVisibility(true) },
                    { fragment.updateAdVisibility(false) },
                    { },
                    2032
                )
            }
            val adConfig1: ConfigAds? = configAdsMap["language3.1"]
            if (adConfig1 != null && adConfig1.isOn) {
                val adViewGroupTop = fragment.binding.adViewGroupTop
                g_2.A(
                    fragment,
                    "language3.2",
                    "language3_native2",
                    false,
                    null,
                    null,
                    adViewGroupTop,
                    fragment.binding.layoutAdsTop,
                    { fragment.updateAdVisibility1(true) },
                    { fragment.updateAdVisibility1(false) },
                    { },
                    252
                )
            }
        }
    }
}
