package pion.tech.hotspot2.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Collects the flow only while the owner's lifecycle is at least in [state].
fun Flow<Any?>.collectFlowOnView(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    onCollect: suspend (Any?) -> Unit
) {
    owner.lifecycleScope.launch {
        // Collection is cancelled whenever the lifecycle drops below state, and restarts from the
        // beginning when it returns.
        owner.repeatOnLifecycle(state) { this@collectFlowOnView.collect { onCollect(it) } }
    }
}
