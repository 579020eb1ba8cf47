/*
 * Extension functions that run the onboarding pager screen. initView binds the fragment's adapter
 * to the ViewPager2 and, on each page change, swaps the Next and OK buttons and animates the
 * progress bar. nextEvent and okEvent turn the buttons into bold underlined clickable spans: Next
 * moves one page forward, and OK leaves for home or the iapFragment screen depending on premium
 * flags. showAdsNativeOrCollapsible fills the ad container from the "onboarding" ad config.
 */
package pion.tech.hotspot2.framework.presentation.onboard

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.hotspot2.framework.presentation.common.showLoadedBanner
import pion.tech.hotspot2.framework.presentation.common.showNative
import pion.tech.hotspot2.util.Constant
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.show
import pion.tech.libads.model.ConfigNative
import pion.tech.libads.utils.AdsConstant

fun OnBoardFragment.backEvent() {
  // The callback is tied to the fragment's lifecycle and enabled. Back presses therefore go to the
  // empty onBackPressed, and default back navigation does not run.
  activity?.onBackPressedDispatcher?.addCallback(this, true) { onBackPressed() }
}

fun OnBoardFragment.closeEvent() {
}

fun OnBoardFragment.onBackPressed() {
}

fun OnBoardFragment.initView() {
  binding.viewPager.apply {
    orientation = ViewPager2.ORIENTATION_HORIZONTAL
    adapter = this@initView.adapter

    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Pages 0 and 1 show Next. From page 2 onward, OK replaces it.
        if (position < 2) {
          binding.btnNext.show()
          binding.btnOK.gone()
        } else {
          binding.btnNext.gone()
          binding.btnOK.show()
        }

        // For example, page 1 gives 0.65 with "#FAFF00", and any page from 2 up fills the bar to
        // 1f.
        val percent = when {
          position == 0 -> 0.3f
          position == 1 -> 0.65f
          else -> 1f
        }
        val color = when {
          position == 0 -> "#FFA800"
          position == 1 -> "#FAFF00"
          else -> "#57E0FF"
        }

        binding.progressView.setProgress(percent, color, 300)
      }

    })
  }
}

fun OnBoardFragment.okEvent() {
  val spanBuild = SimplifySpanBuild()
  // The OK action is a clickable span bound to btnOK, not an OnClickListener.
  spanBuild.append(
    SpecialTextUnit(getString(R.string.ok)).setClickableUnit(
      SpecialClickableUnit(binding.btnOK) { _, _ ->
        if (MMKVUtils.isPremium || AdsConstant.isPremium || Constant.isPremium) {
          safeNav(
            R.id.onBoardFragment,
            OnBoardFragmentDirections.actionOnBoardFragmentToHomeFragment()
          )
        } else {
          safeNav(
            R.id.onBoardFragment,
            OnBoardFragmentDirections.actionOnBoardFragmentToIapFragment()
          )
        }
      }.setTag("2").showUnderline()
    ).setTextColor(Color.parseColor("#29E5FF")).setTextStyle(Typeface.BOLD)
  )
  // Without this assignment, neither the label nor its click handler is installed.
  binding.btnOK.text = spanBuild.build()
}

fun OnBoardFragment.nextEvent() {
  val spanBuild = SimplifySpanBuild()
  spanBuild.append(
    SpecialTextUnit(getString(R.string.next)).setClickableUnit(
      SpecialClickableUnit(binding.btnNext) { _, _ ->
        val currentItem = binding.viewPager.currentItem
        // For example, a tap on page 1 smooth-scrolls to page 2. That fires onPageSelected, which
        // swaps Next for OK.
        if (currentItem < 3) {
          binding.viewPager.setCurrentItem(currentItem + 1, true)
        }
      }.setTag("2").showUnderline()
    ).setTextColor(Color.parseColor("#29E5FF")).setTextStyle(Typeface.BOLD)
  )
  binding.btnNext.text = spanBuild.build()
}

fun OnBoardFragment.showAdsNativeOrCollapsible() {
  // With no "onboarding" entry, no ad is requested.
  val configAds = MainActivity.listConfigAds["onboarding"] ?: return
  // Types other than "native" and "banner_collapsible" show nothing.
  when (configAds.type) {
    "native" -> {
      val context = requireContext()
      val viewAds = LayoutInflater.from(context)
        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
      // The ratio, viewAds and adChoice returned here feed both native show calls.
      val configNative = configAds.getConfigNative(
        context,
        ConfigNative(
          "360:94", 0,
          viewAds
        )
      )
      // This network value uses a single-id native load. Every other value uses the three-id
      // priority load, with MainActivity.time_delay_native as the delay.
      if (configAds.network == "mintergral") {
        showNative(
          activity = this,
          namePos = "onboarding",
          adIdAdmob = "Mintergral_onboarding_Native",
          ratio = configNative.ratio,
          adViewGroup = binding.adViewGroup,
          shimmer = binding.layoutAds,
          viewAds = configNative.viewAds,
          adChoice = configNative.adChoice
        )
      } else {
        show3NativeUsePriorityScript(
          activity = this,
          namePos = "onboarding",
          adsAdmobHigh = "AM_Onboarding_native_small4",
          adsAdmobMedium = "AM_Onboarding_native_small5",
          adsAdmobLow = "AM_Onboarding_native_small6",
          delay = MainActivity.time_delay_native,
          adChoice = configNative.adChoice,
          ratio = configNative.ratio,
          adViewGroup = binding.adViewGroup,
          shimmer = binding.layoutAds,
          viewAds = configNative.viewAds
        )
      }
    }

    "banner_collapsible" -> {
      // Shows a bottom-collapsible banner in the same adViewGroup, with layoutAds as its shimmer.
      showLoadedBanner(
        activity = this,
        namePos = "onboarding",
        adIdAdmob = "AM_Onboarding_Collapsible",
        collapsible = "bottom",
        ratio = "360:70",
        adViewGroup = binding.adViewGroup,
        shimmer = binding.layoutAds
      )
    }
  }
}
