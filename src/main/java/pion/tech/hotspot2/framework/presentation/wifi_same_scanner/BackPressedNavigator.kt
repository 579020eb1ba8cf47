/*
 * Back-press handler that pops the scanner fragment's navigation back stack; the
 * OnBackPressedCallback argument is never read or disabled here.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

class BackPressedNavigator(private val fragment: WifiSameScannerFragment) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController()
            .popBackStack()
    }
}
