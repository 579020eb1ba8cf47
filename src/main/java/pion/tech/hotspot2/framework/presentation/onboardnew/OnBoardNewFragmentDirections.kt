/*
 * Holds the single navigation action from this onboarding screen to home. The private constructor
 * leaves the companion function as the only way to reach it.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class OnBoardNewFragmentDirections private constructor() {
    companion object {
        fun actionOnBoardNewFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onBoardNewFragment_to_homeFragment)
    }
}
