package ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Ends the consent step: an error reports its message through onError, otherwise onDone runs.
 */
class ConsentListener(
    private val onError: (String) -> Unit,
    private val onDone: () -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            onError(formError.message ?: "")
        } else {
            onDone()
        }
    }
}
