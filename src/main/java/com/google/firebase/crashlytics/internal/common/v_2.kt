package com.google.firebase.crashlytics.internal.common

import com.test.dialognew.DialogNewInterface

/**
 * The home rate dialog's outcome listener (DialogNewInterface), kind 9. The app does nothing more
 * with the result (as HomeFragmentEx.showDialogRate's empty listener).
 */
class v_2(val kind: Int) : DialogNewInterface {
    override fun onRate(count: Int) {
    }

    override fun onCancelRate() {
    }

    override fun onFB(count: Int) {
    }

    override fun onCancelFB() {
    }
}
