/*
 * Implements the onboarding screen's behaviour as extensions of OnBoardNewFragment. initView loads
 * the background and initViewPager attaches the page adapter. Pages can then move forward with
 * nextPager, open the permission dialog, or leave onboarding. Leaving happens either by starting
 * the in-app purchase, or by showing interstitial ads and then navigating home.
 */
package pion.tech.hotspot2.framework.presentation.onboardnew

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.content.Intent
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.example.libiap.IAPConnector
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.show3Inter
import pion.tech.hotspot2.util.showDialogPermission

fun OnBoardNewFragment.initView() {
    // Skipped when the fragment is detached and has no context.
    context?.let {
        Glide.with(it).load(R.drawable.img_bg_new_onboard).into(binding.imvBg)
    }
}

fun OnBoardNewFragment.initViewPager() {
    adapter = NewOnboardViewPagerAdapter(this)
    binding.viewPager.adapter = adapter
}

fun OnBoardNewFragment.nextPager(currentScreen: Int) {
    // Moves one page ahead with a smooth scroll. For example, currentScreen 1 shows item 2.
    binding.viewPager.setCurrentItem(currentScreen + 1, true)
}

fun OnBoardNewFragment.backEvent() {
    // Tied to the view lifecycle, so the callback is removed when the view is destroyed. While it
    // is active, back presses go to onBackPressed, which does nothing, so back has no effect on
    // this screen.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        onBackPressed()
    }
}

fun OnBoardNewFragment.onBackPressed() {
}

fun OnBoardNewFragment.viewPermission() {
    context?.let { context ->
        val isNotificationGranted =
            Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED
        context.showDialogPermission(
            lifecycle,
            isNotificationGranted,
            Settings.System.canWrite(context),
            {
                (activity as MainActivity?)?.let { mainActivity ->
                    mainActivity.checkPermissionPostNotification() {
                    }

                }
            },
            {
                // Checked again at click time, because the setting may have changed since the
                // dialog was opened.
                if (!Settings.System.canWrite(context)) {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    // The package URI opens the write-settings page for this app.
                    intent.data =
                        Uri.parse("package:" + context.packageName)
                    resultWriteSetting.launch(intent)
                }
            })
    }

}

fun OnBoardNewFragment.cancelEvent() {
    // Passes this screen's destination id together with the action to home.
    safeNav(
        R.id.onBoardNewFragment,
        OnBoardNewFragmentDirections.actionOnBoardNewFragmentToHomeFragment()
    )
}

fun OnBoardNewFragment.selectVersion(isBuyIap: Boolean) {
    if (isBuyIap) {
        activity?.let {
            // Starts the purchase of the "iapremove" product. No navigation happens on this
            // branch.
            IAPConnector.buyIap(it, "iapremove")
        }
    } else {
        // Shows interstitials under the "onboarding-ok" config key with three ad units, restricted
        // to this destination. Navigation to home runs in the completion callback.
        this.show3Inter(
            spaceNameConfig = "onboarding-ok",
            spaceNameInter1 = "AM_Onboarding_Interstitial1",
            spaceNameInter2 = "AM_Onboarding_Interstitial2",
            spaceNameInter3 = "AM_Onboarding_Interstitial3",
            destinationToShowAds = R.id.onBoardNewFragment
        ) {
            safeNavNoResume(
                R.id.onBoardNewFragment,
                OnBoardNewFragmentDirections.actionOnBoardNewFragmentToHomeFragment()
            )
        }
    }
}
