/*
 * Turns a callback value into the next show-password step, picked by kind. Kind 0 takes a Boolean
 * and runs a ShowPasswordAction2 built from it through runSafely. Any other kind reverse-geocodes
 * a Location to a country code. It stores that code in a_2.c, then hands it to a
 * WifiPasswordCallback. A null location, no address or any exception runs the fallback instead.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import android.location.Geocoder
import app.language.ActionLambda
import utils.runSafely
import java.util.Locale

class CountryLookupCallback(private val fragment: ShowPasswordFragment, private val callback: Function<*>, private val fallback: () -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs p1 to be a Boolean, callback an ActionLambda and fallback a
                // ShowPasswordAction, or these casts throw ClassCastException.
                val _isEn = p1 as Boolean
                runSafely(
                    ShowPasswordAction2(
                        _isEn,
                        callback as ActionLambda,
                        fallback as ShowPasswordAction,
                        0
                    ), fragment
                )
            }

            else -> {
                // Here callback must be a WifiPasswordCallback and fallback an ActionLambda, the
                // reverse of the kind 0 pairing.
                val listener = callback as WifiPasswordCallback
                val fallbackLogic = fallback as ActionLambda
                val location = p1 as android.location.Location?
                location?.let {
                    try {
                        val geocoder =
                            Geocoder(fragment.requireContext(), Locale.getDefault())
                        // Asks for at most one address. An exception here goes to the catch below.
                        val addresses = geocoder.getFromLocation(
                            it.latitude,
                            it.longitude,
                            1
                        )
                        if (!addresses.isNullOrEmpty()) {
                            val countryCode = addresses[0].countryCode
                            // The code is stored before the listener runs, so the listener already
                            // sees it in a_2.c.
                            android.support.v4.media.session.a_2.c = countryCode
                            listener(countryCode)
                        } else {
                            fallbackLogic()
                        }
                    } catch (e: Throwable) {
                        fallbackLogic()
                    }
                } ?: fallbackLogic() // no location fix: the list is still shown, without a country
            }
        }
    }


}
