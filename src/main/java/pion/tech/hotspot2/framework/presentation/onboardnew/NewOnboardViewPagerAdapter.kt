/*
 * Supplies onboarding pages to a ViewPager2 as fragments, and each page receives the hosting
 * onboarding fragment. The number and order of pages depend on three premium flags. If any flag is
 * set, there are two pages: welcome, then permission. Otherwise there are four: welcome,
 * permission, native screen, then the purchase page.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardIapFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardNativeScreenFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardPermissionFragment
import pion.tech.hotspot2.framework.presentation.onboardnew.viewpager.OnBoardWelcomeFragment
import pion.tech.hotspot2.util.Constant
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.libads.utils.AdsConstant

class NewOnboardViewPagerAdapter(val fragment: OnBoardNewFragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // One true flag is enough. createFragment repeats this exact condition, so the count and
        // the pages built always agree.
        return if (MMKVUtils.isPremium || AdsConstant.isPremium || Constant.isPremium) {
            2
        } else {
            4
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (MMKVUtils.isPremium || AdsConstant.isPremium || Constant.isPremium) {
            when (position) {
                0 -> OnBoardWelcomeFragment(fragment)
                else -> OnBoardPermissionFragment(fragment)
            }
        } else {
            when (position) {
                0 -> OnBoardWelcomeFragment(fragment)
                1 -> OnBoardPermissionFragment(fragment)
                2 -> OnBoardNativeScreenFragment(fragment)
                else -> OnBoardIapFragment(fragment)
            }
        }

    }
}
