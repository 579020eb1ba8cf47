/*
 * Runs one of several actions on the password generator screen, picked by actionId, so one class
 * can serve as the handler for several views. The ids chain together: the generate tap (any id
 * other than 0 to 5, such as 6) passes action 2 as an argument to c_2.w. Action 2 hands action 3
 * to runSafely, action 3 registers action 4 through DialogDismissHelper.addDismissCallback, and
 * action 4 shows GeneratePasswordFragment2.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.DialogDismissHelper
import wifi.password.list.AdErrorHandler
import app.language.ActionLambda
import com.bumptech.glide.c_2
import app.ui.generator.GeneratePasswordFragment2
import app.hotspot.ui.HotspotUtils
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.runSafely

/**
 * The fragment builds this with 0 for the back button, 5 for the history icon and 6 for the
 * generate button.
 */
class GenerateClickAction(val fragment: GeneratePasswordFragment, val actionId: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.findNavController().navigateUp()
            1 -> HotspotUtils.findNavController(fragment).popBackStack()
            2 -> runSafely(GenerateClickAction(fragment, 3), fragment)
            3 -> DialogDismissHelper.addDismissCallback(GenerateClickAction(fragment, 4))
            4 -> {
                val dialog: BaseDialogFragment = GeneratePasswordFragment2()
                dialog.showDialog(fragment.childFragmentManager)
                // Five seconds later ActionLambda with id 4 runs with the fragment and this same
                // dialog instance, inside the fragment's lifecycleScope.
                fragment.lifecycleScope.launch { delay(5000L); ActionLambda(4, fragment, dialog).invoke() }
            }
            5 -> fragment.safeNav(
                R.id.generatePasswordFragment,
                R.id.actionExtension,
                null)
            else -> {
                fragment.logger.logEvent("genpass_generate_tap")
                val generateModel = fragment.viewModel.generateState.value
                if (generateModel != null) {
                    c_2.w(fragment,
                        "generatepw-generate",
                        "generatepw-1ID_interstitial",
                        0L,
                        false,
                        R.id.generatePasswordFragment,
                        true,
                        false,
                        GenerateClickAction(fragment, 2),
                        AdErrorHandler(8),
                        null,
                        1100)
                }
            }
        }
    }
}
