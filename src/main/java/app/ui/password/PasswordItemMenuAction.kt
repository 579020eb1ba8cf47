/*
 * Handles a tap on one entry of a password row's popup menu: type 0 opens the given
 * PasswordGeneratedModel, 1 deletes it, and any other value renames it. Each branch treats the
 * adapter's listener as a PasswordHistoryFragment, leaves the item untouched if that listener is
 * null, and then dismisses the popup it was created with.
 */
package app.ui.password

import android.os.Bundle
import android.widget.PopupWindow
import app.language.ItemAdapter
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryFragment
import pion.tech.hotspot2.framework.presentation.passwordHistory.PasswordHistoryViewModel

class PasswordItemMenuAction(
    private val owner: ItemAdapter,
    private val model: PasswordGeneratedModel,
    private val window: PopupWindow,
    private val type: Int
) : () -> Unit {
    public override fun invoke() {
        when (type) {
            0 -> {
                // A listener of any other type throws ClassCastException here; only null is
                // tolerated.
                val fragment = owner.listener as PasswordHistoryFragment?
                fragment?.openPasswordDetail(model)
                window.dismiss()
            }
            1 -> {
                val fragment = owner.listener as PasswordHistoryFragment?
                fragment?.let {
                    // The item is deleted from the fragment's preference store. The full history
                    // is then read again and posted to the view model's historyItems, so the list
                    // redraws from stored data.
                    it.prefUtil.deletePassword(model.id)
                    (it.viewModel as PasswordHistoryViewModel).historyItems.value = it.prefUtil.getPasswordHistory()
                }
                window.dismiss()
            }
            else -> {
                val fragment = owner.listener as PasswordHistoryFragment?
                fragment?.let {
                    val id = model.id
                    val dialog = RenamePasswordDialog()
                    dialog.arguments = Bundle().apply {
                        // The rename dialog receives the item's id under the old-name key and
                        // reports back to the fragment set as its listener.
                        putString("KEY_OLD_NAME_PASSWORD", id)
                    }
                    dialog.listener = it
                    dialog.showDialog(it.childFragmentManager)
                }
                window.dismiss()
            }
        }
    }
}
