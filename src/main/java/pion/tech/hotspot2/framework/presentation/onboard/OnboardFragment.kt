/*
 * Hosts onboarding in a ViewPager2: it draws a background image, blocks system back, and wires an
 * adapter plus an OnboardPageListener into the pager. The adapter gets this fragment and its
 * logger, so its pages can navigate and report events. On resume, the page currently shown at
 * position 0, 2 or 4 is told to load its deferred ad.
 */
package pion.tech.hotspot2.framework.presentation.onboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import onboard.OnboardAdapter
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentOnBoardBinding as FragmentOnboardBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import app.onboard.OnboardFullPage1ViewHolder
import app.onboard.OnboardFullPage2ViewHolder
import app.onboard.OnboardPage1ViewHolder

class OnboardFragment : HiltFragmentBase<FragmentOnboardBinding, OnboardViewModel>(FragmentOnboardBinding::inflate, 6) {
    @JvmField var selectedPage = -1
    @JvmField var initialized = false

    override fun initView(view: View) = with(binding) {
        // Registering an enabled callback consumes every system back press while the view is
        // alive, so back cannot leave onboarding. Tying the callback to viewLifecycleOwner removes
        // it when the view is destroyed.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(this@OnboardFragment.viewLifecycleOwner) {
                // Do nothing when back pressed
            }
        }
        context?.let { ctx ->
            Glide.with(ctx).load(R.drawable.bg).into(ivBg)
        }

        val adapter = OnboardAdapter().apply {
            this.fragment = this@OnboardFragment
            this.tracker = this@OnboardFragment.logger
        }

        vpMain.adapter = adapter

        vpMain.registerOnPageChangeCallback(OnboardPageListener(this@OnboardFragment, adapter))
    }

    override fun initListeners(view: View) {
    }

    override fun subscribeObserver(view: View) {
    }

    /**
     * Navigates without arguments by passing a null bundle to safeNav.
     */
    fun navigateSafely(destId: Int, actionId: Int) = safeNav(destId, actionId, null)

    override fun onResume() {
        super.onResume()
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. If the holder for the
        // current position is not bound yet (null) or has another type, the cast throws and
        // runCatching drops the error, so no ad loads and nothing crashes.
        runCatching {
            when (binding.vpMain.currentItem) {
                0 -> {
                    val viewHolder =
                        (binding.vpMain.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(binding.vpMain.currentItem)
                    (viewHolder as OnboardPage1ViewHolder).loadDeferredAd()
                }

                2 -> {
                    val viewHolder =
                        (binding.vpMain.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(binding.vpMain.currentItem)
                    (viewHolder as OnboardFullPage1ViewHolder).loadDeferredAd()
                }

                4 -> {
                    val viewHolder =
                        (binding.vpMain.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(binding.vpMain.currentItem)
                    (viewHolder as OnboardFullPage2ViewHolder).loadDeferredAd()
                }
            }
        }
    }
}
