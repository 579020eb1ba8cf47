/*
 * Holds shared network and password logic for the screens. On creation it requests speed-test
 * servers and passes the single result to BranchCollector; getAppId finds the FakeWifi category,
 * tracks that lookup in _serversFlow and hands the found id to getFakeWifi, which tracks the list
 * fetch in _appIdFlow. Each fetch checks its own flow first, so overlapping calls return early.
 * generatePassword draws a random password from the character classes chosen in a GenerateModel
 * and rates it with securityLevelOf.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.app.Application
import android.util.Log
import androidx.lifecycle.BranchCollector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.launchCatching
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.FakeWifiLocal
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.STServerModel
import pion.tech.hotspot2.framework.presentation.model.SecurityLevel
import pion.tech.hotspot2.framework.presentation.model.countTrueAttributes
import pion.tech.hotspot2.framework.presentation.model.mapToFakeWifiLocal
import pion.tech.hotspot2.framework.presentation.network.ApiInterface
import pion.tech.hotspot2.framework.presentation.network.SpeedTestServices

/** Server fetch states (serversFlow): the FakeWifi category lookup. */
object IdleState : ScreenState()
object LoadingState : ScreenState()
object SuccessState : ScreenState()
object FailState : ScreenState()

/** FakeWifi list states (appIdFlow); a failure is ErrorState. */
object FakeWifiIdle : UiState()
object FakeWifiLoading : UiState()
data class FakeWifiSuccess(val listFakeWifi: List<FakeWifiLocal>) : UiState()

