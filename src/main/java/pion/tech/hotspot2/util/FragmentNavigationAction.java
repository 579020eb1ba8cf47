/*
 * Callback that navigates from the target fragment through CrashUtilsKt.navigateSafely and returns
 * Unit. Kind 0 passes StartupTaskAction(16), and any other kind passes StartupTaskAction(17).
 */
package pion.tech.hotspot2.util;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import extensions.CrashUtilsKt;

import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction;

public final class FragmentNavigationAction implements Function0 {
    public final Fragment target;

    public final int kind;
    public FragmentNavigationAction(Fragment target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // A new action object is built on each invoke rather than kept in a field.
                CrashUtilsKt.navigateSafely(new StartupTaskAction(16), this.target);
                break;
            }
            default: {
                CrashUtilsKt.navigateSafely(new StartupTaskAction(17), this.target);
            }
        }
        return Unit.INSTANCE;
    }
}
