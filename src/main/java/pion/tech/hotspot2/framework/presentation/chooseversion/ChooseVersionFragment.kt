/*
 * Screen that passes its layout binding's inflate function and view model class to BaseFragment;
 * the three hooks it overrides have empty bodies, so it adds no view setup, listeners or observers
 * of its own.
 */
package pion.tech.hotspot2.framework.presentation.chooseversion

import android.view.View
import pion.tech.hotspot2.databinding.FragmentChooseVersionBinding
import pion.tech.hotspot2.framework.presentation.common.BaseFragment

class ChooseVersionFragment : BaseFragment<FragmentChooseVersionBinding, ChooseVersionViewModel>(
    FragmentChooseVersionBinding::inflate, ChooseVersionViewModel::class.java
) {

    override fun initView(view: View) {

    }

    override fun initListeners(view: View) {
    }

    override fun subscribeObserver(view: View) {
    }

}
