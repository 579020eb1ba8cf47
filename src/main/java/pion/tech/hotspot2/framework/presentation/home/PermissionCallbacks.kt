package pion.tech.hotspot2.framework.presentation.home

import permissioncallbacks.PermissionDeniedListener
import permissioncallbacks.PermissionPermanentlyDeniedListener
import permissionscope.PermissionScopes

/** Named callback implementing PermissionDeniedListener and PermissionPermanentlyDeniedListener. */
class PermissionCallbacks(private val fragment: HomeFragment) :
    PermissionDeniedListener,
    PermissionPermanentlyDeniedListener {

    /**
     * Denied and permanently denied hand the scope the same runnable type for this fragment, with
     * kinds 15 and 14.
     */
    override fun onPermissionsDenied(scope: PermissionScopes, deniedList: ArrayList<String>) {
        scope.handleDenied(deniedList, HomeOnDelayClickRunnable(fragment, 15))
    }

    override fun onPermissionsPermanentlyDenied(
        scope: PermissionScopes,
        deniedList: List<String>,
    ) {
        scope.handlePermanentlyDenied(deniedList, HomeOnDelayClickRunnable(fragment, 14))
    }
}
