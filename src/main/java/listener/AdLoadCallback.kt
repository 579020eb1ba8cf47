package listener

/** Result of AdsUtils.loadAds: the ad is ready, or it failed / is switched off (with the reason). */
interface AdLoadCallback {
    fun onAdsLoaded()
    fun onAdsFailed(message: String)
}
