package pion.tech.hotspot2.framework.presentation.common

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import extension.launchCatching
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import pion.tech.hotspot2.framework.presentation.model.FakeWifiLocalModel
import pion.tech.hotspot2.framework.presentation.model.mapToFakeWifiLocal
import pion.tech.hotspot2.framework.presentation.network.ApiInterface
import pion.tech.hotspot2.framework.presentation.network.SpeedTestRepo

@HiltViewModel
class CommonViewModel @Inject constructor(
    private val apiInterface: ApiInterface,
    @ApplicationContext private val context: Context,
) : BaseViewModel() {
    /**
     * Both flows use DataState but hold different objects. This one takes LoadingState,
     * SuccessState or FailState. _appIdFlow takes FakeWifiLoading, FakeWifiSuccess or ErrorState.
     */
    private val _serversFlow = MutableStateFlow<DataState<List<FakeWifiLocalModel>>>(Idle)
    val serversFlow get() = _serversFlow
    private val _appIdFlow = MutableStateFlow<DataState<List<FakeWifiLocalModel>>>(Idle)
    val appIdFlow get() = _appIdFlow

    fun getSTServers() {
        viewModelScope.launch {
            // Errors are only logged under "apiError". Nothing is emitted for them.
            SpeedTestRepo(context).getServersPremium().catch { e ->
                Log.e("apiError", e.toString())
            }.collect {
                simpleServerList = it.let { chooseServer(it) }
            }
        }
    }

    fun getAppId() {
        launchCatching({ _serversFlow.value = FailState }) {
            // A call made while a request is loading returns without fetching. After success or
            // failure, a new call fetches again.
            if (_serversFlow.value is LoadingState) return@launchCatching

            _serversFlow.value = LoadingState
            val appIdResponse = apiInterface.getAppId()
            val listAppIdResponse = appIdResponse.dataResponse
            if (appIdResponse.status == 200 && !listAppIdResponse.isNullOrEmpty()) {
                // The name must equal "FakeWifi" exactly, including case.
                val appIdFake = listAppIdResponse.find { it.name == "FakeWifi" }
                if (appIdFake != null) {
                    getFakeWifi(appIdFake.id)
                    // SuccessState only means the category id was found. getFakeWifi reports its
                    // own outcome through appIdFlow.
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
        launchCatching({ appIdFlow.value = ErrorState }) {
            // After one success, later calls do nothing. After ErrorState, a call retries.
            if (appIdFlow.value is FakeWifiLoading || appIdFlow.value is FakeWifiSuccess) return@launchCatching

            appIdFlow.value = FakeWifiLoading
            val fakeWifiResponse = apiInterface.getAllFakeWifi(categoryId)
            val listFakeWifiResponse = fakeWifiResponse.dataResponse
            if (fakeWifiResponse.status == 200 && !listFakeWifiResponse.isNullOrEmpty())
                appIdFlow.value = FakeWifiSuccess(listFakeWifiResponse.map {
                    it.mapToFakeWifiLocal()
                })
            else appIdFlow.value = ErrorState
        }
    }
}
