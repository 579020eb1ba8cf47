/*
 * Supplies the single argument-free navigation action from the purchase screen to home.
 */
package pion.tech.hotspot2.framework.presentation.iap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class IapFragmentDirections private constructor() {
    companion object {
        fun actionIapFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_iapFragment_to_homeFragment)
    }
}
