/*
 * Purchase screen. The back press and the cancel button both navigate up, and the apply button
 * starts a purchase through IapFragmentAction. Two price labels are filled from IapManager
 * products.
 */
package pion.tech.hotspot2.framework.presentation.iap

import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import com.example.libiap.IapManager
import com.facebook.appevents.g_2

import pion.tech.hotspot2.databinding.FragmentIapBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

class IapFragment : HiltFragmentBase<FragmentIapBinding, IapViewModel>(FragmentIapBinding::inflate, 4) {
    override fun initView(view: View) {
        // The callback is tied to the view lifecycle, so it is removed when the fragment's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.apply {
            addCallback(this@IapFragment.viewLifecycleOwner){
                findNavController().navigateUp()
            }
        }
        g_2.x(binding.btnCancel, IapFragmentAction(this,1))
        // The ads-included / no-ads choice of IapFragmentExKt.kt; the screen opens on ads-included.
        binding.isNoAdsVersion = false
        noAdVersionEvent()
        includeAdsVersionEvent()
        // If a product is not found, the binding receives null instead of a price.
        binding.giaThat = IapManager.getProduct("iapremove")?.getFormattedPrice()
        binding.giaGach = IapManager.getProduct("iapgiagach")?.getFormattedPrice()
        g_2.x(binding.btnApply, IapFragmentAction(this,0))
    }

    override fun initListeners(view: View) {
    }
}
