package pion.tech.hotspot2.framework.presentation.iap

import android.view.View

import backpress.BackPressHelper

import com.bumptech.glide.c_2
import com.example.libiap.IapManager
import com.facebook.appevents.g_2

import pion.tech.hotspot2.R
import app.binding.FragmentIapBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

import app.hotspot.ui.HotspotUtils

class IapFragment : HiltFragmentBase<FragmentIapBinding>(FragmentIapBinding::inflate) {
    override fun initView(view: View) {
        activity?.onBackPressedDispatcher?.apply {
            // Back press makes the same navigation call as the back icon, which is action type 1.
            BackPressHelper.addBackPressedCallback(this,this@IapFragment){
                HotspotUtils.findNavController(this@IapFragment).p()
            }
        }
        g_2.x(binding.ivBack, IapFragmentAction(this,1))
        c_2.o(binding.ivMain, R.drawable.img_iap)
        // If a product is not loaded yet, getProduct gives null and the text shows empty.
        binding.tvPrice.text = IapManager.getProduct("iapremove")?.getFormattedPrice()
        binding.tvOldPrice.text = IapManager.getProduct("iapgiagach")?.getFormattedPrice()
        g_2.x(binding.tvSubscribe, IapFragmentAction(this,0))
    }

    override fun initListeners(view: View) {
    }
}
