package pion.tech.hotspot2.framework.presentation.chooseversion

import android.view.View
import pion.tech.hotspot2.databinding.FragmentChooseVersionBinding
import pion.tech.hotspot2.framework.presentation.common.BaseFragment

/**
 * The layout binding is created through FragmentChooseVersionBinding.inflate, passed to
 * BaseFragment.
 */
class ChooseVersionFragment : BaseFragment<FragmentChooseVersionBinding>(
    FragmentChooseVersionBinding::inflate
) {

    override fun init(view: View) {

    }

    override fun subscribeObserver(view: View) {
    }

}
