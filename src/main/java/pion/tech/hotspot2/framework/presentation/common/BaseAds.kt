/*
 * Gates, preloads and shows ads from fragments through AdsController. Each request is keyed by a
 * config space name plus one or more ad space names. checkConditionShowAds is the common gate: it
 * reads MainActivity.listConfigAds and MainActivity.lastTimeShowAdsInter, and when it returns
 * false every show helper either calls navOrBack at once or hides the ad layouts. The
 * showInterAndSplash and show3* chains preload up to three spaces together through safePreloadAds,
 * then use local flags and a main-looper timeout Runnable to pick, in priority order, which loaded
 * ad goes to showLoadedInter, showLoadedSplash or showLoadedNative. Interstitial paths keep
 * AdsController.interIsShowing and the loading dialog in step, and a closed or failed inter stamps
 * lastTimeShowAdsInter through setLastTimeShowInter, which the next gate check reads.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.util.Constant
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.haveNetworkConnection
import pion.tech.libads.AdsController
import pion.tech.libads.callback.AdCallback
import pion.tech.libads.callback.PreloadCallback
import pion.tech.libads.utils.AdsConstant
import pion.tech.libads.utils.DialogLoadAdsUtils
import pion.tech.libads.utils.StateLoadAd

/**
 * Returns true only when all of these hold: a non-null context, a network connection, none of the
 * three premium flags set, the space switched on in remote config, and the inter delay elapsed.
 * The && chain short-circuits from left to right, so isOverTimeDelay runs last and only when every
 * earlier check has passed.
 */
fun checkConditionShowAds(context: Context?, spaceNameConfig: String): Boolean {
    // A fragment that is not attached has a null context, and that counts as "do not show", so
    // callers take their no-ad branch.
    if (context == null) return false
    // A space with no entry in listConfigAds defaults to on, so an unknown config name, or one not
    // yet fetched, still lets ads through.
    val isOnNeedShowAds =
        MainActivity.listConfigAds[spaceNameConfig]?.isOn ?: true

    // Any one of the three premium flags is enough to block every ad helper in this file, because
    // each helper calls this gate first.
    return haveNetworkConnection(context) && !Constant.isPremium && !AdsConstant.isPremium && !MMKVUtils.isPremium && isOnNeedShowAds && isOverTimeDelay(
        spaceNameConfig
    )
}

// Only the listed spaces must wait the configured delay since the last inter
fun isOverTimeDelay(spaceNameConfig: String): Boolean {
    // The delay is timeDelayShowInter seconds times 1000, with 10 used when the space has no
    // config entry, and the gap must be strictly greater. Example with no entry: the last inter
    // ended at 1,000,000 ms and now is 1,009,999 ms, which gives 9,999, not over 10,000, so the
    // result is false; at 1,010,001 ms it is true. Spaces outside the list return true whatever
    // lastTimeShowAdsInter holds.
    return if (spaceNameConfig in listOf(
            "onboarding-ok", "home-1ID", "wifihotspot-ok", "speedtest-done",
            "wifi-back", "wifidectector-ok"
        )
    ) System.currentTimeMillis() - MainActivity.lastTimeShowAdsInter > (MainActivity.listConfigAds[spaceNameConfig]?.timeDelayShowInter
        ?: 10) * 1000
    else true
}

/**
 * Makes sure the named ad space is loaded and reports the outcome through preloadCallback. A space
 * already in SUCCESS state reports onLoadDone at once, with no new request. A space switched off
 * in config reports onLoadFail with "remote off". Otherwise AdsController.preload does the load
 * and drives the callback.
 */
fun safePreloadAds(
    spaceNameConfig: String,
    spaceNameAds: String,
    adChoice: Int? = null,
    preloadCallback: PreloadCallback? = null
) {
    // The switch is read from spaceNameConfig, not spaceNameAds, so all the spaces raced in one
    // chain share a single on/off setting.
    val isOnNeedPreload =
        MainActivity.listConfigAds[spaceNameConfig]?.isOn
            ?: true

        Log.d("CHECKPRELOADATLANGUAGE", "safePreloadAds: $spaceNameAds ${AdsController.instance.checkAdsState(spaceNameAds)}")

    // Both early outcomes run synchronously inside this call. In the chains below, a space that is
    // already loaded therefore fires onLoadDone before safePreloadAds returns, which is before the
    // next space's preload has even been requested.
    if (AdsController.instance.checkAdsState(spaceNameAds) != StateLoadAd.SUCCESS) {
        if (isOnNeedPreload) {
            // adChoice is passed through unchanged: the native helpers supply theirs, while the
            // inter chains leave it null.
            AdsController.instance.preload(spaceNameAds, preloadCallback = preloadCallback, adChoice = adChoice)
        } else preloadCallback?.onLoadFail("remote off")
    } else preloadCallback?.onLoadDone()
}

/**
 * Stamps the time of the last inter for the check in isOverTimeDelay, and the space list here must
 * match the one there. A space listed only here updates a timestamp it is never checked against. A
 * space listed only there is checked against timestamps that other spaces set.
 */
fun setLastTimeShowInter(spaceNameConfig: String) {
    if (spaceNameConfig in listOf(
            "onboarding-ok", "home-1ID", "wifihotspot-ok", "speedtest-done",
            "wifi-back", "wifidectector-ok"
        )) {
        // Callers invoke this on ad close or on load failure, so the delay runs from when the
        // inter ended, not from when it was requested.
        MainActivity.lastTimeShowAdsInter = System.currentTimeMillis()
    }
}

