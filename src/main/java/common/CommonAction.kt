package common

/**
 * Follow-up of a prompt or an ad on the password result screen (25/28 after the connect
 * interstitial, 26 after the settings prompt, 27 after the permission-reason prompt). Their bodies
 * are not in the sources; every kind does nothing, so the screen simply stays where it is.
 */
class CommonAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
