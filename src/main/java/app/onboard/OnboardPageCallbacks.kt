package app.onboard

import app.util.AppHelpers

/**
 * Ad and click callbacks of the first onboarding page. Kinds 0/1: impression / tap of the second
 * ad set (onboard1.2); 2/3: the same for the first set (onboard1.1); 4: Next goes to the next page.
 */
class OnboardPage1Callback(val holder: OnboardPage1ViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> holder.analytics?.logEvent("onboard1.2_impression")
            1 -> holder.analytics?.logEvent("onboard1.2_tap")
            2 -> {
                // The first set showed, so the page may ask for the second one on resume.
                holder.pageVisible = true
                holder.analytics?.logEvent("onboard1.1_impression")
            }
            3 -> holder.analytics?.logEvent("onboard1.1_tap")
            else -> {
                holder.analytics?.logEvent("onboard_next_tap")
                holder.fragment?.let { AppHelpers.goToNextPage(it) }
            }
        }
    }
}

/** Impression of a full-screen onboarding ad: kind 1 the first set, 0 the second. */
class OnboardFullPage1Callback(val holder: OnboardFullPage1ViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) holder.pageVisible = true
        holder.analytics?.logEvent(if (kind == 1) "onboardfull1.1_impression" else "onboardfull1.2_impression")
    }
}

/** Impression of the second full-screen onboarding ad: kind 1 the first set, 0 the second. */
class OnboardFullPage2Callback(val holder: OnboardFullPage2ViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) holder.pageVisible = true
        holder.analytics?.logEvent(if (kind == 1) "onboardfull2.1_impression" else "onboardfull2.2_impression")
    }
}
