/*
 * Supplies one argument-free NavDirections that moves from the language screen to the onboarding
 * screen.
 */
package pion.tech.hotspot2.framework.presentation.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class LanguageFragmentDirections private constructor() {
  companion object {
    fun actionLanguageFragmentToOnBoardNewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_onBoardNewFragment)
  }
}
