/*
 * Routes each value a flow emits to one of several handlers, picked by the branch index given at
 * construction, with target cast to whatever that handler needs. Branches 0 and 1 only move
 * values: one forwards each value to a SendChannel, the other captures a single element into a
 * Ref. Branches 2 to 8 update screens and the view model: the loading dialog, a server list parsed
 * from XML, the password generator and result screens, and two adapters. Any other index starts
 * the splash flow, which records premium status, preloads native ads and races three splash ad
 * loads against a 15-second main-thread timeout. The only state kept between emissions lives in
 * the target and in the preference and cache objects the handlers write.
 */
package androidx.lifecycle

import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.content.res.ColorStateList
import com.example.libiap.IAPConnector.StateCheckIap
import com.example.libiap.IapManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.SendChannel
import okhttp3.ResponseBody
import org.jsoup.select.Elements
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseFragment
import pion.tech.hotspot2.framework.presentation.common.CommonViewModel
import pion.tech.hotspot2.framework.presentation.common.FailState
import pion.tech.hotspot2.framework.presentation.common.IdleState
import pion.tech.hotspot2.framework.presentation.common.LoadingState
import pion.tech.hotspot2.framework.presentation.common.ScreenState
import pion.tech.hotspot2.framework.presentation.common.SuccessState
import pion.tech.hotspot2.framework.presentation.generatePassword.GeneratePasswordFragment
import pion.tech.hotspot2.framework.presentation.home.HomeFragment
import pion.tech.hotspot2.framework.presentation.language.LanguageFragment
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.STServerModel
import pion.tech.hotspot2.framework.presentation.model.SecurityLevel
import pion.tech.hotspot2.framework.presentation.model.checkSecurityLevel
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.ResultGeneratePasswordFragment
import pion.tech.hotspot2.framework.presentation.splash.SplashFragment
import pion.tech.hotspot2.framework.presentation.splash.SplashFragmentAction
import app.config.AdsCache
import app.ads.SplashTimeoutRunnable
import app.ads.SplashAdCallback
import app.binding.FragmentGeneratePasswordBinding
import app.binding.FragmentResultGeneratePasswordBinding

