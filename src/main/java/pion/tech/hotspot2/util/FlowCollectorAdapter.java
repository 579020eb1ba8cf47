/*
 * Flow collector that passes each emitted value, together with the continuation, to a two-argument
 * function.
 */
package pion.tech.hotspot2.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector {
    public final Function2 action;
    public FlowCollectorAdapter(Function2 action) {
        super();
        this.action = action;
    }
    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = this.action.invoke(value, continuation);
        // The suspension marker must pass through so the caller suspends; any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
