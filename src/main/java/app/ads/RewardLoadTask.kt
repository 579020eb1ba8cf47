/*
 * Runnable that starts one round of ad loading for a placement. Unless an earlier ad has been
 * opened, it loads three ad space names in parallel, each with its own AdLogCallback, and all of
 * them share fresh state Refs and a shown flag. When the placement should not show ads, it hides
 * the target layouts instead. The size and view are read once from the caller's Refs into new
 * Refs, so later writes to the caller's Refs do not reach this round.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.config.AdsCache
import com.android.dx.AdsUtils
import kotlin.jvm.internal.Ref
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.StateLoadAd

class RewardLoadTask(
    private val firstState: Ref.ObjectRef<Any?>,
    private val started: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val flag: Boolean,
    private val secondState: Ref.ObjectRef<Any?>,
    private val thirdState: Ref.ObjectRef<Any?>,
    private val layoutToAttachAds: ViewGroup,
    private val hiddenLayout: ViewGroup?,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onResult: (Any?) -> Unit,
    private val sizeRef: Ref.ObjectRef<Any?>,
    private val spaceName2: String,
    private val viewRef: Ref.ObjectRef<Any?>,
    private val spaceName3: String,
) : Runnable {
    override fun run() {
        // Marked before any check, so the task counts as run even when it returns early or hides
        // the layouts.
        started.element = true

        // If any of the three caller slots holds an opened ad, the run ends without loading
        // anything.
        if (firstState.element == StateLoadAd.HAS_BEEN_OPENED ||
            secondState.element == StateLoadAd.HAS_BEEN_OPENED ||
            thirdState.element == StateLoadAd.HAS_BEEN_OPENED
        ) return

        // These casts throw if the Refs hold something other than an Int or a View. A null value
        // passes through.
        val size = sizeRef.element as Int?
        val view = viewRef.element as View?

        if (AdsUtils.shouldShowAds(fragment.context, spaceNameConfig)) {
            // Fresh shared state for this round of the three parallel loads
            val sizeCopy = Ref.ObjectRef<Any?>()
            sizeCopy.element = size
            val viewCopy = Ref.ObjectRef<Any?>()
            viewCopy.element = view
            val configAds = AdsCache.configs[spaceNameConfig] as ConfigAds?
            val state1 = Ref.ObjectRef<Any?>()
            // All three slots start at LOADING. An AdLogCallback changes only its own slot, and
            // only on success.
            state1.element = StateLoadAd.LOADING
            val state2 = Ref.ObjectRef<Any?>()
            state2.element = StateLoadAd.LOADING
            val state3 = Ref.ObjectRef<Any?>()
            state3.element = StateLoadAd.LOADING
            // A new BooleanRef starts false and is shared by all three callbacks as their
            // startedFlag.
            val shownFlag = Ref.BooleanRef()

            // Each callback is built just before its load, using the constructor whose marked slot
            // matches that load: cb1 marks state1, cb2 marks state2 and cb3 marks state3.
            val cb1 = AdLogCallback(
                state1, shownFlag, fragment, spaceNameConfig, spaceName1,
                flag, sizeCopy, viewCopy, layoutToAttachAds, hiddenLayout,
                onFirstAction, onSecondAction, onResult, state2, spaceName2, state3, spaceName3
            )
            // The three loads differ only in space name. The flag and size are the same for all of
            // them.
            AdsUtils.loadAds(fragment, spaceNameConfig, spaceName1, flag, sizeCopy.element as Int?, cb1)
            val cb2 = AdLogCallback(
                state2, shownFlag, state1, fragment, spaceNameConfig, spaceName1,
                flag, sizeCopy, viewCopy, layoutToAttachAds, hiddenLayout,
                onFirstAction, onSecondAction, onResult, spaceName2, state3, spaceName3
            )
            AdsUtils.loadAds(fragment, spaceNameConfig, spaceName2, flag, sizeCopy.element as Int?, cb2)
            val cb3 = AdLogCallback(
                state3, shownFlag, state1, fragment, spaceNameConfig, spaceName1,
                flag, sizeCopy, viewCopy, layoutToAttachAds, hiddenLayout,
                onFirstAction, onSecondAction, onResult, state2, spaceName2, spaceName3
            )
            AdsUtils.loadAds(fragment, spaceNameConfig, spaceName3, flag, sizeCopy.element as Int?, cb3)
        } else {
            // With no ads for this placement, both the ad container and the optional extra layout
            // are removed from layout.
            layoutToAttachAds.visibility = View.GONE
            hiddenLayout?.visibility = View.GONE
        }
    }
}
