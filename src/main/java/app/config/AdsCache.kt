package app.config

import pion.datlt.libads.model.ConfigAds
import pion.tech.hotspot2.framework.MainActivity

/**
 * The app's ad switches. The screens read the remote ad config under several names; all of them are the one
 * map MainActivity.listConfigAds (filled from remote config). Likewise the premium flag is one value under the
 * names the screens use (isPremiumUser, isPurchased, adsDisabled, isAdsRemoved).
 */
object AdsCache {
    @JvmStatic
    val configs: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val configAdsMap: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val configAds: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val adsConfigMap: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val adsMap: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val adsConfigs: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds
    @JvmStatic
    val configMap: MutableMap<String, ConfigAds> get() = MainActivity.listConfigAds

    /** The remove-ads purchase is owned: no ads at all. */
    @JvmField
    var isPremiumUser: Boolean = false

    @JvmStatic
    var isPurchased: Boolean
        get() = isPremiumUser
        set(value) { isPremiumUser = value }

    @JvmStatic
    var adsDisabled: Boolean
        get() = isPremiumUser
        set(value) { isPremiumUser = value }

    @JvmStatic
    var isAdsRemoved: Boolean
        get() = isPremiumUser
        set(value) { isPremiumUser = value }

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
