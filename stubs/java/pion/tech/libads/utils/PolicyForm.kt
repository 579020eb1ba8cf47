// Stand-in for the maker's ad library (pion.tech.libads): re-opens the consent (privacy options) form.
// The stand-in consent has nothing to ask, so the form counts as dismissed without error.
package pion.tech.libads.utils

import pion.tech.libads.AdsController

fun showPolicyForm(adsController: AdsController, isFailed: () -> Unit, isSuccess: () -> Unit) {
    isSuccess()
}
