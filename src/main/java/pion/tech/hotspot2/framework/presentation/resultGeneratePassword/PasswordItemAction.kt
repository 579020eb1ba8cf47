/*
 * Runs one action from a generated password's popup menu when it is invoked. Which constructor is
 * called sets actionKind. The order (model, fragment, popupWindow) gives 0: it opens
 * RenamePasswordDialog with the model id under KEY_OLD_NAME_PASSWORD and the fragment as its
 * listener. The order (fragment, model, popupWindow) gives 1: it deletes the stored password by id
 * and pops the back stack. Both paths dismiss the popup.
 */
package pion.tech.hotspot2.framework.presentation.resultGeneratePassword

import android.widget.PopupWindow
import androidx.core.os.bundleOf
import com.facebook.appevents.g_2
import androidx.navigation.fragment.findNavController
import app.ui.password.RenamePasswordDialog
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel

class PasswordItemAction: () -> Unit {
    /**
     * Only the constructors set this, and any value other than 0 takes the delete branch.
     */
    val actionKind: Int
    constructor(model: PasswordGeneratedModel, fragment: ResultGeneratePasswordFragment, popupWindow: PopupWindow) {
        this.actionKind = 0
        this.model = model
        this.fragment = fragment
        this.popupWindow = popupWindow
    }
    constructor(fragment: ResultGeneratePasswordFragment, model: PasswordGeneratedModel, popupWindow: PopupWindow) {
        this.actionKind = 1
        this.fragment = fragment
        this.model = model
        this.popupWindow = popupWindow
    }



    val model: PasswordGeneratedModel
    val fragment: ResultGeneratePasswordFragment
    val popupWindow:PopupWindow

    override fun invoke() {
        when (actionKind) {
            0 -> {
                // Rename the password
                RenamePasswordDialog().apply {
                    this.arguments = bundleOf(
                        "KEY_OLD_NAME_PASSWORD" to model.id
                    )
                    this.listener = fragment
                    this.showDialog(fragment.childFragmentManager)
                }
                popupWindow.dismiss()
            }

            else -> {
                // Delete the password and leave the screen
                fragment.prefUtil.deletePassword(model.id)
                popupWindow.dismiss()
                g_2.k(fragment, "Delete success")
                fragment.findNavController().popBackStack()
            }
        }
    }
}