/* RELEASE FULLSCREEN ADS */
fun Fragment.showInterAndSplash(
    spaceNameConfig: String,
    spaceNameInter1: String,
    spaceNameInter2: String,
    spaceNameSplash: String,
    destinationToShowAds: Int? = null,
    timeOut: Long = 15000L,
    navOrBack: () -> Unit,
) {

    // Races two interstitials and one splash-type ad for a single navigation, in the priority
    // order inter1, inter2, splash. All three preloads start together. A lower-priority ad is
    // shown as soon as it loads only if every higher one has already failed; otherwise it waits
    // for the higher one's outcome. A Runnable posted for timeOut (15000 ms by default) ends the
    // wait, and when the gate is closed navOrBack runs at once with nothing preloaded.
    if (checkConditionShowAds(context, spaceNameConfig)) {

        // Per-space flags shared by the three callbacks and the timeout Runnable. LoadDone and
        // LoadFailed record the preload outcome. Show marks that this chain has already handed the
        // space to a show call, so the Runnable does not pick it again.
        var isInter1LoadDone = false
        var isInter2LoadDone = false
        var isSplashLoadDone = false
        var isInter1LoadFailed = false
        var isInter2LoadFailed = false
        var isSplashLoadFailed = false
        var isInter1Show = false
        var isInter2Show = false
        var isSplashShow = false

        // Set only by the timeout Runnable. Once it is true, every later preload callback only
        // records its flag and takes no action, so the Runnable's decision is final.
        var isTimeOut = false
        // Runs after timeOut unless a callback removed it first. It shows the highest-priority
        // space that has loaded but was not shown, or else calls navOrBack. Example: at 15 s
        // inter1 is still loading, inter2 loaded at 4 s but was held back because inter1 had not
        // failed, and the splash failed; the first branch is skipped and inter2 is shown.
        val timeOutRunnable = Runnable {
            isTimeOut = true
            if (!isInter1Show && isInter1LoadDone) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter1,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else if (!isInter2Show && isInter2LoadDone) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter2,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else if (!isSplashShow && isSplashLoadDone) showLoadedSplash(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameSplash,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else navOrBack()

        }
        // The Handler is bound to the main looper, so the Runnable runs on the UI thread, where
        // navOrBack and the show helpers touch fragments and views.
        val handler = Handler(Looper.getMainLooper())
        // The timeout clock starts before any preload is requested, so it also covers spaces that
        // answer synchronously.
        handler.postDelayed(timeOutRunnable, timeOut)

        // Inter1 has top priority, so its success shows it with no condition other than the
        // timeout. If it was already loaded, this happens synchronously here, before the inter2
        // and splash preloads are issued. Those preloads still run, but their callbacks find that
        // inter1 has not failed and do nothing.
        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter1,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter1LoadDone = true
                    if (!isTimeOut) {
                        // Cancelling the timeout before showing keeps the Runnable from calling
                        // navOrBack, or a second show, on top of this one.
                        handler.removeCallbacks(timeOutRunnable)
                        isInter1Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter1,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                // Inter1 failing is what unlocks the lower spaces, so this branch re-checks them
                // in order: inter2 if already loaded, else the splash if inter2 has already failed
                // and the splash has loaded, else navOrBack if everything failed. If inter2 is
                // still loading, nothing happens here and inter2's own callback decides later.
                override fun onLoadFail(error: String) {
                    isInter1LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter2LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isInter2Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter2,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isSplashLoadDone) {
                            // Example: the splash loaded at 1 s, inter2 failed at 2 s (its
                            // callback waited because inter1 had not failed), and inter1 fails at
                            // 3 s; this branch shows the splash.
                            handler.removeCallbacks(timeOutRunnable)
                            isSplashShow = true
                            showLoadedSplash(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameSplash,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isSplashLoadFailed) {
                            // All three failed before the timeout, so the chain navigates without
                            // an ad and drops the pending Runnable so that it does not call
                            // navOrBack a second time.
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter2,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter2LoadDone = true
                    // Inter2 is shown on load only when inter1 has already failed. While inter1 is
                    // still loading, the loaded flag is left for inter1's onLoadFail or for the
                    // timeout to act on.
                    if (!isTimeOut && isInter1LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isInter2Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter2,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                // Inter2's side of the same rule: once inter1 has failed, the splash is shown if
                // it has loaded, or navOrBack runs if the splash has also failed. If inter1 has
                // not failed yet, its own callback will see isInter2LoadFailed later.
                override fun onLoadFail(error: String) {
                    isInter2LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter1LoadFailed && isSplashLoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isSplashShow = true
                            showLoadedSplash(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameSplash,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter1LoadFailed && isSplashLoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameSplash,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isSplashLoadDone = true
                    // The splash is shown on load only when both inters have already failed.
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isSplashShow = true
                        showLoadedSplash(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameSplash,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    isSplashLoadFailed = true
                    // The chain ends on whichever of the three failures arrives last while the
                    // other two have already failed; this is that case from the splash's side.
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        navOrBack()
                    }
                }
            }
        )

    } else navOrBack()
}

/**
 * The same priority race as showInterAndSplash, but over three interstitials, with a 7000 ms
 * default timeout and a loading dialog on screen for the whole wait. isScreenType goes both to the
 * dialog and to every showLoadedInter call.
 */
fun Fragment.show3Inter(
    spaceNameConfig: String,
    spaceNameInter1: String,
    spaceNameInter2: String,
    spaceNameInter3: String,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    navOrBack: () -> Unit,
) {


    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Raised before any load starts. Each no-ad exit of this chain lowers it and hides the
        // dialog together, while exits that reach showLoadedInter leave both to that method's
        // callbacks.
        AdsController.interIsShowing = true
        // The dialog is attached to the fragment's activity, which is null when the fragment is
        // not attached.
        DialogLoadAdsUtils.instance.showDialogLoadingAds(
            this@show3Inter.activity,
            isScreenType
        )

        var isInter1LoadDone = false
        var isInter2LoadDone = false
        var isInter3LoadDone = false
        var isInter1LoadFailed = false
        var isInter2LoadFailed = false
        var isInter3LoadFailed = false
        var isInter1Show = false
        var isInter2Show = false
        var isInter3Show = false

        var isTimeOut = false
        // Uses the same priority order at timeout. Unlike showInterAndSplash, the no-ad branch
        // must also close the dialog and clear interIsShowing, because no show callback will run
        // to do it.
        val timeOutRunnable = Runnable {
            isTimeOut = true
            if (isInter1LoadDone && !isInter1Show) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter1,
                destinationToShowAds = destinationToShowAds,
                isScreenType = isScreenType,
                navOrBack = navOrBack
            )
            else if (isInter2LoadDone && !isInter2Show) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter2,
                destinationToShowAds = destinationToShowAds,
                isScreenType = isScreenType,
                navOrBack = navOrBack
            )
            else if (isInter3LoadDone && !isInter3Show) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter3,
                destinationToShowAds = destinationToShowAds,
                isScreenType = isScreenType,
                navOrBack = navOrBack
            )
            else {
                DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                AdsController.interIsShowing = false
                navOrBack()
            }

        }
        val handler = Handler(Looper.getMainLooper())
        // The timer is posted only after the dialog is up, so the dialog stays visible for at most
        // timeOut before the Runnable decides.
        handler.postDelayed(timeOutRunnable, timeOut)

        // The three preload callbacks follow the same rules as in showInterAndSplash, with inter3
        // in the splash's place; the numbered log messages mark each exit.
        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter1,
            preloadCallback = object : PreloadCallback {
                // Inter1 success wins outright before the timeout. The dialog stays up here and is
                // left for showLoadedInter's callbacks to hide.
                override fun onLoadDone() {
                    isInter1LoadDone = true
                    if (!isTimeOut) {
                        Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 1")
                        handler.removeCallbacks(timeOutRunnable)
                        isInter1Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter1,
                            destinationToShowAds = destinationToShowAds,
                            isScreenType = isScreenType,
                            navOrBack = navOrBack
                        )
                    }
                }

                // Example: inter2 fails at 1 s, inter3 loads at 2 s and waits, and inter1 fails at
                // 3 s; the second branch shows inter3.
                override fun onLoadFail(error: String) {
                    isInter1LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter2LoadDone) {
                            Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 2")
                            handler.removeCallbacks(timeOutRunnable)
                            isInter2Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter2,
                                destinationToShowAds = destinationToShowAds,
                                isScreenType = isScreenType,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isInter3LoadDone) {
                            Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 3")
                            handler.removeCallbacks(timeOutRunnable)
                            isInter3Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter3,
                                destinationToShowAds = destinationToShowAds,
                                isScreenType = isScreenType,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isInter3LoadFailed) {
                            // All three failed, so the branch closes the dialog, clears the flag
                            // and cancels the timer before navigating.
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 4")
                            handler.removeCallbacks(timeOutRunnable)
                            AdsController.interIsShowing = false
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter2,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter2LoadDone = true
                    // Inter2 stays held while inter1 might still load.
                    if (!isTimeOut && isInter1LoadFailed) {
                        Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 5")
                        handler.removeCallbacks(timeOutRunnable)
                        isInter2Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter2,
                            destinationToShowAds = destinationToShowAds,
                            isScreenType = isScreenType,
                            navOrBack = navOrBack
                        )
                    }
                }

                // Once inter1 has failed, inter3 takes over if it has loaded. If inter3 is still
                // loading, its own onLoadDone will see both failures and show it.
                override fun onLoadFail(error: String) {
                    isInter2LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter1LoadFailed && isInter3LoadDone) {
                            Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 6")
                            handler.removeCallbacks(timeOutRunnable)
                            isInter3Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter3,
                                destinationToShowAds = destinationToShowAds,
                                isScreenType = isScreenType,
                                navOrBack = navOrBack
                            )
                        } else if (isInter1LoadFailed && isInter3LoadFailed) {
                            Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 7")
                            handler.removeCallbacks(timeOutRunnable)
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            AdsController.interIsShowing = false
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter3,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter3LoadDone = true
                    // Inter3 is the last resort and shows on load only after inter1 and inter2
                    // have both failed.
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 8")
                        handler.removeCallbacks(timeOutRunnable)
                        isInter3Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter3,
                            destinationToShowAds = destinationToShowAds,
                            isScreenType = isScreenType,
                            navOrBack = navOrBack
                        )
                    }
                }

                // The final no-ad exit, from inter3's side, with the same cleanup as the other
                // two.
                override fun onLoadFail(error: String) {
                    isInter3LoadFailed = true
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        Log.d("CHECKREMOVETIMEOUT", "onLoadDone: 9")
                        handler.removeCallbacks(timeOutRunnable)
                        DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                        AdsController.interIsShowing = false
                        navOrBack()
                    }
                }
            }
        )

    } else navOrBack()
}

