/*
 * Hilt-injected nav host that installs the injected NavFragmentFactory on its child fragment
 * manager when attached.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainNavHostFragment : BaseNavHostFragment() {
    @Inject lateinit var fragmentFactory: NavFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so it is in place before child fragments are created or restored.
        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
