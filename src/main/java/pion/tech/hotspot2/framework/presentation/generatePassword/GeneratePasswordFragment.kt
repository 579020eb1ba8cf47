/*
 * Builds the password generator screen. initView logs the visit, restores a model passed under
 * KEY_GENERATE_MODEL, and attaches listener objects built with small integer ids to the seek bar,
 * switches and buttons. It also shows a banner or a native ad, depending on the generatepw config.
 * initListeners then collects GenerateViewModel.generateState on the view lifecycle and hands
 * every emitted value to BranchCollector with id 4, including the null the view model emits
 * briefly.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword

import app.config.AdsCache
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.BranchCollector
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.addCallback
import com.facebook.appevents.g_2
import app.binding.FragmentGeneratePasswordBinding
import kotlinx.coroutines.launch
import android.view.ViewGroup.MarginLayoutParams as ParentLayoutParams
import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.common.showBanner

class GeneratePasswordFragment :
    HiltFragmentBase<FragmentGeneratePasswordBinding, GenerateViewModel>(
        FragmentGeneratePasswordBinding::inflate, 1
    ) {

    override fun initView(view: View) {

        logger.logEvent("genpass_show")
        logger.logScreenView("genpass_view")

        // When a_2.f is true, the generate button gets another background and stretches across its
        // parent.
        if (android.support.v4.media.session.a_2.f) {
            binding.tvGenerate.setBackgroundResource(R.drawable.bg_button_allway)
            val lp = binding.tvGenerate.layoutParams
            if (lp is ParentLayoutParams) {
                // -1 is MATCH_PARENT, so the width becomes the parent's width minus the two 24dp
                // margins.
                lp.width = -1
                // applyDimension turns 24dp into pixels for the screen density, for example 72 px
                // at density 3.0, and toInt drops any fraction.
                lp.marginStart =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f,
                        resources.displayMetrics
                    ).toInt()
                lp.marginEnd =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f,
                        resources.displayMetrics
                    ).toInt()
                binding.tvGenerate.layoutParams = lp
            }
        }
        // Regenerate on the result screen comes back with the settings of the last password.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<pion.tech.hotspot2.framework.presentation.model.GenerateModel>("KEY_GENERATE_MODEL")
            ?.let { viewModel.generateState.value = it }
        binding.seekBarLength.setOnSeekBarChangeListener(LengthSeekBarListener(this))
        // Checked-change ids run 0 to 3 as number, capital, lowercase, symbol, while the click
        // listeners below give the same switches 2, 3, 0, 1.
        binding.switchNumber.setOnCheckedChangeListener(ChipCheckedListener(this, 0))
        binding.switchCapitalLetter.setOnCheckedChangeListener(ChipCheckedListener(this, 1))
        binding.switchLowercaseLetter.setOnCheckedChangeListener(ChipCheckedListener(this, 2))
        binding.switchSymbol.setOnCheckedChangeListener(ChipCheckedListener(this, 3))

        binding.switchNumber.setOnClickListener(GeneratePasswordClickListener(this, 2))
        binding.switchCapitalLetter.setOnClickListener(GeneratePasswordClickListener(this, 3))
        binding.switchLowercaseLetter.setOnClickListener(GeneratePasswordClickListener(this, 0))
        binding.switchSymbol.setOnClickListener(GeneratePasswordClickListener(this, 1))

        g_2.x(binding.btnBack, GenerateClickAction(this, 0))
        activity?.onBackPressedDispatcher?.let {
            // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
            // destroyed; while present, it takes over the system back press.
            it.addCallback(viewLifecycleOwner) { GenerateModelUpdater(this@GeneratePasswordFragment, 4).invoke(null) }
        }
        g_2.x(binding.tvGenerate, GenerateClickAction(this, 6))
        g_2.x(binding.ivHistory, GenerateClickAction(this, 5))

        // Banner and native are checked against the same config entry, so at most one of the two
        // branches runs, and a missing entry shows neither.
        val configAds = AdsCache.configs["generatepw"] as ConfigAds?
        if (configAds?.type == "banner_adaptive") {
            showBanner(
                "generatepw",
                "generatepw_adaptive",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.adLoadingLayout)
        }
        val configAds2 = AdsCache.configs["generatepw"] as ConfigAds?
        if (configAds2?.type == "native") {
            g_2.A(this,
                "generatepw",
                "generatepw_1ID_native",
                false,
                null,
                null,
                binding.adViewGroup,
                binding.adLoadingLayout,
                null, null, null, 7420)
        }
    }

    override fun initListeners(view: View) {
        val generateState = viewModel.generateState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on each start,
            // when the StateFlow first delivers its current value.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                generateState.collect(BranchCollector(this@GeneratePasswordFragment, 4))
            }
        }
    }
}
