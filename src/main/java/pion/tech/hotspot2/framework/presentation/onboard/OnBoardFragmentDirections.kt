/*
 * Supplies two argument-free NavDirections out of onboarding, to the home destination and to the
 * iapFragment destination.
 */
package pion.tech.hotspot2.framework.presentation.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class OnBoardFragmentDirections private constructor() {
  companion object {
    fun actionOnBoardFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardFragment_to_homeFragment)

    fun actionOnBoardFragmentToIapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardFragment_to_iapFragment)
  }
}