/**
 * Same three-inter chain as show3Inter, without the loading dialog or the interIsShowing flag, and
 * with a 15000 ms default timeout. Inside the ad branch, navOrBack without an ad is called from
 * whichever onLoadFail comes last once all three have failed.
 */
fun Fragment.show3InterSplash(
    spaceNameConfig: String,
    spaceNameInter1: String,
    spaceNameInter2: String,
    spaceNameInter3: String,
    destinationToShowAds: Int?,
    timeOut: Long = 15000L,
    navOrBack: () -> Unit,
) {

    // Example with the default timeout: inter1 and inter2 both fail within 2 s while inter3 is
    // still loading. Nothing happens until inter3 reports, and if it never does, the Runnable at
    // 15 s finds no loaded space and calls navOrBack.
    if (checkConditionShowAds(context, spaceNameConfig)) {

        var isInter1LoadDone = false
        var isInter2LoadDone = false
        var isInter3LoadDone = false
        var isInter1LoadFailed = false
        var isInter2LoadFailed = false
        var isInter3LoadFailed = false
        var isInter1Show = false
        var isInter2Show = false
        var isInter3Show = false

        var isTimeOut = false
        // Shows the first loaded, not-yet-shown inter in priority order, or else navigates; this
        // chain has no dialog to close.
        val timeOutRunnable = Runnable {
            isTimeOut = true
            if (!isInter1Show && isInter1LoadDone) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter1,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else if (!isInter2Show && isInter2LoadDone) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter2,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else if (!isInter3Show && isInter3LoadDone) showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceNameInter3,
                destinationToShowAds = destinationToShowAds,
                navOrBack = navOrBack
            )
            else navOrBack()

        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(timeOutRunnable, timeOut)

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter1,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter1LoadDone = true
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        isInter1Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter1,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    isInter1LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter2LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isInter2Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter2,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter3LoadDone && isInter2LoadFailed) {
                            // Reached when inter1 is the last to fail, with inter2 already failed
                            // and inter3 loaded and waiting.
                            handler.removeCallbacks(timeOutRunnable)
                            isInter3Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter3,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isInter3LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter2,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter2LoadDone = true
                    // Held unless inter1 has failed, as in the other chains.
                    if (!isTimeOut && isInter1LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isInter2Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter2,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    isInter2LoadFailed = true
                    if (!isTimeOut) {
                        if (isInter1LoadFailed && isInter3LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isInter3Show = true
                            showLoadedInter(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceNameInter3,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter1LoadFailed && isInter3LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceNameInter3,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter3LoadDone = true
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isInter3Show = true
                        showLoadedInter(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceNameInter3,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    isInter3LoadFailed = true
                    // The last of the three failures ends the chain with navOrBack and cancels the
                    // timer.
                    if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        navOrBack()
                    }
                }
            }
        )

    } else navOrBack()
}

/* TURN 3 INTER TO SHOW METHOD */
fun Fragment.show3LoadedInter(
    spaceNameConfig: String,
    spaceNameInter1: String,
    spaceNameInter2: String,
    spaceNameInter3: String,
    isShowLoadingView: Boolean = false,
    timeShowLoadingView: Long = 500L,
    isPreloadAfterShow: Boolean = false,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 15000L,
    navOrBack: () -> Unit,
) {

    // Runs the same three-inter priority race as show3Inter, but starts it from a CountDownTimer
    // so that an optional loading dialog can show for timeShowLoadingView ms (500 by default)
    // first. isPreloadAfterShow is passed on to every showLoadedInter call.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Raised before the optional wait, so it is already true while the dialog is up; the
        // chain's no-ad exits hide the dialog and clear the flag.
        AdsController.interIsShowing = true
        // The 1000 ms interval is longer than the default 500 ms duration and onTick is empty, so
        // the timer is used only for its onFinish delay. The flags and the timeout Runnable are
        // created inside onFinish, so the timeOut clock starts after the dialog wait. Example:
        // with 500 and 15000, the Runnable fires about 15.5 s after the call on the dialog path.
        object : CountDownTimer(timeShowLoadingView, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                var isInter1LoadDone = false
                var isInter2LoadDone = false
                var isInter3LoadDone = false
                var isInter1LoadFailed = false
                var isInter2LoadFailed = false
                var isInter3LoadFailed = false
                var isInter1Show = false
                var isInter2Show = false
                var isInter3Show = false

                var isTimeOut = false
                val timeOutRunnable = Runnable {
                    isTimeOut = true
                    if (isInter1LoadDone && !isInter1Show) showLoadedInter(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceNameInter1,
                        destinationToShowAds = destinationToShowAds,
                        isScreenType = isScreenType,
                        isPreloadAfterShow = isPreloadAfterShow,
                        navOrBack = navOrBack
                    )
                    else if (isInter2LoadDone && !isInter2Show) showLoadedInter(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceNameInter2,
                        destinationToShowAds = destinationToShowAds,
                        isScreenType = isScreenType,
                        isPreloadAfterShow = isPreloadAfterShow,
                        navOrBack = navOrBack
                    )
                    else if (isInter3LoadDone && !isInter3Show) showLoadedInter(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceNameInter3,
                        destinationToShowAds = destinationToShowAds,
                        isScreenType = isScreenType,
                        isPreloadAfterShow = isPreloadAfterShow,
                        navOrBack = navOrBack
                    )
                    else {
                        DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                        AdsController.interIsShowing = false
                        navOrBack()
                    }

                }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(timeOutRunnable, timeOut)

                // The callbacks below repeat show3Inter's rules, including the dialog cleanup on
                // each no-ad exit, and add isPreloadAfterShow to every show call.
                safePreloadAds(
                    spaceNameConfig = spaceNameConfig,
                    spaceNameAds = spaceNameInter1,
                    preloadCallback = object : PreloadCallback {
                        override fun onLoadDone() {
                            isInter1LoadDone = true
                            if (!isTimeOut) {
                                handler.removeCallbacks(timeOutRunnable)
                                isInter1Show = true
                                showLoadedInter(
                                    spaceNameConfig = spaceNameConfig,
                                    spaceName = spaceNameInter1,
                                    destinationToShowAds = destinationToShowAds,
                                    isScreenType = isScreenType,
                                    isPreloadAfterShow = isPreloadAfterShow,
                                    navOrBack = navOrBack
                                )
                            }
                        }

                        override fun onLoadFail(error: String) {
                            isInter1LoadFailed = true
                            if (!isTimeOut) {
                                if (isInter2LoadDone) {
                                    handler.removeCallbacks(timeOutRunnable)
                                    isInter2Show = true
                                    showLoadedInter(
                                        spaceNameConfig = spaceNameConfig,
                                        spaceName = spaceNameInter2,
                                        destinationToShowAds = destinationToShowAds,
                                        isScreenType = isScreenType,
                                        isPreloadAfterShow = isPreloadAfterShow,
                                        navOrBack = navOrBack
                                    )
                                } else if (isInter2LoadFailed && isInter3LoadDone) {
                                    handler.removeCallbacks(timeOutRunnable)
                                    isInter3Show = true
                                    showLoadedInter(
                                        spaceNameConfig = spaceNameConfig,
                                        spaceName = spaceNameInter3,
                                        destinationToShowAds = destinationToShowAds,
                                        isScreenType = isScreenType,
                                        isPreloadAfterShow = isPreloadAfterShow,
                                        navOrBack = navOrBack
                                    )
                                } else if (isInter2LoadFailed && isInter3LoadFailed) {
                                    handler.removeCallbacks(timeOutRunnable)
                                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                                    AdsController.interIsShowing = false
                                    navOrBack()
                                }
                            }
                        }
                    }
                )

                safePreloadAds(
                    spaceNameConfig = spaceNameConfig,
                    spaceNameAds = spaceNameInter2,
                    preloadCallback = object : PreloadCallback {
                        override fun onLoadDone() {
                            isInter2LoadDone = true
                            if (!isTimeOut && isInter1LoadFailed) {
                                handler.removeCallbacks(timeOutRunnable)
                                isInter2Show = true
                                showLoadedInter(
                                    spaceNameConfig = spaceNameConfig,
                                    spaceName = spaceNameInter2,
                                    destinationToShowAds = destinationToShowAds,
                                    isScreenType = isScreenType,
                                    isPreloadAfterShow = isPreloadAfterShow,
                                    navOrBack = navOrBack
                                )
                            }
                        }

                        override fun onLoadFail(error: String) {
                            isInter2LoadFailed = true
                            if (!isTimeOut) {
                                if (isInter1LoadFailed && isInter3LoadDone) {
                                    handler.removeCallbacks(timeOutRunnable)
                                    isInter3Show = true
                                    showLoadedInter(
                                        spaceNameConfig = spaceNameConfig,
                                        spaceName = spaceNameInter3,
                                        destinationToShowAds = destinationToShowAds,
                                        isScreenType = isScreenType,
                                        isPreloadAfterShow = isPreloadAfterShow,
                                        navOrBack = navOrBack
                                    )
                                } else if (isInter1LoadFailed && isInter3LoadFailed) {
                                    handler.removeCallbacks(timeOutRunnable)
                                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                                    AdsController.interIsShowing = false
                                    navOrBack()
                                }
                            }
                        }
                    }
                )

                safePreloadAds(
                    spaceNameConfig = spaceNameConfig,
                    spaceNameAds = spaceNameInter3,
                    preloadCallback = object : PreloadCallback {
                        override fun onLoadDone() {
                            isInter3LoadDone = true
                            if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                                handler.removeCallbacks(timeOutRunnable)
                                isInter3Show = true
                                showLoadedInter(
                                    spaceNameConfig = spaceNameConfig,
                                    spaceName = spaceNameInter3,
                                    destinationToShowAds = destinationToShowAds,
                                    isScreenType = isScreenType,
                                    isPreloadAfterShow = isPreloadAfterShow,
                                    navOrBack = navOrBack
                                )
                            }
                        }

                        override fun onLoadFail(error: String) {
                            isInter3LoadFailed = true
                            if (!isTimeOut && isInter1LoadFailed && isInter2LoadFailed) {
                                handler.removeCallbacks(timeOutRunnable)
                                DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                                AdsController.interIsShowing = false
                                navOrBack()
                            }
                        }
                    }
                )
            }
        }.apply {
            // apply runs on the timer object just built. With isShowLoadingView, the dialog
            // appears and start() delays the chain. Without it, onFinish() is called directly, so
            // the chain starts synchronously inside this call and no dialog is shown.
            if (isShowLoadingView) {
                DialogLoadAdsUtils.instance.showDialogLoadingAds(
                    this@show3LoadedInter.activity,
                    isScreenType
                )
                start()
            } else {
                onFinish()
            }
        }
    } else navOrBack()
}

