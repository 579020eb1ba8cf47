/*
 * Gives view models a loading event stream: setLoading sends booleans into a rendezvous channel,
 * and eventFlow delivers each one to a single collector.
 */
package pion.tech.hotspot2.framework.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val eventChannel = Channel<Boolean>()

    val eventFlow = eventChannel.receiveAsFlow()

    // Sends the loading state through the event channel
    fun setLoading(isLoading: Boolean) {
        // Launched so callers never suspend while the send waits for a collector.
        viewModelScope.launch {
            eventChannel.send(isLoading)
        }
    }
}
