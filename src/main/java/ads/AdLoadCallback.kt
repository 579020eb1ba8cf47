package ads

import p6.AdFlowHelper

/**
 * Show callback of the resume (app-open) ad: when the ad closes, or cannot be shown, the "resume ad showing"
 * flag is cleared and onAdLoaded / onAdFailed (the overlay tasks of MainActivity) run.
 */
class AdLoadCallback(
    private val onAdLoaded: () -> Unit,
    private val onAdFailed: () -> Unit,
    private val adCallback: Any?,
    private val adManager: AdFlowHelper,
    private val adUnitId: String,
    private val adConfig: Any?,
    private val kind: Int,
) {
    fun onAdClosed() {
        AdFlowHelper.m = false
        onAdLoaded()
    }

    fun onAdShowFailed(message: String?) {
        AdFlowHelper.m = false
        onAdFailed()
    }
}