/* TURN 3 NATIVE TO SHOW METHOD */
fun Fragment.show3Native(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View,
    adChoice: Int? = null,
    onAdsDone: (() -> Unit)? = null,
) {
    // Preloads three native spaces at once and shows whichever reports onLoadDone first; there is
    // no priority and no timeout. Nothing in this method reacts to a failed load, so when all
    // three fail, no ad is shown and onAdsDone is not called from here.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            // When ratioView is given, layoutContainAds must carry ConstraintLayout params,
            // because casting other params throws ClassCastException; a null container just yields
            // null params and nothing changes. dimensionRatio takes ConstraintLayout's ratio
            // syntax, such as "16:9".
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        // The first native that finishes loading is the one shown
        var isAnyNativeShow = false
        // Each callback checks and then sets isAnyNativeShow, so only the first loaded space
        // reaches showLoadedNative. A space that was already loaded wins here synchronously,
        // before the other two preloads are requested.
        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName1,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    if (!isAnyNativeShow) {
                        isAnyNativeShow = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName1,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName2,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    if (!isAnyNativeShow) {
                        isAnyNativeShow = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName3,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    if (!isAnyNativeShow) {
                        isAnyNativeShow = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }
        )
    } else {
        // On the closed-gate path, callers still get onAdsDone, and both layouts are hidden so
        // that no empty ad slot stays on screen.
        onAdsDone?.invoke()
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(
                layoutContainAds
            )
        }
    }
}

