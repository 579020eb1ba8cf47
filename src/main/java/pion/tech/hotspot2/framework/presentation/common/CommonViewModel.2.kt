package pion.tech.hotspot2.framework.presentation.common

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import extensions.launchWithErrorHandler

import java.security.SecureRandom

import javax.inject.Inject

import kotlin.random.asKotlinRandom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.SecurityLevel
import pion.tech.hotspot2.framework.presentation.model.countTrueAttributes
import pion.tech.hotspot2.framework.presentation.network.ApiInterface
import pion.tech.hotspot2.framework.presentation.network.SpeedTestServices

@HiltViewModel
class CommonViewModel @Inject constructor(
    val application: Application,
    val apiInterface: ApiInterface,
    val speedTestApi: SpeedTestServices,
) : BaseViewModel() {
    /**
     * Starts in IdleState until the server fetch started in init replaces it.
     */
    val serversFlow = MutableStateFlow<Any?>(value = IdleState)
    val appIdFlow = MutableStateFlow<Any?>(value = InitialState)
    val resultLiveData = MutableLiveData<Pair<String?, String?>>()

    init {
        // Fetching begins on the IO dispatcher as soon as the view model is created, with no call
        // from the UI.
        viewModelScope.launch(Dispatchers.IO) {
            getSTServers(viewModel = this@CommonViewModel)
        }
    }

    fun getAppId() {
        // On any failure appIdFlow goes back to InitialState, so observers see the starting state
        // again.
        launchWithErrorHandler({ appIdFlow.value = InitialState }) {
            appIdFlow.value = apiInterface.getAppId()
        }
    }

    /**
     * Returns null when no character class is selected. A length of 0 gives an empty password,
     * because 1..0 is an empty range.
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
        // Each character is drawn independently from the whole pool. For example, length 8 with
        // numbers and lowercase picks each of 8 characters from 36.
        val password = (1..generatedModel.length)
            .map { secretKeyString.random(random) }
            .joinToString(separator = "")

        // Names differ only by the millisecond timestamp, so two calls in the same millisecond get
        // the same name.
        val nameGenerated = application.getString(R.string.app_name) + " " + System.currentTimeMillis()

        return PasswordGeneratedModel(
            name = nameGenerated,
            password = password,
            securityLevel = securityLevelOf(generatedModel = generatedModel)
        )
    }

    companion object {
        /**
         * The level depends on length band and number of selected classes. For example, length 10
         * with 3 classes gives High, but length 7 with 3 gives only Medium.
         */
        fun securityLevelOf(generatedModel: GenerateModel): Int {
            when {
                generatedModel.length <= 5 -> return SecurityLevel.LowSecurity.type
                generatedModel.length in 6..7 -> {
                    when (countTrueAttributes(input = generatedModel)) {
                        in 1..2 -> return SecurityLevel.LowSecurity.type
                        3 -> return SecurityLevel.MediumSecurity.type
                        4 -> return SecurityLevel.UltraSecurity.type
                    }
                }
                generatedModel.length in 8..11 -> {
                    when (countTrueAttributes(input = generatedModel)) {
                        1 -> return SecurityLevel.LowSecurity.type
                        2 -> return SecurityLevel.MediumSecurity.type
                        3 -> return SecurityLevel.HighSecurity.type
                        4 -> return SecurityLevel.UltraSecurity.type
                    }
                }
                generatedModel.length >= 12 -> {
                    when (countTrueAttributes(input = generatedModel)) {
                        1 -> return SecurityLevel.LowSecurity.type
                        2 -> return SecurityLevel.MediumSecurity.type
                        3 -> return SecurityLevel.HighSecurity.type
                        4 -> return SecurityLevel.UltraSecurity.type
                    }
                }
            }
            // Reached when no branch returns, for example when no attributes are true.
            return SecurityLevel.LowSecurity.type
        }
    }
}
