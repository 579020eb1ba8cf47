package coroutine

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a suspending action in the fragment's lifecycle scope; failures are dropped. */
fun Fragment.runInScope(action: suspend () -> Unit): Job =
    lifecycleScope.launch {
        runCatching { action() }
    }
