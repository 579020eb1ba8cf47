package pion.tech.hotspot2.framework.presentation.splash

import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.BranchCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.libiap.IapManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pion.tech.hotspot2.databinding.FragmentSplashBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

/**
 * First screen: runs the loading bar with its texts while the billing check, consent and remote config finish;
 * once all three are done, BranchCollector's splash branch applies the purchase state, preloads ads and moves on
 * (language on first run, home later).
 */
class SplashFragment : HiltFragmentBase<FragmentSplashBinding, SplashViewModel>(FragmentSplashBinding::inflate, 15) {

    override fun initView(view: View) {
        // Loading bar and its text phases (steps 2 -> 3 -> 5 of SplashFragmentAction).
        SplashFragmentAction(this, 2).invoke()
        // Consent is asked only where ads may be shown, that is for a user who has not bought ad removal.
        GdprCheckCallback(this).invoke(!prefUtil.isPurchased(), true)
    }

    override fun initListeners(view: View) {
        // Back is ignored while loading.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        val allDone = combine(
            IapManager.checkIap,
            viewModel.gdprState,
            MainActivity.remoteConfigState,
            CombineAllStateLambda().combineAllState
        ).distinctUntilChanged()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                allDone.collect(BranchCollector(this@SplashFragment, 9))
            }
        }
    }
}
