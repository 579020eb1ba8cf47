package com.google.firebase.crashlytics.internal.settings

import com.test.dialognew.RateCallback

/**
 * The home rate dialog's star / feedback listener (RateCallback), kind 9. Nothing more is done with
 * the events (as HomeFragmentEx.showDialogRate's empty callback).
 */
class a_2(val kind: Int) : RateCallback {
    override fun onFBShow(count: Int) {
    }

    override fun onClickStar(count: Int) {
    }

    override fun onFBChoose(text: String) {
    }
}
