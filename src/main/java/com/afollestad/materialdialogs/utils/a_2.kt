package com.afollestad.materialdialogs.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.util.safeDelay

/**
 * Functions the screens call under the short name a_2 (and the top-level S): a delayed main-thread task
 * (util safeDelay) and a banner in a container (BaseAds showBanner; with no ad the containers are hidden).
 */
object a_2 {
    /** Runs action on the main thread after delayMillis. */
    @JvmStatic
    fun S(delayMillis: Long, action: () -> Any?) = safeDelay(delayMillis) { action() }

    /**
     * Loads and shows the banner of space spaceName (remote config spaceNameConfig) into adViewGroup,
     * collapsing towards position ("bottom"/"top", or none). The last argument (a default-argument mask in the
     * callers) is not used.
     */
    @JvmStatic
    fun Q(
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName: String,
        position: String? = null,
        adViewGroup: ViewGroup,
        layoutAds: View? = null,
        mask: Int = 0,
    ) {
        fragment.showBanner(
            spaceNameConfig = spaceNameConfig,
            spaceName = spaceName,
            positionView = position,
            layoutToAttachAds = adViewGroup,
            layoutContainAds = layoutAds as? ViewGroup,
        )
    }
}

/** Runs action on the main thread after delayMillis. */
fun S(delayMillis: Long, action: () -> Any?) = a_2.S(delayMillis, action)
