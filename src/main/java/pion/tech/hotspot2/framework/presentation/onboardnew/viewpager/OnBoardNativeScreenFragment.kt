/*
 * Shows a full-screen native ad page in the onboarding pager, with a swipe hint above it.
 * onCreateView inflates the binding, and onViewCreated sets the hint text and starts the ad load.
 * The other lifecycle callbacks only call super and write a debug log under the tag CHECKEVENT.
 * The ad call gets three ad space names under one config name, with a timeout read from
 * MainActivity.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew.viewpager

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentOnBoardNativeScreenBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.hotspot2.framework.presentation.onboardnew.OnBoardNewFragment

class OnBoardNativeScreenFragment() : Fragment() {
    // The pager's host. The fragment manager rebuilds a page without arguments when it restores it (a locale
    // change recreates the activity), so the page finds its host as its parent.
    val fragment: OnBoardNewFragment get() = requireParentFragment() as OnBoardNewFragment

    constructor(fragment: OnBoardNewFragment) : this()

    /**
     * Assigned in onCreateView; onViewCreated and loadAds both read it, so both rely on that call
     * having run first.
     */
    lateinit var binding: FragmentOnBoardNativeScreenBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardNativeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The localized hint is wrapped in angle brackets, so a string "Keep swiping" shows as "<
        // Keep swiping >".
        binding.txvSwipe.text =
            "< ${getString(R.string.keep_swiping_to_move_to_the_next_screen)} >"

        loadAds()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every lifecycle override logs with the same tag, so the page's order of calls can be
        // followed in logcat by filtering on CHECKEVENT.
        Log.d("CHECKEVENT", "onAttach: ")

    }

    override fun onStop() {
        super.onStop()
        Log.d("CHECKEVENT", "onStop: ")

    }

    override fun onPause() {
        super.onPause()
        Log.d("CHECKEVENT", "onPause: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("CHECKEVENT", "onDetach: ")

    }

    override fun onResume() {
        super.onResume()
        Log.d("CHECKEVENT", "onResume: ")

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("CHECKEVENT", "onDestroy: ")
    }

    private fun loadAds() {
        // Unlike the other pages, this one passes no ratio and a fixed adChoice of 0. It also
        // inflates the full-screen native layout itself instead of getting the view from a config.
        // The timeout is MainActivity's time_delay_native.
        show3NativeUsePriorityScript(
            spaceNameConfig = "onboarding-full",
            spaceName1 = "AM_Onboarding-nativefull_small",
            spaceName2 = "AM_Onboarding-nativefull_small2",
            spaceName3 = "AM_Onboarding-nativefull_small3",
            timeOut = MainActivity.Companion.time_delay_native,
            adChoice = 0,
            layoutToAttachAds = binding.adViewGroup,
            layoutContainAds = binding.layoutAds,
            viewAdsInflateFromXml = LayoutInflater.from(context)
                .inflate(R.layout.layout_native_full_screen, null),
        )
    }

}
