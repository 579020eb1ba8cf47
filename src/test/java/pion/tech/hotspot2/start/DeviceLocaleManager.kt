package pion.tech.hotspot2.start

import android.app.LocaleManager
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocaleManager

/**
 * The device's part of an app-language change (AppCompatDelegate.setApplicationLocales on Android 13+): besides
 * keeping the app's locales, Android applies the new language to the app's resources, so screens built from then
 * on read the strings of that language. Robolectric's LocaleManager only keeps the list.
 */
@Implements(value = LocaleManager::class, minSdk = 33)
class DeviceLocaleManager : ShadowLocaleManager() {

    @Implementation
    override fun setApplicationLocales(packageName: String, locales: LocaleList) {
        super.setApplicationLocales(packageName, locales)
        apply(locales)
    }

    @Implementation
    override fun setApplicationLocales(packageName: String, locales: LocaleList, fromDelegate: Boolean) {
        super.setApplicationLocales(packageName, locales, fromDelegate)
        apply(locales)
    }

    private fun apply(locales: LocaleList) {
        if (!locales.isEmpty) RuntimeEnvironment.setQualifiers("+" + locales.get(0).language)
    }
}
