package android.support.v4.media.session

/** The app's process-wide flags, read and set by many screens. */
object a_2 {
    /** The remove-ads purchase is owned. */
    @JvmField
    var a = false

    /** The language was just changed; the next splash goes straight to home. */
    @JvmField
    var b = false

    /** The generate-password button takes the full width. */
    @JvmField
    var f = false

    /** The Wi-Fi password screen was opened once from home; later taps take the interstitial path. */
    @JvmField
    var d = false

    /** The app runs as a release build (the settings version label shows "r", else "d"). */
    @JvmField
    var e = false

    /** Country code of the user, for the Wi-Fi password list. */
    @JvmField
    var c = ""

    /** Key sent as X-API-KEY to the app-store API. */
    @JvmField
    var g = ""
}
