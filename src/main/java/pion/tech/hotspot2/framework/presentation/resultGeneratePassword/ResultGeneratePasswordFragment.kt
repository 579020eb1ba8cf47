/*
 * Shows one generated password, read from the fragment arguments, together with its security
 * level, and offers copy, share, regenerate, history, rename and delete actions. initView reads
 * the two argument models and writes the password into viewModel.result. The collector started in
 * initListeners turns each result value into the title and password texts. Renaming writes to
 * prefUtil first and then replaces viewModel.result with the stored entry, so the same collector
 * redraws the screen. Whether a generateModel was received decides which set of controls is
 * visible.
 */
package pion.tech.hotspot2.framework.presentation.resultGeneratePassword

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.BranchCollector
import androidx.navigation.navOptions
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.AdsCache
import app.ui.fragment.BundleUtils
import com.facebook.appevents.g_2
import kotlinx.coroutines.launch
import app.ui.password.PasswordRenameListener
import app.ui.password.RenamePasswordDialog
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.R
import app.binding.FragmentResultGeneratePasswordBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import pion.tech.hotspot2.framework.presentation.model.SecurityLevel

class ResultGeneratePasswordFragment :
    HiltFragmentBase<FragmentResultGeneratePasswordBinding, GeneratePasswordResultViewModel>(FragmentResultGeneratePasswordBinding::inflate, 9),
    PasswordRenameListener {

    /**
     * Null when the argument is missing or holds another Parcelable type. Otherwise it is only the
     * starting value, because viewModel.result carries the current one after a rename.
     */
    var generatedPassword: PasswordGeneratedModel? = null
    /**
     * Non-null only when the screen was opened with KEY_GENERATE_MODEL. Its presence switches the
     * screen into the mode that shows regenerate and history.
     */
    var generateModel: GenerateModel? = null

    override fun initView(view: View) {
        logger.logEvent("genresult_show")
        logger.logScreenView("genresult_view")
        generatedPassword = arguments?.let {
            // From API 33 the BundleUtils helper is used. Older releases use the untyped
            // getParcelable, and the safe cast turns a mismatched type into null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleUtils.getPasswordGeneratedModel(it)
            } else {
                it.getParcelable<Parcelable>("KEY_PASSWORD_GENERATED") as? PasswordGeneratedModel
            }
        }

        generateModel = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleUtils.getGenerateModel(it)
            } else {
                it.getParcelable<Parcelable>("KEY_GENERATE_MODEL") as? GenerateModel
            }
        }

        // Writes into the flow that initListeners collects. A null here blanks both texts.
        viewModel.result.value = generatedPassword

        // When a model was passed, regenerate and history are shown and the more menu is gone.
        // Without one, the more menu appears and regenerate is INVISIBLE rather than GONE, so it
        // still takes its space in the layout.
        if (generateModel != null) {
            binding.tvReGenerate.visibility = View.VISIBLE
            binding.ivHistory.visibility = View.VISIBLE
            binding.ivMore.visibility = View.GONE
        } else {
            binding.tvReGenerate.visibility = View.INVISIBLE
            binding.ivHistory.visibility = View.GONE
            binding.ivMore.visibility = View.VISIBLE
        }

        // Compares the stored level with each SecurityLevel's type value. A null result or any
        // unmatched value, including the low level, falls through to the low text and colour.
        when (generatedPassword?.securityLevel) {
            SecurityLevel.MediumSecurity.type -> {
                binding.tvSecurityLevel.text = getString(R.string.medium)
                g_2.y(binding.ivCheckSecurityLevel, R.color.security_medium)
            }

            SecurityLevel.HighSecurity.type -> {
                binding.tvSecurityLevel.text = getString(R.string.high)
                g_2.y(binding.ivCheckSecurityLevel, R.color.security_high)
            }

            SecurityLevel.UltraSecurity.type -> {
                binding.tvSecurityLevel.text = getString(R.string.ultra)
                g_2.y(binding.ivCheckSecurityLevel, R.color.security_ultra)
            }

            else -> {
                binding.tvSecurityLevel.text = getString(R.string.low)
                g_2.y(binding.ivCheckSecurityLevel, R.color.security_low)
            }
        }

        g_2.x(binding.btnBack) {
            activity?.finish()
        }
        // System back finishes the whole activity, the same as the back button, instead of popping
        // the navigation stack. Binding the callback to viewLifecycleOwner removes it when this
        // view is destroyed.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner) {
                activity?.finish()
            }
        }

        g_2.x(binding.tvReGenerate) {
            // The same KEY_GENERATE_MODEL key this screen reads is passed on, so the value may be
            // null when reached from the more menu. The old generator entry is popped first.
            navController.navigate(
                R.id.generatePasswordFragment,
                bundleOf("KEY_GENERATE_MODEL" to generateModel),
                navOptions { popUpTo(R.id.generatePasswordFragment) { inclusive = true } }
            )
        }

        g_2.x(binding.btnCopy) {
            ResultGeneratePasswordAction(this, 5).invoke()
            // The toast is shown right after the action returns, without checking what the action
            // did.
            Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }

        g_2.x(binding.btnShare) {
            ResultGeneratePasswordAction(this, 6).invoke()
        }

        g_2.x(binding.ivMore) {
            val popupMenu = PopupMenu(requireContext(), binding.ivMore)
            // The menu is rebuilt on every tap, so each popup starts from the menu resource.
            popupMenu.menuInflater.inflate(R.menu.menu_generate_password, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.regenerate -> {
                        // Does the same navigation as tvReGenerate, for the mode where that button
                        // is hidden.
                        navController.navigate(
                            R.id.generatePasswordFragment,
                            bundleOf("KEY_GENERATE_MODEL" to generateModel),
                            navOptions { popUpTo(R.id.generatePasswordFragment) { inclusive = true } }
                        )
                        true
                    }

                    R.id.rename -> {
                        // The current result holds the latest name after an earlier rename.
                        RenamePasswordDialog().apply {
                            // The password's id serves as its name. onPasswordRenamed uses the
                            // same field to find the renamed entry.
                            arguments = bundleOf("KEY_OLD_NAME_PASSWORD" to (viewModel.result.value ?: generatedPassword)!!.id)
                            listener = this@ResultGeneratePasswordFragment
                        }.showDialog(childFragmentManager)
                        true
                    }

                    R.id.deletePassword -> {
                        AlertDialog.Builder(requireContext())
                            .setMessage(getString(R.string.do_you_want_to_delete_password))
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                                // The shown password is removed from the history before leaving;
                                // finishing alone left it in the stored list.
                                (viewModel.result.value ?: generatedPassword)?.let { prefUtil.deletePassword(it.id) }
                                // navigateUp runs right after the delete, so the collector does
                                // not redraw the removed entry on this screen.
                                navController.navigateUp()
                            }
                            .show()
                        // Returning true marks the item as handled. Unknown items return false.
                        true
                    }

                    else -> false
                }
            }
            popupMenu.show()
        }

        // Ad Banner Adaptive
        if (AdsCache.configs["passwordresult"]?.type == "banner_adaptive") {
            showBanner(
                "passwordresult",
                "passwordresult_adaptive",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.adPlaceholder,
            )
        }

        // Ad Native
        if (AdsCache.configs["passwordresult"]?.type == "native") {
            g_2.A(
                this,
                "passwordresult",
                "passwordresult_native",
                false,
                null,
                null,
                binding.adViewGroup,
                binding.adPlaceholder,
                null,
                null,
                null,
                7420
            )
        }

        g_2.x(binding.ivHistory) {
            // Position 0 is always sent, along with whatever generateModel this screen received.
            // This result screen is popped, so back from the history returns to the generator.
            navController.navigate(
                R.id.passwordHistoryFragment, bundleOf(
                    "KEY_POSITION" to 0,
                    "KEY_GENERATE_MODEL" to generateModel
                ),
                navOptions { popUpTo(R.id.resultGeneratePasswordFragment) { inclusive = true } }
            )
        }
    }

    override fun initListeners(view: View) {
        val result = viewModel.result
        val owner = viewLifecycleOwner
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on return. Binding is therefore only touched while the view is visible.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                result.collect {
                    // A null result clears both the title and the password.
                    binding.tvCategoryTitle.text = it?.id
                    binding.tvPasswordResult.text = it?.password
                    // Branch 8 fills the character counts and saves a new result to the history.
                    BranchCollector(this@ResultGeneratePasswordFragment, 8).emit(it)
                }
            }
        }
    }

    override fun onPasswordRenamed(oldName: String, newName: String) {
        // The stored entry is renamed first, so the lookup below can find it under its new name.
        prefUtil.renamePassword(oldName, newName)
        // For example, renaming "Wifi 1" to "Home" looks for id == "Home". If no stored entry
        // matches, result becomes null and the texts are cleared.
        viewModel.result.value = prefUtil.getPasswordList().find {
            it.id == newName
        }
    }
}
