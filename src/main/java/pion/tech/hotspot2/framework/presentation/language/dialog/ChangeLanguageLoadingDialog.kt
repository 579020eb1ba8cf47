package pion.tech.hotspot2.framework.presentation.language.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pion.tech.hotspot2.framework.MainActivity

// Waits for the configured loading time, then closes the dialog on the main thread.
private suspend fun ChangeLanguageLoadingDialog.runLoading() {
    val p = MainActivity.p
    val u = MainActivity.u

    // A zero or negative u skips the wait, so the dialog closes at once.
    delay(u)
    withContext(Dispatchers.Main) {
        dismiss()
    }
}
