package com.bumptech.glide

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.facebook.appevents.g_2
import pion.tech.hotspot2.framework.presentation.common.show3Inter
import pion.tech.hotspot2.framework.presentation.common.showLoadedInter
import pion.tech.libads.AdsController

/**
 * Image and interstitial helpers the screens call under the short name c_2. Images load through Glide;
 * interstitials go through the app's own ad glue (BaseAds.kt showLoadedInter / show3Inter), which takes the
 * no-ad path and goes on with the screen's next step.
 */
object c_2 {
    /** Loads a drawable resource into an image view. */
    @JvmStatic
    fun o(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    /** Shows a bitmap in an image view. */
    @JvmStatic
    fun p(imageView: ImageView, bitmap: Bitmap) {
        Glide.with(imageView).load(bitmap).into(imageView)
    }

    /**
     * Shows the interstitial of space spaceName (remote config spaceNameConfig), then runs onDismiss (the
     * screen's next step). When no ad is shown, onFail runs first. The last argument (a default-argument mask
     * in the callers) is not used.
     */
    @JvmStatic
    fun w(
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName: String,
        timeShowLoadingView: Long = 0L,
        isShowLoadingView: Boolean = false,
        navigationId: Int? = null,
        isScreenType: Boolean = false,
        isPreloadAfterShow: Boolean = false,
        onDismiss: Any? = null,
        onFail: Any? = null,
        onShow: Any? = null,
        mask: Int = 0,
    ) {
        fragment.showLoadedInter(
            spaceNameConfig = spaceNameConfig,
            spaceName = spaceName,
            isShowLoadingView = isShowLoadingView,
            timeShowLoadingView = timeShowLoadingView,
            destinationToShowAds = navigationId,
            isScreenType = isScreenType,
            isPreloadAfterShow = isPreloadAfterShow,
        ) {
            if (AdsController.interIsShowing) g_2.runAction(onShow) else g_2.runAction(onFail)
            g_2.runAction(onDismiss)
        }
    }

    /** Tries up to three interstitial spaces in order, then runs navOrBack (show3Inter). */
    @JvmStatic
    fun v(
        fragment: Fragment,
        spaceNameConfig: String,
        spaceNames: List<String>,
        navigationId: Int? = null,
        navOrBack: () -> Any?,
    ) {
        fragment.show3Inter(
            spaceNameConfig,
            spaceNames.getOrElse(0) { "" },
            spaceNames.getOrElse(1) { spaceNames.getOrElse(0) { "" } },
            spaceNames.getOrElse(2) { spaceNames.getOrElse(0) { "" } },
            destinationToShowAds = navigationId,
        ) { navOrBack() }
    }
}
