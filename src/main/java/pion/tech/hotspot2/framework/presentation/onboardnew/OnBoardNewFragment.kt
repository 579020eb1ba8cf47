/*
 * Hosts the new onboarding ViewPager2. BaseFragment supplies the binding and view model. The
 * screen's behaviour lives in extension functions that initView runs in order, and the page
 * fragments reach them through the reference this fragment passes to the adapter.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import pion.tech.hotspot2.databinding.FragmentOnBoardNewBinding
import pion.tech.hotspot2.framework.presentation.common.BaseFragment

class OnBoardNewFragment :
    BaseFragment<FragmentOnBoardNewBinding, OnboardNewViewModel>(FragmentOnBoardNewBinding::inflate, OnboardNewViewModel::class.java) {
    lateinit var adapter: NewOnboardViewPagerAdapter
    /**
     * Registered during construction because Activity Result launchers must be registered before
     * the fragment starts. The result is ignored.
     */
    val resultWriteSetting: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun initView(view: View) {
        // The no-argument calls resolve to extension functions, not to this override. Back
        // handling is set first, then the background, then the pager, which also fills the
        // lateinit adapter.
        this.backEvent()
        this.initView()
        this.initViewPager()
    }

    override fun initListeners(view: View) {
    }

    override fun subscribeObserver(view: View) {

    }
}
