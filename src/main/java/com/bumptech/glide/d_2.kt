package com.bumptech.glide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.appevents.g_2
import pion.tech.hotspot2.framework.presentation.hotspot.receiver.AutoTurnOffHotspotService
import pion.tech.hotspot2.util.ServiceUtils

/**
 * Helpers the screens call under the short name d_2: the hotspot auto-turn-off service and the full-screen
 * native ad of the onboarding pages.
 */
object d_2 {
    /** Starts the service that turns the hotspot off when its time / data limit is reached. */
    @JvmStatic
    fun x(context: Context?) {
        ServiceUtils.startService(context, AutoTurnOffHotspotService::class.java)
    }

    /**
     * Shows a full-screen native ad from up to three spaces into adViewGroup (bannerContainer is its frame,
     * nativeView the layout); onShown runs when it shows. With no ad shown both containers are hidden.
     */
    @JvmStatic
    fun v(
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        spaceName2: String,
        spaceName3: String,
        adViewGroup: ViewGroup?,
        bannerContainer: View?,
        nativeView: View?,
        onShown: Any? = null,
    ) {
        g_2.showNatives(
            fragment, spaceNameConfig, listOf(spaceName1, spaceName2, spaceName3), nativeView,
            adViewGroup, null, onShown, null, { bannerContainer?.visibility = View.GONE }
        )
    }
}