/* TURN 3 NATIVE TO SHOW METHOD */
fun Fragment.show3NativeUsePriorityScript(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    timeOut: Long = 4000L,
    adChoice: Int? = null,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View,
    onAdsDone: (() -> Unit)? = null,
) {
    // Priority version of show3Native: native1, then native2, then native3, decided within timeOut
    // (4000 ms by default). StateLoadAd values serve as local markers: LOADING until a callback,
    // SUCCESS or FAILED after it, and HAS_BEEN_OPENED once this method hands the space to
    // showLoadedNative. If the timer fires and no space was opened, it falls back to show3Native.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        var stateNative1 = StateLoadAd.LOADING
        var stateNative2 = StateLoadAd.LOADING
        var stateNative3 = StateLoadAd.LOADING
        var isTimeOut = false
        // On timeout, show3Native re-runs the gate and calls safePreloadAds for all three spaces;
        // any space already loaded reports onLoadDone at once, so the first loaded space in order
        // 1, 2, 3 is shown. Example: native1 is still loading, native2 loaded at 3 s, and native3
        // failed; at 4 s show3Native shows native2.
        val timeOutRunnable = Runnable {
            isTimeOut = true
            if (stateNative1 != StateLoadAd.HAS_BEEN_OPENED &&
                stateNative2 != StateLoadAd.HAS_BEEN_OPENED &&
                stateNative3 != StateLoadAd.HAS_BEEN_OPENED)
                show3Native(
                    spaceNameConfig = spaceNameConfig,
                    spaceName1 = spaceName1,
                    spaceName2 = spaceName2,
                    spaceName3 = spaceName3,
                    layoutToAttachAds = layoutToAttachAds,
                    layoutContainAds = layoutContainAds,
                    viewAdsInflateFromXml = viewAdsInflateFromXml,
                    adChoice = adChoice,
                    onAdsDone = onAdsDone
                )
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(timeOutRunnable, timeOut)

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName1,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    // Native1 has top priority, so before the timeout it is opened at once. After
                    // the timeout, only SUCCESS is recorded and the fallback path decides.
                    stateNative1 = StateLoadAd.SUCCESS
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        stateNative1 = StateLoadAd.HAS_BEEN_OPENED
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName1,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }

                // Once native1 has failed, native2 is opened if it has already loaded, or else
                // native3 if native2 has already failed and native3 has loaded. If neither
                // applies, the later native2 or native3 callback decides, or the timer does.
                override fun onLoadFail(error: String) {
                    Log.d("CHECKNATIVE", "onLoadFail: $spaceName1")
                    stateNative1 = StateLoadAd.FAILED
                    if (!isTimeOut) {
                        if (stateNative2 == StateLoadAd.SUCCESS) {
                            handler.removeCallbacks(timeOutRunnable)
                            stateNative2 = StateLoadAd.HAS_BEEN_OPENED
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName2,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml,
                                adChoice = adChoice,
                                onAdsDone = onAdsDone
                            )
                        } else if (stateNative2 == StateLoadAd.FAILED && stateNative3 == StateLoadAd.SUCCESS) {
                            handler.removeCallbacks(timeOutRunnable)
                            stateNative3 = StateLoadAd.HAS_BEEN_OPENED
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName3,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml,
                                adChoice = adChoice,
                                onAdsDone = onAdsDone
                            )
                        }
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName2,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    stateNative2 = StateLoadAd.SUCCESS
                    // Native2 waits for native1's outcome; an early success only records SUCCESS,
                    // which native1's onLoadFail checks.
                    if (!isTimeOut && stateNative1 == StateLoadAd.FAILED) {
                        handler.removeCallbacks(timeOutRunnable)
                        stateNative2 = StateLoadAd.HAS_BEEN_OPENED
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    stateNative2 = StateLoadAd.FAILED
                    // Opens native3 when native2 fails after native1 has already failed and
                    // native3 is loaded and waiting.
                    if (!isTimeOut && stateNative1 == StateLoadAd.FAILED && stateNative3 == StateLoadAd.SUCCESS) {
                        handler.removeCallbacks(timeOutRunnable)
                        stateNative3 = StateLoadAd.HAS_BEEN_OPENED
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }
        )

        safePreloadAds(
            spaceNameConfig = spaceNameConfig,
            spaceNameAds = spaceName3,
            adChoice = adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    Log.d("CHECKNATIVE", "onLoadDone: $spaceName3")
                    stateNative3 = StateLoadAd.SUCCESS
                    // Native3 opens on load only after both higher spaces have failed.
                    if (!isTimeOut && stateNative1 == StateLoadAd.FAILED && stateNative2 == StateLoadAd.FAILED) {
                        handler.removeCallbacks(timeOutRunnable)
                        stateNative3 = StateLoadAd.HAS_BEEN_OPENED
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml,
                            adChoice = adChoice,
                            onAdsDone = onAdsDone
                        )
                    }
                }

                // Only the state is recorded. When all three fail before the timer, no callback
                // here ends the chain, so the timer's fallback to show3Native runs instead.
                override fun onLoadFail(error: String) {
                    Log.d("CHECKNATIVE", "onLoadFail: $spaceName3")
                    stateNative3 = StateLoadAd.FAILED
                }
            }
        )
    } else {
        // Uses the same closed-gate handling as show3Native.
        onAdsDone?.invoke()
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(
                layoutContainAds
            )
        }
    }
}


