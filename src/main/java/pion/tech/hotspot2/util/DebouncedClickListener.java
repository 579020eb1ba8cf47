/*
 * Click listener that runs its action only if at least intervalMillis have passed since the last
 * accepted click, timed by the monotonic elapsedRealtime clock.
 */
package pion.tech.hotspot2.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 action;
    public long lastClickTime;
    public final long intervalMillis;
    public DebouncedClickListener(long intervalMillis, Function0 action) {
        super();

        this.intervalMillis = intervalMillis;
        this.action = action;
    }
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.action.invoke();
        // The time is recorded after the action returns, and an action that throws leaves it
        // unchanged. With an interval of 500 and a click accepted at 10000, a click at 10300 is
        // ignored and one at 10600 runs.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
