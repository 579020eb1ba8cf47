/*
 * Shows the saved password history as a list and lets the user rename entries or open one in a
 * detail screen. The view model's historyItems is filled from prefUtil when the view is built and
 * again after each rename. A lifecycle-bound collector feeds each of its values to the screen
 * while the screen is started. Opening an entry first goes through an interstitial ad step, and
 * its navOrBack lambda then does the navigation.
 */
package pion.tech.hotspot2.framework.presentation.passwordHistory

import app.language.ItemAdapter
import app.language.ItemDiffCallback
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.BranchCollector
import com.facebook.appevents.g_2
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentPasswordHistoryBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import app.ui.password.PasswordRenameListener
import pion.tech.hotspot2.framework.presentation.common.showLoadedInter

class PasswordHistoryFragment :
    HiltFragmentBase<FragmentPasswordHistoryBinding, PasswordHistoryViewModel>(FragmentPasswordHistoryBinding::inflate, 7),
    PasswordRenameListener {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onPasswordRenamed(
        oldName: String,
        newName: String
    ) {
        // Storage is renamed first so that the reread list already holds the new name. Replacing
        // historyItems' value then pushes the fresh list to the collector.
        prefUtil.renamePassword(oldName, newName)
        (viewModel as PasswordHistoryViewModel).historyItems.value = prefUtil.getPasswordHistory()
    }

    val historyAdapter = ItemAdapter(ItemDiffCallback(1), 1)

    fun openPasswordDetail(item: PasswordGeneratedModel) {
        // The chosen item is passed to the detail screen under KEY_PASSWORD_GENERATED, the key the
        // detail (result) screen reads.
        this.showLoadedInter(
            spaceNameConfig = "passwordhistory-open",
            spaceName = "passwordhistory-1ID_interstitial",
            isShowLoadingView = true,
            navOrBack = {
                safeNav(
                    R.id.passwordHistoryFragment,
                    R.id.action_passwordHistoryFragment_to_passwordDetailFragment,
                    bundleOf("KEY_PASSWORD_GENERATED" to item)
                )
            }
        )
    }

    override fun initView(view: View) {
        logger.logEvent("passhistory_show")
        logger.logScreenView("passhistory_view")
        binding.recyclerView.adapter = historyAdapter

        // The adapter reports renames back through onPasswordRenamed, which this fragment
        // implements.
        historyAdapter.listener = this

        (viewModel as PasswordHistoryViewModel).historyItems.value = prefUtil.getPasswordHistory()

        g_2.x(binding.btnBack) {
            this.findNavController().navigateUp()
        }

        // System back mirrors the on-screen back button: both navigate up one destination.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(this@PasswordHistoryFragment.viewLifecycleOwner) {
                this@PasswordHistoryFragment.findNavController().navigateUp()
            }
        }
    }

    override fun initListeners(view: View) {
        // repeatOnLifecycle cancels collection when the view stops and restarts it on STARTED, so
        // no updates arrive while the screen is hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Branch 7 shows the stored list newest first.
                (viewModel as PasswordHistoryViewModel).historyItems.collect(
                    BranchCollector(this@PasswordHistoryFragment, 7)
                )
            }
        }
    }
}
