/*
 * Dispatches the result screen's user actions through one callback type, with actionKind choosing
 * the action at construction. Most branches cast the fragment's viewModel to
 * GeneratePasswordResultViewModel and work on its result value. Kind 1 writes a new password into
 * it from sharedViewModel and generateModel. Kind 4 builds a popup whose Delete and Rename rows
 * run PasswordItemAction, and kinds 5 and 6 copy or share the current password. Kind 2 passes a
 * kind-1 instance to c_2.w, and any kind outside 0–6 navigates up.
 */
package pion.tech.hotspot2.framework.presentation.resultGeneratePassword

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import wifi.password.list.AdErrorHandler
import com.facebook.appevents.g_2
import app.binding.LinearGroupBinding
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel

class ResultGeneratePasswordAction(
    val fragment: ResultGeneratePasswordFragment,
    val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                // Back navigation
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            1 -> {
                // Generate a new password from the current settings
                (fragment.viewModel as GeneratePasswordResultViewModel).result.value = fragment.sharedViewModel.generatePassword(fragment.generateModel!!)
            }

            2 -> {
                // Regenerate the password behind an interstitial ad
                fragment.logger.logEvent("genresult_regen_tap")
                // Returns before the c_2.w call when there are no settings to regenerate from, so
                // the kind-1 action handed on here never meets a null generateModel.
                if (fragment.generateModel == null) return
                com.bumptech.glide.c_2.w(
                    fragment,
                    "passwordresult-regenerate",
                    "passwordresult-1ID_interstitial",
                    0L,
                    true,
                    R.id.resultGeneratePasswordFragment,
                    true,
                    false,
                    ResultGeneratePasswordAction(fragment, 1),
                    AdErrorHandler(29),
                    null,
                    1092
                )
            }


            3 -> {
                // Open the edit screen
                fragment.safeNav(
                    R.id.resultGeneratePasswordFragment,
                    R.id.action_resultGeneratePasswordFragment_to_editGeneratePasswordFragment,
                    null
                )
            }

            4 -> {
                // Context menu for the generated password
                val model =
                    fragment.viewModel as GeneratePasswordResultViewModel
                // With no generated result there is nothing to rename or delete, so no menu
                // appears.
                if (model.result.value == null) return
                val binding = fragment.binding

                val anchor = binding.ivMore
                val generatedModel: PasswordGeneratedModel = model.result.value!!
                val popWindowBinding =
                    LinearGroupBinding.inflate(LayoutInflater.from(anchor.context))
                val popupWindow = PopupWindow(
                    popWindowBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                // The inflated layout also holds llOpen and view1; hiding both leaves only the
                // Delete and Rename rows.
                popWindowBinding.llOpen.visibility = View.GONE
                popWindowBinding.view1.visibility = View.GONE
                // The argument order picks the PasswordItemAction kind: (fragment, model, popup)
                // is delete, and (model, fragment, popup) on the next line is rename. Swapping the
                // orders swaps the actions.
                g_2.x(popWindowBinding.llDelete, PasswordItemAction(fragment, generatedModel, popupWindow))
                g_2.x(popWindowBinding.llRename, PasswordItemAction(generatedModel, fragment, popupWindow))
                val location = IntArray(2)
                // Fills location with the anchor's screen x and y. For example, [900, 240] puts
                // the popup's top-left corner at ivMore's top-left, so the menu covers the icon.
                anchor.getLocationOnScreen(location)
                val xOffset = location[0]

                val yOffset2 = location[1]
                val yOffset = anchor.height

                // Show the popup window at the specified position
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset2)
            }

            5 -> {
                // Copy the password to the clipboard
                val value =
                    (fragment.viewModel as GeneratePasswordResultViewModel).result.value?.password
                // isNullOrEmpty covers both a missing result and an empty password, so in either
                // case the message is reported and nothing is copied.
                if (value.isNullOrEmpty()) {
                    g_2.k(fragment, fragment.getString(R.string.dont_have_pass_to_copy))
                    return
                }
                val clipboard =
                    fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The "password" label only describes the clip; the copied text is value.
                val clip = ClipData.newPlainText("password", value)
                clipboard.setPrimaryClip(clip)
                g_2.k(fragment, fragment.getString(R.string.copy_password_success))
            }

            6 -> {
                // Share the password as plain text
                val value =
                    (fragment.viewModel as GeneratePasswordResultViewModel).result.value?.password
                // Same guard as the copy branch: no result or an empty password means nothing is
                // shared.
                if (value.isNullOrEmpty()) {
                    g_2.k(fragment, fragment.getString(R.string.dont_have_pass_to_share))
                    return
                }
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    value
                )
                shareIntent.type = "text/plain"
                // createChooser wraps the ACTION_SEND intent, so the user picks the receiving app
                // from a list titled "Share via".
                fragment.startActivity(Intent.createChooser(shareIntent, "Share via"))
            }

            else -> {
                // Reached for any actionKind other than 0–6.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
