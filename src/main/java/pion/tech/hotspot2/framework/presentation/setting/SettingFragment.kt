/*
 * Settings screen that gives each button a SettingAction with a fixed code and routes system back
 * through the same navigate-up action as the back button. It also registers an activity-result
 * launcher and fills in the version label.
 */
package pion.tech.hotspot2.framework.presentation.setting

import android.support.v4.media.session.a_2
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.appevents.g_2
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentSettingBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class SettingFragment : HiltFragmentBase<FragmentSettingBinding, SettingViewModel>(FragmentSettingBinding::inflate, 11) {

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The result callback is empty, so returning from the launched
     * screen runs nothing here.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    // The name SettingFragmentEx.kt uses for the same launcher.
    val resultWriteSetting get() = permissionLauncher

    override fun initView(view: View) {
        activity?.onBackPressedDispatcher?.let {
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and is not added twice when the view is recreated.
            it.addCallback(viewLifecycleOwner) { SettingAction(this@SettingFragment, 1).invoke() }
        }
        binding.apply {
            // Each button gets its own SettingAction whose code selects the branch: 1 back, 5
            // policy, 2 developer, 4 permissions, 6 language, 3 data safety.
            g_2.x(btnBack, SettingAction(this@SettingFragment, 1))
            g_2.x(btnPolicy, SettingAction(this@SettingFragment, 5))
            g_2.x(btnDeveloper, SettingAction(this@SettingFragment, 2))
            g_2.x(btnPermission, SettingAction(this@SettingFragment, 4))
            g_2.x(btnLanguage, SettingAction(this@SettingFragment, 6))
            g_2.x(btnDataSafety, SettingAction(this@SettingFragment, 3))
            g_2.x(btnGDPR, StartupTaskAction(1))
            g_2.p(btnResetGDPR)
            g_2.p(btnResetIap)
            g_2.p(btnOpenInspector)
            // Version label: build-type letter followed by the version name
            txvVersion.text = "${getString(R.string.version)} ${if (a_2.e) "r" else "d"}1.2.0"
        }
    }

    override fun initListeners(view: View) {
    }

    companion object {
        const val NO_VALUE: Int = 0
    }

}
