/*
 * Static table, indexed by Lifecycle.Event ordinal, that maps ON_STOP to 1 and every other event
 * to 0, for use as switch case numbers.
 */
package pion.tech.hotspot2.util;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over lifecycle events.
public abstract class  LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
