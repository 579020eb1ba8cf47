/*
 * Supplies the navigation action that leads from the settings screen to the language screen, as a
 * static factory with no arguments.
 */
package pion.tech.hotspot2.framework.presentation.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class SettingFragmentDirections private constructor() {
  companion object {
    public fun actionSettingFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment)
  }
}
