/*
 * Destination listener paired with BaseFragment.safeNavInter and safeNavigateUp. As soon as the
 * NavController reports a destination other than destinationId, it unregisters itself and removes
 * the owner's current navObserver from the owner's lifecycle, so the pending ON_RESUME navigation
 * no longer fires.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavDestination

@SuppressLint("RestrictedApi")
class NavDestinationListener(
    private val destinationId: Int,
    private val interObserverId: Int,
    private val owner: BaseFragment<*, *>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Both branches act the same way; interObserverId only records which call registered the
        // listener (0, 1 or 2).
        when (interObserverId) {
            0 -> {
                if (destination.id != destinationId) {
                    owner.navController.removeOnDestinationChangedListener(this)
                    owner.lifecycle.removeObserver((owner.navObserver as LifecycleEventObserver))
                }
            }

            else -> {
                if (destination.id != destinationId) {
                    owner.navController.removeOnDestinationChangedListener(this)
                    owner.lifecycle.removeObserver(owner.navObserver as LifecycleEventObserver)
                }
            }
        }
    }
}