/* GENERAL METHOD */
fun Fragment.showInter(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    navOrBack: () -> Unit,
) {
    // Loads and shows one interstitial in a single AdsController.loadAndShow call, with the
    // loading dialog up and interIsShowing raised during the load. timeOut is passed to the
    // library; no local timer runs. navOrBack is called when the ad shows or fails to load, and
    // directly when the gate is closed.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        AdsController.interIsShowing = true
        DialogLoadAdsUtils.instance.showDialogLoadingAds(this.activity, isScreenType)
        AdsController.instance.loadAndShow(
            adsName = spaceName,
            idAnalytic = destinationToShowAds,
            lifecycle = this.lifecycle,
            timeOut = timeOut,
            adCallback = object : AdCallback {
                // Every AdCallback in this file raises AdsController.blockOpenAds on a click.
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                // Navigation runs as soon as the ad appears, so the fragment navigates while the
                // ad is on screen; the close callback then only records the time and clears the
                // flag.
                override fun onAdShow(network: String) {
                    AdsController.interIsShowing = true
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                    navOrBack()
                }

                // The inter delay starts at close, through setLastTimeShowInter.
                override fun onAdClose() {
                    setLastTimeShowInter(spaceNameConfig)
                    AdsController.interIsShowing = false
                }

                // A failed load still stamps the delay time, so the next listed space waits the
                // full delay even though no ad appeared. The dialog is hidden with an argument of
                // 0L here.
                override fun onAdFailToLoad(messageError: String) {
                    setLastTimeShowInter(spaceNameConfig)
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds(0L)
                    AdsController.interIsShowing = false
                    navOrBack()
                }

                // Clears the dialog and the flag; this callback does not call navOrBack.
                override fun onAdOff() {
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                    AdsController.interIsShowing = false
                }
            }
        )
    } else {
        navOrBack()
    }
}

