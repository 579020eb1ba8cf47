/*
 * Action for IapFragment's buttons. Type 0 starts an IapManager purchase, and any other type
 * navigates up.
 */
package pion.tech.hotspot2.framework.presentation.iap

import com.example.libiap.IapManager

import androidx.navigation.fragment.findNavController

class IapFragmentAction(private val fragment: IapFragment,
                        private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when(actionType){
            0 ->{
                // If the fragment is detached, activity is null and nothing is purchased.
                fragment.activity?.let {
                    IapManager.purchase(it)
                }
            }
            else ->{
                fragment.findNavController().navigateUp()
            }
        }
    }
}
