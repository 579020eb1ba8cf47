/*
 * Pops the scanner fragment's navigation back stack whenever the attached view is clicked,
 * whichever view it is.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.view.View
import androidx.navigation.fragment.findNavController

class BackClickListener(private val fragment: WifiSameScannerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController()
            .popBackStack()
    }
}