/**
 * Loads and shows a banner into layoutToAttachAds while limiting how long the caller waits:
 * onAdsDone runs on the first of three events, the ad showing, the ad failing, or timeOut ms (7000
 * by default) passing. The timer does not cancel the load; a show after the timeout is simply not
 * reported through onAdsDone.
 */
fun Fragment.showSplashBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    timeOut: Long = 7000L,
    ratioView: String? = null,
    destinationToShowAds: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    onAdsDone: (() -> Unit)? = null,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {

        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        var isTimeOut = false
        // The timer only reports completion; it does not hide the layouts.
        val timeOutRunnable = Runnable {
            isTimeOut = true
            onAdsDone?.invoke()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(timeOutRunnable, timeOut)

        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        // No timeOut is passed to the library here, so the wait limit comes only from the local
        // Runnable.
        AdsController.instance.loadAndShow(
            adsName = spaceName,
            idAnalytic = destinationToShowAds,
            layoutToAttachAds = layoutToAttachAds,
            lifecycle = this.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdShow(network: String) {
                    Log.d("CHECKCONDITION", "onAdShow: ")
                    // Before the timeout, a show or failure cancels the timer and reports
                    // completion.
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String) {
                    Log.d("CHECKCONDITION", "onAdFailToLoad: $messageError")
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }

                override fun onAdOff() {}
            }
        )
    } else {
        // On the closed-gate path, the method reports completion and hides both layouts.
        onAdsDone?.invoke()
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(layoutContainAds)
        }
    }
}

/**
 * Loads and shows a banner with no completion callback; positionView is passed to the library as
 * positionGravity. Apart from the click, every callback is empty, so a failed load leaves the
 * layouts as they are.
 */
fun Fragment.showBanner(
    spaceNameConfig: String,
    spaceName: String,
    positionView: String? = null,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        AdsController.instance.loadAndShow(
            adsName = spaceName,
            layoutToAttachAds = layoutToAttachAds,
            positionGravity = positionView,
            lifecycle = this.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdShow(network: String) {}

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String) {}

                override fun onAdOff() {}
            }
        )
    } else {
        // A closed gate hides the slot and its container instead of loading.
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(layoutContainAds)
        }
    }
}

/**
 * Loads and shows one native ad into layoutToAttachAds, using viewAdsInflateFromXml as its layout,
 * after styling that layout from the space's config entry. A space with no config entry keeps the
 * XML colors.
 */
fun Fragment.showNative(
    spaceNameConfig: String,
    spaceName: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View,
    adChoice: Int? = null,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        MainActivity.listConfigAds[spaceNameConfig]?.apply {
            // All four colors are parsed inside one runCatching, and Color.parseColor throws on a
            // string it cannot read, so the first bad value stops the rest: a bad ctaColor also
            // leaves the background, headline and body unstyled. Absent views are skipped through
            // ?., since findViewById returns null for an id that is not present.
            runCatching {
            val color = ColorStateList.valueOf(Color.parseColor(ctaColor))
            viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_call_to_action)?.apply {
                backgroundTintList = color
                setTextColor(Color.parseColor(textCTAColor))
            }
            viewAdsInflateFromXml.findViewById<ConstraintLayout>(R.id.adViewHolder)
                ?.setBackgroundColor(Color.parseColor(backGroundColor))
            viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_headline)
                ?.setTextColor(Color.parseColor(textContentColor))
            viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_body)
                ?.setTextColor(Color.parseColor(textContentColor))
            }
        }

        MainActivity.listConfigAds[spaceNameConfig]?.apply {
            ctaColor?.let {
                // Applies only the CTA background tint, on its own. A color that fails to parse
                // returns from the let and leaves the tint unchanged, and a null ctaColor skips
                // the block.
                val color = runCatching { ColorStateList.valueOf(Color.parseColor(it)) }.getOrNull() ?: return@let
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_call_to_action)?.apply {
                    backgroundTintList = color
                }
            }
        }

        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        // Every callback besides the click is empty, so this method reports nothing back to the
        // caller.
        AdsController.instance.loadAndShow(
            adsName = spaceName,
            layoutToAttachAds = layoutToAttachAds,
            layoutCustomNative = viewAdsInflateFromXml,
            adChoice = adChoice,
            lifecycle = this.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdShow(network: String) {}

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String) {}

                override fun onAdOff() {}
            }
        )
    } else {
        // The closed-gate path hides both layouts.
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(layoutContainAds)
        }
    }
}


