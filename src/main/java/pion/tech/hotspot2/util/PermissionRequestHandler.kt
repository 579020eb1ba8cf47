package pion.tech.hotspot2.util

import androidx.fragment.app.Fragment

class PermissionRequestHandler(private val fragment: Fragment) : M4.a_2,
    M4.b_2 {

    override fun b(scope: P4.b_2, deniedList: ArrayList<String?>) {
        // Each call builds a fresh FragmentNavigationAction, so no action instance is shared
        // between calls.
        scope.a(deniedList, FragmentNavigationAction(fragment, 1))
    }

    override fun c(scope: P4.b_2, deniedList: List<String?>) {
        scope.b(deniedList, FragmentNavigationAction(fragment, 0))
    }
}