/** Flow collector whose behaviour on each emitted value is selected by [branch]. */
class BranchCollector(val target: Any?, val branch: Int) : FlowCollector<Any?> {
    /**
     * Runs once for each emitted value. Every cast here is unchecked, so the branch index and the
     * target's type must be paired when the collector is built, and value must match what that
     * branch expects: Boolean for 2 and the default branch, Response for 3, ScreenState for 5. A
     * mismatch throws ClassCastException at the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            // send suspends until the channel accepts the value, so a full channel holds back the
            // upstream flow, and a closed channel makes send throw.
            0 -> (target as SendChannel<Any?>).send(value)
            1 -> {
                val branch = target as Ref.ObjectRef<Any?>
                // The Ref starts out holding the sentinel NO_VALUE. The first value replaces it, and
                // any later value throws, so this branch accepts at most one element. The local
                // name hides the class property `branch`.
                if (branch.element === NO_VALUE) branch.element = value
                else throw IllegalArgumentException("Flow has more than one element")
            }
            // value must be a non-null Boolean, which is passed straight to showLoadingDialog; a
            // null emission fails at the cast.
            2 -> (target as BaseFragment<*, *>).showLoadingDialog(value as Boolean)
            3 -> {
                // Only a successful (2xx) response is read; any other response is dropped, and
                // listServer keeps its previous value.
                val response = value as retrofit2.Response<*>
                if (response.isSuccessful) {
                    // string() reads the whole body into memory and consumes it. A null body is
                    // parsed as empty input, which selects no elements, so nothing is posted.
                    val body = (response.body() as ResponseBody?)?.string()
                    // Parses the response body and collects its "server" elements.
                    val doc = org.jsoup.Jsoup.parse(body ?: "", "")
                    // The query matches every <server> element at any depth, so each matching tag,
                    // nested ones included, becomes one list entry.
                    val elements: Elements = doc.select("server")
                    // When there are no matches, nothing is posted, so observers keep the previous
                    // list rather than receiving an empty one.
                    if (elements.isNotEmpty()) {
                        val viewModel = target as CommonViewModel
                        val list = ArrayList<STServerModel>()
                        for (ele in elements) {
                            // Element.select also matches ele itself, and attr on an Elements
                            // returns the value from the first element that has that attribute, so
                            // the attributes come from ele; a missing attribute yields an empty
                            // string.
                            val attrs = ele.select("server")
                            var url = attrs.attr("url")
                            // Only a bare ":80" port is rewritten; ":8000" and the like stay as they are.
                            if (!url.contains("8080")) {
                                url = url.replace(Regex(":80(?=/|$)"), ":8080")
                            }
                            list.add(
                                STServerModel(
                                    url,
                                    attrs.attr("lat"),
                                    attrs.attr("lon"),
                                    attrs.attr("name"),
                                    attrs.attr("sponsor")
                                )
                            )
                        }
                        // postValue delivers the list on the main thread whatever dispatcher this
                        // flow runs on. When several posts arrive before the main thread handles
                        // them, observers see only the last one.
                        viewModel.listServer.postValue(list)
                    }
                }
            }
            // A null model skips the whole update. Otherwise the seek bar, the switches and the
            // length label are set from the model, followed by two separate ratings: one based
            // only on length, and one based on checkSecurityLevel.
            4 -> (value as GenerateModel?)?.let {
                (target as GeneratePasswordFragment).apply {
                    (binding as FragmentGeneratePasswordBinding).seekBarLength.progress =
                        it.length
                    (binding as FragmentGeneratePasswordBinding).switchNumber.setChecked(it.isContainNumber)
                    (binding as FragmentGeneratePasswordBinding).switchCapitalLetter.setChecked(it.isContainCapitalizeLetter)
                    (binding as FragmentGeneratePasswordBinding).switchLowercaseLetter.setChecked(it.isContainLowercaseLetter)
                    (binding as FragmentGeneratePasswordBinding).switchSymbol.setChecked(
                        it.isContainSymbolism
                    )
                    // The bands 1..4, 5..8, 9..11 and 12..50 do not overlap, so at most one
                    // applies. For example, a length of 10 matches only 9..11 and shows
                    // R.string.strong. A length of 0, or one above 50, leaves txtPasswordStrong
                    // with its previous text and colour.
                    if (it.length in 1..4) {
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.setTextColor(
                            Color.parseColor("#C23636")
                        )
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.text =
                            getString(R.string.weak)
                    }
                    if (it.length in 5..8) {
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.setTextColor(
                            Color.parseColor("#E04F11")
                        )
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.text =
                            getString(2132017921)
                    }
                    if (it.length in 9..11) {
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.setTextColor(
                            Color.parseColor("#19BC16")
                        )
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.text =
                            getString(R.string.strong)
                    }
                    if (it.length in 12..50) {
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.setTextColor(
                            Color.parseColor("#79E011")
                        )
                        (binding as FragmentGeneratePasswordBinding).txtPasswordStrong.text =
                            getString(R.string.very_strong)
                    }
                    (binding as FragmentGeneratePasswordBinding).txtQuantity.text =
                        it.length.toString()
                    // Each switch's track tint follows its own flag: blue when the flag is set,
                    // grey when it is not. This is applied in addition to the checked state set
                    // above.
                    if (it.isContainNumber) (binding as FragmentGeneratePasswordBinding).switchNumber.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#006FFD"))
                    else (binding as FragmentGeneratePasswordBinding).switchNumber.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#D4D6DD"))
                    if (it.isContainCapitalizeLetter) (binding as FragmentGeneratePasswordBinding).switchCapitalLetter.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#006FFD"))
                    else (binding as FragmentGeneratePasswordBinding).switchCapitalLetter.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#D4D6DD"))

                    if (it.isContainLowercaseLetter) (binding as FragmentGeneratePasswordBinding).switchLowercaseLetter.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#006FFD"))
                    else (binding as FragmentGeneratePasswordBinding).switchLowercaseLetter.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#D4D6DD"))
                    if (it.isContainSymbolism) (binding as FragmentGeneratePasswordBinding).switchSymbol.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#006FFD"))
                    else (binding as FragmentGeneratePasswordBinding).switchSymbol.trackTintList =
                        ColorStateList.valueOf(Color.parseColor("#D4D6DD"))
                    // run only changes the receiver. The block reads binding and string resources
                    // and compares the result of checkSecurityLevel with each SecurityLevel's
                    // type.
                    sharedViewModel.run {
                        // Any result other than the four listed types falls to else, which shows
                        // the same text and colour as LowSecurity.
                        when (it.checkSecurityLevel()) {
                            SecurityLevel.LowSecurity.type -> {
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.text =
                                    getString(R.string.low_security)
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.setTextColor(
                                    Color.parseColor("#B03636")
                                )
                            }
                            SecurityLevel.MediumSecurity.type -> {
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.text =
                                    getString(R.string.medium_security)
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.setTextColor(
                                    Color.parseColor("#E04F11")
                                )
                            }
                            SecurityLevel.HighSecurity.type -> {
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.text =
                                    getString(R.string.high_security)
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.setTextColor(
                                    Color.parseColor("#79E011")
                                )
                            }
                            SecurityLevel.UltraSecurity.type -> {
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.text =
                                    getString(R.string.ultra_security)
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.setTextColor(
                                    Color.parseColor("#19BC16")
                                )
                            }
                            else -> {
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.text =
                                    getString(R.string.low_security)
                                (binding as FragmentGeneratePasswordBinding).txtPasswordStrongSystem.setTextColor(
                                    Color.parseColor("#B03636")
                                )
                            }
                        }
                    }
                }
            }
            5 -> {
                // FailState hides the dialog and then shows the toast. SuccessState does nothing,
                // so the dialog stays in whatever state the previous emission left it.
                with((target as HomeFragment)) {
                    when (value as ScreenState) {
                        FailState -> {
                            showLoadingDialog(false)
                            // requireContext throws if the fragment is no longer attached when the
                            // failure state arrives.
                            android.widget.Toast.makeText(requireContext(), "Fail to get data", android.widget.Toast.LENGTH_SHORT).show()
                        }
                        IdleState -> showLoadingDialog(false)
                        LoadingState -> showLoadingDialog(true)
                        SuccessState -> Unit
                    }
                }
            }
            // The cast to List<Nothing> is unchecked and only satisfies the compiler; the list is
            // passed to the adapter exactly as emitted.
            6 -> (target as LanguageFragment).languageAdapter.submitList(value as List<Nothing>)
            // reversed() returns a new list in the opposite order. Branch 8 appends new entries at
            // the end of the stored list, so the newest password appears first.
            7 -> (target as PasswordHistoryFragment).historyAdapter.submitList((value as List<PasswordGeneratedModel>).reversed())
            // A null model skips both the display and the history save.
            8 -> (value as PasswordGeneratedModel?)?.let { model ->
                (target as ResultGeneratePasswordFragment).apply {
                    (binding as FragmentResultGeneratePasswordBinding).tvPasswordResult.text =
                        model.password
                    (binding as FragmentResultGeneratePasswordBinding).tvCategoryTitle.text = model.id
                    // Each count uses a fixed character set. For example, "Ab1!é" gives one digit,
                    // one capital, one lowercase letter and one symbol, while "é" falls in no set,
                    // so the four counts can add up to less than the length shown in txtQuantity.
                    val number = model.password.count { i -> "0123456789".contains(i) }
                    val capitalizeLetter =
                        model.password.count { i -> "ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(i) }
                    val lowerCaseLetter =
                        model.password.count { i -> "abcdefghijklmnopqrstuvwxyz".contains(i) }
                    // Quotes, backslash, backtick and tilde are not in this set, so those
                    // characters count toward the length but toward no category.
                    val symbolism =
                        model.password.count { i -> "!@#\$%^&*()-_=+[]{}|;:,.<>?/".contains(i) }
                    (binding as FragmentResultGeneratePasswordBinding).txtQuantity.text =
                        model.password.length.toString()
                    (binding as FragmentResultGeneratePasswordBinding).txtNumber.text =
                        number.toString()
                    (binding as FragmentResultGeneratePasswordBinding).txtCapitalizeLetter.text =
                        capitalizeLetter.toString()
                    (binding as FragmentResultGeneratePasswordBinding).txtLowercaseLetter.text =
                        lowerCaseLetter.toString()
                    (binding as FragmentResultGeneratePasswordBinding).txtSymbolism.text =
                        symbolism.toString()
                    // History is stored as one JSON string under "password_list": the list is
                    // read, the model is appended, and the whole list is written back. If any
                    // entry has the same password or the same id, return@apply leaves early, so
                    // the fields above are still filled in but nothing is saved.
                    val currentData = prefUtil.getPasswordList().toMutableList()
                    if (currentData.isNotEmpty()) {
                        if (currentData.any { model.password == it.password || model.id == it.id }) return@apply
                    }
                    currentData.add(model)
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so a following getPasswordList already sees the appended entry.
                    prefUtil.preferences.edit()
                        .putString("password_list", prefUtil.jsonSerializer.toJson(currentData)).apply()
                }
            }
            else -> {
                // Every branch index outside 0 to 8 lands here. Only a true value starts the
                // splash flow; false does nothing, and null fails at the cast.
                if (value as Boolean) {
                    val splashFragment = target as SplashFragment
                    // The premium flag is written to three places: a_2.a, the "isPremium"
                    // preference and AdsCache.isPremiumUser. In any IAP state other than DONE or
                    // FAILED, none of them is written and the earlier values stay, but the ad and
                    // navigation steps below still run.
                    when (IapManager.checkIap.value) {
                        StateCheckIap.DONE -> {
                            // find returns the first purchased product, so product.isPurchase is
                            // always true in this block. If no product is purchased, all three
                            // values are set to false.
                            val product = IapManager.listAllProduct.find { it.isPurchase }
                            if (product != null) {
                                android.support.v4.media.session.a_2.a = product.isPurchase
                                splashFragment.prefUtil.preferences.edit()
                                    .putBoolean("isPremium", product.isPurchase).apply()
                                AdsCache.isPremiumUser = product.isPurchase
                            } else {
                                android.support.v4.media.session.a_2.a = false
                                splashFragment.prefUtil.preferences.edit()
                                    .putBoolean("isPremium", false).apply()
                                AdsCache.isPremiumUser = false
                            }
                            Log.d("CHECKLOGICSPLASH", "checkIap: 1")
                        }
                        StateCheckIap.FAILED -> {
                            android.support.v4.media.session.a_2.a = false
                            splashFragment.prefUtil.preferences.edit()
                                .putBoolean("isPremium", false).apply()
                            AdsCache.isPremiumUser = false
                            Log.d("CHECKLOGICSPLASH", "checkIap: 2")
                        }
                        else -> Unit
                    }
                    splashFragment.apply {
                        Log.d("CHECKLOGICSPLASH", "loadAds: 1")
                        // Switches the Facebook SDK user settings on (each is stored with the moment it was switched
                        // on): auto-init (which also fully initialises the SDK), automatic app-event logging (which
                        // starts the SDK's activity-lifecycle tracking for the application), and advertiser-id
                        // collection.
                        com.facebook.FacebookSdk.setAutoInitEnabled(true)
                        com.facebook.FacebookSdk.fullyInitialize()
                        com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true)
                        com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                        // When a_2.b is true, all language-screen native preloads are skipped; the
                        // splash decision below runs either way.
                        if (!android.support.v4.media.session.a_2.b) {
                            com.android.dx.AdsUtils.loadAds(this, "language1", "language1_native1")
                            com.android.dx.AdsUtils.loadAds(this, "language1", "language1_native2")
                            com.android.dx.AdsUtils.loadAds(this, "language1", "language1_native3")
                            // The second "language1" batch is requested only when that config
                            // exists and isOn is set; a missing key counts as off.
                            val backNativeAds = AdsCache.configs["language1"]
                            if (backNativeAds != null && backNativeAds.isOn) {
                                com.android.dx.AdsUtils.loadAds(this, "language2", "language1_native4")
                                com.android.dx.AdsUtils.loadAds(this, "language2", "language1_native5")
                                com.android.dx.AdsUtils.loadAds(this, "language2", "language1_native6")
                            }
                            com.android.dx.AdsUtils.loadAds(this, "language3.1", "language3_native1")
                            // The same rule applies here: the single "language3.2" load depends on
                            // the "language3.1" config being present and on.
                            val backIntroNativeAds = AdsCache.configs["language3.1"]
                            if (backIntroNativeAds != null && backIntroNativeAds.isOn) {
                                com.android.dx.AdsUtils.loadAds(this, "language3.2", "language3_native2")
                            }
                        }
                        // Both actions are created first because every path needs them: navOrBack
                        // runs directly when splash ads are not shown, and both actions go to the
                        // timeout runnable and to each ad callback.
                        val navOrBack = SplashFragmentAction(this, 0)
                        val fallbackAction = SplashFragmentAction(this, 1)
                        Log.d(
                            "CHECKLOGICSPLASH",
                            "showSplashInter: start " + com.android.dx.AdsUtils.shouldShowAds(context, "splash")
                        )
                        if (com.android.dx.AdsUtils.shouldShowAds(context, "splash")) {
                            // The three load states start as LOADING and are shared by reference,
                            // so the runnable and all three callbacks read and write the same
                            // values. isHandled, a BooleanRef that starts false, is shared the
                            // same way.
                            val interstitial1State = Ref.ObjectRef<StateLoadAd>()
                            interstitial1State.element = StateLoadAd.LOADING
                            val interstitial2State = Ref.ObjectRef<StateLoadAd>()
                            interstitial2State.element = StateLoadAd.LOADING
                            val openAdState = Ref.ObjectRef<StateLoadAd>()
                            openAdState.element = StateLoadAd.LOADING
                            Log.d("CHECKLOGICSPLASH", "showSplashInter: start 1")
                            val isHandled = Ref.BooleanRef()
                            val timeoutRunnable = SplashTimeoutRunnable(
                                isHandled, interstitial1State, this, navOrBack, fallbackAction,
                                interstitial2State, openAdState
                            )
                            // Because the handler uses the main looper, the timeout runs on the UI
                            // thread. The same handler and runnable are also passed to every
                            // callback.
                            val handler = Handler(Looper.getMainLooper())
                            // Gives up waiting for the splash ads after 15 seconds.
                            handler.postDelayed(timeoutRunnable, 15000L)
                            Log.d("CHECKLOGICSPLASH", "showSplashInter: start load 1")
                            // Each callback gets the state for its own load first, the other two
                            // states after it, and an index: 0 for splash_interstitial1, 1 for
                            // splash_interstitial2, 2 for splash_openad. Changing one call's
                            // argument order breaks that pairing.
                            com.android.dx.AdsUtils.loadAds(
                                this, "splash", "splash_interstitial1", null, null,
                                SplashAdCallback(
                                    interstitial1State, isHandled, interstitial2State, openAdState,
                                    handler, timeoutRunnable, this, navOrBack, fallbackAction, 0
                                )
                            )
                            Log.d("CHECKLOGICSPLASH", "showSplashInter: start load 2")
                            com.android.dx.AdsUtils.loadAds(
                                this, "splash", "splash_interstitial2", null, null,
                                SplashAdCallback(
                                    interstitial2State, isHandled, interstitial1State, openAdState,
                                    handler, timeoutRunnable, this, navOrBack, fallbackAction, 1
                                )
                            )
                            Log.d("CHECKLOGICSPLASH", "showSplashInter: start load 3")
                            com.android.dx.AdsUtils.loadAds(
                                this, "splash", "splash_openad", null, null,
                                SplashAdCallback(
                                    openAdState, isHandled, interstitial1State, interstitial2State,
                                    handler, timeoutRunnable, this, navOrBack, fallbackAction, 2
                                )
                            )
                        } else {
                            // When splash ads are not shown, no timeout is posted and no splash
                            // load starts, so navOrBack runs at once on the collecting thread.
                            navOrBack.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Branch 1 compares NO_VALUE by identity, so no emitted value, null included, can match it.
     * The Ref given to branch 1 must start out holding this exact object.
     */
    companion object {
        /** Sentinel for "no element yet" of branch 1 (coroutines' internal NULL symbol). */
        @JvmField
        val NO_VALUE = Any()
    }
}
