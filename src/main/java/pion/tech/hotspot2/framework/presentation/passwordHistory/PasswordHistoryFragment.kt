package pion.tech.hotspot2.framework.presentation.passwordHistory

import app.language.ItemAdapter
import app.language.ItemDiffCallback
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import backpress.addBackPressCallback
import com.bumptech.glide.w
import com.facebook.appevents.x
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentPasswordHistoryBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import rename.PasswordRenameListener

class PasswordHistoryFragment :
    HiltFragmentBase<FragmentPasswordHistoryBinding>(FragmentPasswordHistoryBinding::inflate),
    PasswordRenameListener {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onPasswordRenamed(
        oldName: String,
        newName: String
    ) {
        // Storage is updated first. The list is then reloaded from it so the view model holds the
        // renamed entry.
        prefUtil.renamePassword(oldName, newName)
        (viewModel as PasswordHistoryViewModel).historyItems.value = prefUtil.getPasswordHistory()
    }

    val historyAdapter = ItemAdapter(ItemDiffCallback())

    fun openPasswordDetail(item: PasswordGeneratedModel) {
        // The chosen item is passed to the detail screen as its pwItem argument.
        this.w(
            tag = "passwordhistory-open",
            idKey = "passwordhistory-1ID_interstitial",
            progressBarId = R.id.ads_loading,
            showLoading = true,
            navigationAction = {
                findNavController().navigate(
                    PasswordHistoryFragmentDirections.actionPasswordHistoryFragmentToPasswordDetailFragment(
                        pwItem = item
                    )
                )
            },
            onFailure = {
            }
        )
    }

    override fun initView(view: View) {
        logger.logEvent("passhistory_show")
        logger.logView("passhistory_view")
        binding.recyclerView.adapter = historyAdapter

        // Passing this fragment routes rename events to onPasswordRenamed.
        historyAdapter.setListener(this)

        (viewModel as PasswordHistoryViewModel).historyItems.value = prefUtil.getPasswordHistory()

        binding.btnBack.x {
            this.findNavController().navigateUp()
        }

        // A system back press goes up in navigation, the same as the back button.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            addBackPressCallback(dispatcher, lifecycle = this@PasswordHistoryFragment) {
                this.findNavController().navigateUp()
            }
        }
    }

    override fun subscribeObserver(view: View) {
        // Collection is tied to the view lifecycle. It stops below STARTED and restarts on return,
        // so the list refills after each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as PasswordHistoryViewModel).historyItems.collect { items ->
                    historyAdapter += items
                }
            }
        }
    }
}