/* TURN DUP METHOD */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    isShowLoadingView: Boolean = false,
    timeShowLoadingView: Long = 2000L,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    isPreloadAfterShow: Boolean = false,
    navOrBack: () -> Unit,
) {

    // Shows an interstitial that should already be loaded, through AdsController.showLoadedAds;
    // the chains above call this once they have picked a loaded space. The gate is checked again
    // here, so a chain's pick can still end in a plain navOrBack. With isShowLoadingView, the
    // dialog shows for timeShowLoadingView ms (2000 by default) before the show; otherwise the
    // show is requested synchronously.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        AdsController.interIsShowing = true
        // The interval is 1000 ms and onTick is empty; only the onFinish delay matters.
        object : CountDownTimer(timeShowLoadingView, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                AdsController.instance.showLoadedAds(
                    adsName = spaceName,
                    idAnalytic = destinationToShowAds,
                    lifecycle = this@showLoadedInter.lifecycle,
                    timeOut = timeOut,
                    adCallback = object : AdCallback {
                        override fun onAdClick() {
                            AdsController.blockOpenAds = true
                        }

                        // navOrBack runs when the ad appears, not when it closes, as in showInter.
                        override fun onAdShow(network: String) {
                            AdsController.interIsShowing = true
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            navOrBack()
                        }

                        // The inter delay starts from close.
                        override fun onAdClose() {
                            AdsController.interIsShowing = false
                            setLastTimeShowInter(spaceNameConfig)
                        }

                        // A failed show still starts the delay, then hides the dialog and
                        // navigates.
                        override fun onAdFailToLoad(messageError: String) {
                            setLastTimeShowInter(spaceNameConfig)
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            AdsController.interIsShowing = false
                            navOrBack()
                        }

                        // Here the show, fail and off callbacks each call navOrBack, so a chain
                        // that hands a space to this method gets its navigation from whichever of
                        // the three fires.
                        override fun onAdOff() {
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            AdsController.interIsShowing = false
                            navOrBack()
                        }
                    }
                )
            }
        }.apply {
            // The same apply pattern as show3LoadedInter: either a dialog followed by a delayed
            // show, or an immediate onFinish call with no dialog.
            if (isShowLoadingView) {
                DialogLoadAdsUtils.instance.showDialogLoadingAds(
                    this@showLoadedInter.activity,
                    isScreenType
                )
                start()
            } else {
                onFinish()
            }
        }

    } else {
        navOrBack()
    }
}

/**
 * Shows an already-loaded splash-type ad through showLoadedAds and marks
 * AdsController.otherOpenAdsIsShowing while it is up. Unlike the inter helpers, it navigates only
 * after the ad closes or fails. It does not touch the loading dialog, interIsShowing or the inter
 * delay timestamp.
 */
fun Fragment.showLoadedSplash(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int? = null,
    timeOut: Long = 7000L,
    navOrBack: () -> Unit,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Raised before the show request and lowered in both the close and the failure callbacks.
        AdsController.otherOpenAdsIsShowing = true
        AdsController.instance.showLoadedAds(
            adsName = spaceName,
            idAnalytic = destinationToShowAds,
            lifecycle = this.lifecycle,
            timeOut = timeOut,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdShow(network: String) {}

                // navOrBack runs only after the ad is dismissed.
                override fun onAdClose() {
                    AdsController.otherOpenAdsIsShowing = false
                    navOrBack()
                }

                // A failure clears the flag and navigates at once.
                override fun onAdFailToLoad(messageError: String) {
                    AdsController.otherOpenAdsIsShowing = false
                    navOrBack()
                }

                override fun onAdOff() {}
            }
        )
    } else {
        navOrBack()
    }
}

/**
 * Shows an already-loaded banner through showLoadedAds instead of starting a fresh load; layout
 * handling matches showBanner.
 */
fun Fragment.showLoadedBanner(
    spaceNameConfig: String,
    spaceName: String,
    positionView: String? = null,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        // Every callback other than the click is empty, so the caller is not told whether the
        // banner appeared.
        AdsController.instance.showLoadedAds(
            adsName = spaceName,
            layoutToAttachAds = layoutToAttachAds,
            positionGravity = positionView,
            lifecycle = this.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdShow(network: String) {}

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String) {}

                override fun onAdOff() {}
            }
        )
    } else {
        gone(layoutToAttachAds)
        layoutContainAds?.let {
            gone(layoutContainAds)
        }
    }
}

/**
 * Shows an already-loaded native into layoutToAttachAds, styling the template first from the
 * space's config entry. onAdsDone runs when the ad shows, and also on the closed-gate path; a
 * failure does not call it.
 */
fun Fragment.showLoadedNative(
    spaceNameConfig: String,
    spaceName: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View,
    adChoice: Int? = null,
    onAdsDone: (() -> Unit)? = null,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        MainActivity.listConfigAds[spaceNameConfig]?.apply {
            // Styling is split into three runCatching blocks, so a bad or missing value in one
            // group leaves the others applied. Inside each block, !! turns an absent view into an
            // exception that runCatching swallows, which skips that group.
            runCatching {
                // Example: with a valid ctaColor and an unparsable textCTAColor,
                // backgroundTintList is set before setTextColor throws, so the CTA keeps its tint
                // but not its text color, and the background and text groups still run.
                val color = ColorStateList.valueOf(Color.parseColor(ctaColor))
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_call_to_action)!!.apply {
                    backgroundTintList = color
                    setTextColor(Color.parseColor(textCTAColor))
                }
            }
            // The container background has its own group, so a bad backGroundColor affects only
            // this step.
            runCatching {
                viewAdsInflateFromXml.findViewById<ConstraintLayout>(R.id.adViewHolder)!!
                    .setBackgroundColor(Color.parseColor(backGroundColor))
            }
            // The headline is styled before the body; if ad_body is absent, the headline keeps its
            // new color and only the body step throws.
            runCatching {
                val headline = viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_headline)
                val body = viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_body)
                headline!!.setTextColor(Color.parseColor(textContentColor))
                body!!.setTextColor(Color.parseColor(textContentColor))
            }
        }

        ratioView?.let {
            val layoutParams = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = layoutParams
        }

        AdsController.instance.showLoadedAds(
            adsName = spaceName,
            layoutToAttachAds = layoutToAttachAds,
            layoutCustomNative = viewAdsInflateFromXml,
            adChoice = adChoice,
            lifecycle = this.lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                // This is the only success report to the caller; show3Native and
                // show3NativeUsePriorityScript pass their onAdsDone through to here.
                override fun onAdShow(network: String) {
                    onAdsDone?.invoke()
                }

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String) {}

                override fun onAdOff() {}
            }
        )
    } else {
        // This branch is also reached when a chain's chosen space is re-checked here after the
        // gate has closed, so the caller still gets onAdsDone and both layouts are hidden.
        onAdsDone?.invoke()
        layoutContainAds?.let {
            gone(
                layoutContainAds
            )
        }
        gone(layoutToAttachAds)
    }
}
