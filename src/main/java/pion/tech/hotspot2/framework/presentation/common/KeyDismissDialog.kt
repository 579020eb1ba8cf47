/*
 * A progress dialog kept as a single shared instance. showDialog creates and shows one only while
 * none is recorded. hideDialog dismisses it and clears the record, so the next show builds a fresh
 * dialog.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.view.KeyEvent

import androidx.fragment.app.FragmentManager

import pion.tech.hotspot2.R

class KeyDismissDialog : BaseDialogFragment(layoutId = R.layout.dialog_progress) {
    override fun initData() {
        // Returning true for KEYCODE_BACK consumes the key, so back cannot dismiss the dialog;
        // every other key returns false.
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    companion object {
        @Volatile
        var instance: KeyDismissDialog? = null

        fun showDialog(fm: FragmentManager) {
            if (instance != null) return
            // The second check inside the lock stops two racing callers from both showing a
            // dialog.
            synchronized(this) {
                if (instance != null) return
                instance = KeyDismissDialog()
                instance?.show(fm, KeyDismissDialog::class.java.simpleName)
            }
        }

        fun hideDialog() {
            instance?.dismissAllowingStateLoss()
            instance = null
        }
    }
}