@HiltViewModel
class CommonViewModel @Inject constructor(
    val application: Application,
    val apiInterface: ApiInterface,
    val speedTestApi: SpeedTestServices,
) : BaseViewModel() {
    /**
     * Both flows hold different objects. This one takes IdleState, LoadingState, SuccessState or
     * FailState. _appIdFlow takes FakeWifiIdle, FakeWifiLoading, FakeWifiSuccess or ErrorState.
     * Starts in IdleState until the server fetch replaces it.
     */
    private val _serversFlow = MutableStateFlow<ScreenState>(value = IdleState)
    /**
     * Both getters return the MutableStateFlow itself, not a read-only view, so serversFlow and
     * homeState always hold the same value.
     */
    val serversFlow get() = _serversFlow
    /** The home screen watches the same server fetch states (BranchCollector branch 5). */
    val homeState get() = _serversFlow
    private val _appIdFlow = MutableStateFlow<UiState>(value = FakeWifiIdle)
    val appIdFlow get() = _appIdFlow
    val resultLiveData = MutableLiveData<Pair<String?, String?>>()

    /** Speed-test servers, posted by BranchCollector branch 3 in document order. */
    val listServer = MutableLiveData<List<STServerModel>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            getSTServers()
        }
    }

    fun getSTServers() {
        viewModelScope.launch {
            // The flow emits one response; catch logs any failure and completes without emitting,
            // so on error the collector receives nothing.
            flow { emit(speedTestApi.getServersPublic()) }.catch { e ->
                Log.e("apiError", e.toString())
            }.collect(BranchCollector(this@CommonViewModel, 3))
        }
    }

    fun getAppId() {
        launchCatching({ _serversFlow.value = FailState }) {
            // A second call while the first is still LoadingState returns early; after
            // SuccessState or FailState a new call runs the lookup again.
            if (_serversFlow.value is LoadingState) return@launchCatching

            _serversFlow.value = LoadingState
            val appIdResponse = apiInterface.getAppId()
            val listAppIdResponse = appIdResponse.dataResponse
            // Needs both status 200 and a non-empty list: a 200 with an empty or null list ends in
            // FailState just like a bad status.
            if (appIdResponse.status == 200 && !listAppIdResponse.isNullOrEmpty()) {
                val appIdFake = listAppIdResponse.find { it.name == "FakeWifi" }
                if (appIdFake != null) {
                    // SuccessState here only means the category was found; how the list fetch ends
                    // shows separately in appIdFlow.
                    getFakeWifi(appIdFake.id)
                    _serversFlow.value = SuccessState

                } else {
                    _serversFlow.value = FailState
                }

            } else {
                _serversFlow.value = FailState
            }
        }
    }

    fun getFakeWifi(categoryId: String) {
        launchCatching({ appIdFlow.value = ErrorState.INSTANCE }) {
            // Unlike getAppId this also returns once FakeWifiSuccess is set, so a loaded list is
            // never replaced; after ErrorState a call tries again.
            if (appIdFlow.value is FakeWifiLoading || appIdFlow.value is FakeWifiSuccess) return@launchCatching

            appIdFlow.value = FakeWifiLoading
            val fakeWifiResponse = apiInterface.getAllFakeWifi(categoryId)
            val listFakeWifiResponse = fakeWifiResponse.dataResponse
            if (fakeWifiResponse.status == 200 && !listFakeWifiResponse.isNullOrEmpty())
                appIdFlow.value = FakeWifiSuccess(listFakeWifiResponse.map {
                    it.mapToFakeWifiLocal()
                })
            else appIdFlow.value = ErrorState.INSTANCE
        }
    }

    /**
     * Builds a pool from the chosen classes, e.g. numbers plus lowercase gives 36 characters, and
     * returns null if none is chosen. Characters are drawn independently with repetition, so a
     * chosen class may be missing from the result, and a length of 0 or less yields an empty
     * password.
     */
    fun generatePassword(generatedModel: GenerateModel): PasswordGeneratedModel? {
        val chars = StringBuilder()
        if (generatedModel.isContainNumber) chars.append("0123456789")
        if (generatedModel.isContainCapitalizeLetter) chars.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        if (generatedModel.isContainLowercaseLetter) chars.append("abcdefghijklmnopqrstuvwxyz")
        if (generatedModel.isContainSymbolism) chars.append("!@#$%^&*()-_=+[]{}|;:,.<>?/")
        val secretKeyString = chars.toString()
        if (secretKeyString.isEmpty())
            return null
        // Passwords need a cryptographically strong source
        val random = SecureRandom().asKotlinRandom()
        val password = (1..generatedModel.length)
            .map { secretKeyString.random(random) }
            .joinToString(separator = "")

        // The id is the app name plus the current time in milliseconds, so two calls in the same
        // millisecond get the same id.
        val nameGenerated = application.getString(R.string.app_name) + " " + System.currentTimeMillis()

        return PasswordGeneratedModel(
            id = nameGenerated,
            password = password,
            securityLevel = securityLevelOf(generatedModel = generatedModel)
        )
    }

    companion object {
        /**
         * Rates length together with the count from countTrueAttributes: up to 5 is always Low; 6
         * to 7 gives Low for 1 to 2, Medium for 3, High for 4; 8 and above gives Low, Medium, High
         * or Ultra for 1 to 4. Example: length 10 with count 3 returns High, length 7 with count 3
         * returns Medium.
         */
        @JvmStatic
        fun securityLevelOf(generatedModel: GenerateModel): Int {
            when {
                generatedModel.length <= 5 -> return SecurityLevel.LowSecurity.type
                generatedModel.length in 6..7 -> {
                    when (generatedModel.countTrueAttributes()) {
                        in 1..2 -> return SecurityLevel.LowSecurity.type
                        3 -> return SecurityLevel.MediumSecurity.type
                        4 -> return SecurityLevel.HighSecurity.type
                    }
                }
                generatedModel.length in 8..11 -> {
                    when (generatedModel.countTrueAttributes()) {
                        1 -> return SecurityLevel.LowSecurity.type
                        2 -> return SecurityLevel.MediumSecurity.type
                        3 -> return SecurityLevel.HighSecurity.type
                        4 -> return SecurityLevel.UltraSecurity.type
                    }
                }
                // Same table as 8 to 11, so length beyond 11 does not raise the level.
                generatedModel.length >= 12 -> {
                    when (generatedModel.countTrueAttributes()) {
                        1 -> return SecurityLevel.LowSecurity.type
                        2 -> return SecurityLevel.MediumSecurity.type
                        3 -> return SecurityLevel.HighSecurity.type
                        4 -> return SecurityLevel.UltraSecurity.type
                    }
                }
            }
            // Reached for any count a branch does not list, such as 0 or above 4; e.g. length 9
            // with count 0 returns Low.
            return SecurityLevel.LowSecurity.type
        }
    }
}
