/*
 * Sets up app-wide state when the process starts: Hilt gets its singleton component from here,
 * MMKVUtils is initialised, and a stored language tag, if any, becomes the app locale.
 */
package pion.tech.hotspot2

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.SingletonComponentImpl
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.util.MMKVUtils

/** Holds the app's singleton component, opens the settings store and applies the saved language. */
class MyApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        MMKVUtils.init(this)
        // A null result leaves the locale list as it is; a tag such as "en" becomes a one-item
        // list through forLanguageTags.
        MainActivity.savedLanguage(this)?.let {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it))
        }
    }
}
