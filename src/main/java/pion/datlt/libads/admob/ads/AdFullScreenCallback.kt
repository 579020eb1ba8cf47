/*
 * Relays the full-screen events of a Google Mobile Ads ad to the controller that owns it and to an
 * optional AdEventListener. The integer type chooses which controller class the owner is cast to.
 * Each branch then works on the same fields of that class: timer, loadedAd, state, errorMessage,
 * lifecycleEvent and lifecycleObserver. On show and on a failed show, the timer is cancelled,
 * loadedAd is cleared and state becomes HAS_BEEN_OPENED or SHOW_FAILED. The SDK calls these
 * methods, and a failed show reaches the listener only while the owner's recorded lifecycle event
 * is ON_RESUME.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import callback.AdEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

// type: 0 interstitial, 1 open app, 2 reward interstitial, otherwise reward video
class AdFullScreenCallback(
    private val adsChild: AdsChild,
    private val owner: AdController,
    private val listener: AdEventListener?,
    private val stateLiveData: q_2?,
    private val activity: Activity?,
    private val type: Int,
) : FullScreenContentCallback() {

    /**
     * Fixes type at 0, so the interstitial branches' cast to AdmobInterstitialAds always matches
     * the owner this constructor accepts. The other kinds go through the primary constructor,
     * where type and the owner's concrete class must agree, or the first event throws
     * ClassCastException.
     */
    constructor(
        owner: AdmobInterstitialAds,
        listener: AdEventListener?,
        stateLiveData: q_2?,
        adsChild: AdsChild,
        activity: Activity?,
    ) : this(adsChild, owner, listener, stateLiveData, activity, 0)

    override fun onAdShowedFullScreenContent() {
        // Any type other than 0, 1 or 2 falls to else and is handled as reward video, so type 3 or
        // -1 both expect an AdmobRewardVideoAds owner. The four branches repeat the same steps, so
        // a change to show handling needs the same edit in each.
        when (type) {
            0 -> {
                super.onAdShowedFullScreenContent()
                val owner = this.owner as AdmobInterstitialAds
                // Once the ad is on screen the timer is stopped and loadedAd set to null, so the
                // owner no longer holds this ad. HAS_BEEN_OPENED then stays as the state after a
                // normal close, because dismissal does not change state.
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.HAS_BEEN_OPENED
                // stateLiveData is nullable, so when it is null this call is skipped and the
                // listener is still notified.
                stateLiveData?.b(owner.lifecycleObserver)
                listener?.onAdShow()
                Log.d("TESTERADSEVENT", "show success interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                Log.d("TESTERADSEVENT", "show success open app : ads name ${adsChild.spaceName} id ${adsChild.adsId}")

                // Open app follows the same show steps; only the cast target and the log text
                // differ.
                val owner = this.owner as AdmobOpenAppAds
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.HAS_BEEN_OPENED
                stateLiveData?.b(owner.lifecycleObserver)
                listener?.onAdShow()
            }

            2 -> {
                super.onAdShowedFullScreenContent()
                Log.d("TESTERADSEVENT", "show success reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                val owner = this.owner as AdmobRewardInterstitialAds
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.HAS_BEEN_OPENED
                stateLiveData?.b(owner.lifecycleObserver)
                listener?.onAdShow()
            }

            else -> {
                super.onAdShowedFullScreenContent()
                Log.d("TESTERADSEVENT", "show success reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                // Reward video repeats the show steps with the owner cast to AdmobRewardVideoAds.
                val owner = this.owner as AdmobRewardVideoAds
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.HAS_BEEN_OPENED
                stateLiveData?.b(owner.lifecycleObserver)
                listener?.onAdShow()
            }
        }
    }

    /**
     * Dismissal cancels the timer and clears loadedAd again but leaves state as set on show. Here
     * the listener gets onAdClose before the stateLiveData call, which is the reverse of the order
     * used on show.
     */
    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val owner = this.owner as AdmobInterstitialAds
                owner.timer.cancel()
                owner.loadedAd = null
                listener?.onAdClose()
                stateLiveData?.b(owner.lifecycleObserver)
                Log.d("TESTERADSEVENT", "close interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close open app : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                val owner = this.owner as AdmobOpenAppAds
                owner.timer.cancel()
                owner.loadedAd = null
                listener?.onAdClose()
                stateLiveData?.b(owner.lifecycleObserver)
            }

            2 -> {
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                val owner = this.owner as AdmobRewardInterstitialAds
                owner.timer.cancel()
                owner.loadedAd = null
                listener?.onAdClose()
                stateLiveData?.b(owner.lifecycleObserver)
            }

            else -> {
                // The reward video close, like the other three, sets no state and gates nothing on
                // the lifecycle event.
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
                val owner = this.owner as AdmobRewardVideoAds
                owner.timer.cancel()
                owner.loadedAd = null
                listener?.onAdClose()
                stateLiveData?.b(owner.lifecycleObserver)
            }
        }
    }

    /**
     * Every failure branch records SHOW_FAILED and the SDK's message on the owner before deciding
     * whether to notify anyone.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (type) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val owner = this.owner as AdmobInterstitialAds
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.SHOW_FAILED
                // The message is kept on the owner so it can be read after this callback; the
                // interstitial log below reads it back from owner.errorMessage.
                owner.errorMessage = adError.message
                // Notification happens only when the owner's lifecycleEvent equals ON_RESUME. If
                // the failure arrives while it is ON_PAUSE, state and errorMessage are still
                // updated, but neither the listener nor stateLiveData is called from here.
                if (owner.lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdShowFail()
                    stateLiveData?.b(owner.lifecycleObserver)
                }
                Log.d(
                    "TESTERADSEVENT",
                    "show failed interstitial 6: ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${owner.errorMessage}"
                )
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d(
                    "TESTERADSEVENT",
                    "show failed open app : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${adError.message}"
                )
                val owner = this.owner as AdmobOpenAppAds
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.SHOW_FAILED
                owner.errorMessage = adError.message
                if (owner.lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdShowFail()
                    stateLiveData?.b(owner.lifecycleObserver)
                }
            }

            // Reward interstitial uses the same failure rule: the timer is stopped, the ad is
            // cleared, SHOW_FAILED is recorded and notification is gated on ON_RESUME.
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val owner = this.owner as AdmobRewardInterstitialAds
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${adError.message}"
                )
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.SHOW_FAILED
                owner.errorMessage = adError.message
                if (owner.lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdShowFail()
                    stateLiveData?.b(owner.lifecycleObserver)
                }
            }

            else -> {
                // Reward video failure mirrors the other branches; it logs adError.message
                // directly rather than the value stored on the owner.
                super.onAdFailedToShowFullScreenContent(adError)
                val owner = this.owner as AdmobRewardVideoAds
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${adError.message}"
                )
                owner.timer.cancel()
                owner.loadedAd = null
                owner.state = StateLoadAd.SHOW_FAILED
                owner.errorMessage = adError.message
                if (owner.lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdShowFail()
                    stateLiveData?.b(owner.lifecycleObserver)
                }
            }
        }
    }

    /**
     * Clicks change no owner state and only forward onAdClick when a listener is set. Only the
     * interstitial and open app branches log the click.
     */
    override fun onAdClicked() {
        when (type) {
            0 -> {
                super.onAdClicked()
                listener?.onAdClick()
                Log.d("TESTERADSEVENT", "click interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }

            1 -> {
                super.onAdClicked()
                listener?.onAdClick()
                Log.d("TESTERADSEVENT", "click open app : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }

            2 -> {
                super.onAdClicked()
                listener?.onAdClick()
            }

            else -> {
                super.onAdClicked()
                listener?.onAdClick()
            }
        }
    }
}
