package app.config

import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.framework.MainActivity

/**
 * The app's ad switches: the remote ad config (the map MainActivity.listConfigAds, filled from remote config) and
 * the premium flag.
 */
object AdsCache {
    @JvmStatic
    val configs: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds

    /** The remove-ads purchase is owned: no ads at all. */
    @JvmField
    var isPremiumUser: Boolean = false

    /** Master switches of the ad library (remote); on unless remote config says otherwise. */
    @JvmField
    var showAdsEnabled: Boolean = true

    @JvmField
    var showAdsBlocked: Boolean = false

    /** Per-format switches of the ad library (remote); on by default. */
    @JvmField var isNativeOn: Boolean = true
    @JvmField var isOpenAppOn: Boolean = true
    @JvmField var isInterstitialOn: Boolean = true
    @JvmField var isBannerOn: Boolean = true
    @JvmField var isNativeFullScreenOn: Boolean = true
    @JvmField var isRewardVideoOn: Boolean = true
    @JvmField var isBannerInlineOn: Boolean = true
    @JvmField var isRewardInterstitialOn: Boolean = true
    @JvmField var isBannerLargeOn: Boolean = true
    @JvmField var isBannerAdaptiveOn: Boolean = true
    @JvmField var isBannerCollapsibleOn: Boolean = true
}
