/*
 * Decides list diffing, with kind choosing the model type: languages match by locale code,
 * passwords and Wi-Fi entries by id, and devices by equality. Every item is cast to that kind's
 * type, so a mismatch throws.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil
import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelize
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                return (oldItem as Language).localeCode == (newItem as Language).localeCode
            }

            1 -> {
                return (oldItem as PasswordGeneratedModel).id == (newItem as PasswordGeneratedModel).id
            }

            2 -> {
                return (oldItem as WifiScanCustomModel).id == (newItem as WifiScanCustomModel).id
            }

            else -> {
                val newModel = newItem as DeviceItemParcelize
                return (oldItem as DeviceItemParcelize) == newModel
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                // Only the selection flag is compared, so a changed name or flag alone does not
                // rebind the row.
                return (oldItem as Language).isSelected == (newItem as Language).isSelected
            }

            1 -> {
                return oldItem as PasswordGeneratedModel == (newItem as PasswordGeneratedModel)
            }

            2 -> {
                return oldItem as WifiScanCustomModel == (newItem as WifiScanCustomModel)
            }

            else -> {
                // The casts throw for a wrong type; otherwise contents always count as unchanged,
                // so a matched device row is never rebound.
                newItem as DeviceItemParcelize
                oldItem as DeviceItemParcelize
                return true
            }
        }
    }
}
