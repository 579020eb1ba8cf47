/*
 * Wraps a SpeedTestCallback as a LiveData observer and passes each change to it. Equality and hash
 * come from the wrapped callback, so two wrappers around the same callback instance count as
 * equal.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: SpeedTestCallback
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
