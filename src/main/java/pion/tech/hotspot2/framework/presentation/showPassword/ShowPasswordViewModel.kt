/*
 * Holds the wifi item list as a MutableStateFlow and exposes it read-only through items.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

class ShowPasswordViewModel : BaseViewModel() {

    val itemsState = MutableStateFlow<List<WifiScanCustomModel>>(emptyList())
    val items: StateFlow<List<WifiScanCustomModel>> = itemsState.asStateFlow()
    fun updateItem(updatedItem: WifiScanCustomModel) {
        val newList = itemsState.value.toMutableList()
        // Only the first item with a matching id is replaced. An unknown id changes nothing and
        // emits nothing.
        val index = newList.indexOfFirst { it.id == updatedItem.id }
        if (index != -1) {
            newList[index] = updatedItem
            // A new list is assigned rather than mutated in place. StateFlow compares with equals,
            // so an identical replacement emits nothing.
            itemsState.value = newList
        }
    }

}
