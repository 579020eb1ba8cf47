/*
 * Wraps a DeferredAction as a Runnable, so running it invokes the callback once. The type code
 * does not change that, because both branches of the switch make the same call.
 */
package pion.tech.hotspot2.framework.presentation.changelanguage;

import androidx.annotation.NonNull;

import app.ui.dialogs.DeferredAction;

public final class ChangeLanguageRunnable implements Runnable {

    /**
     * Set once by the constructor, and it only selects a branch of the switch in run.
     */
    public final int type;
    public final DeferredAction callback;

    public ChangeLanguageRunnable(@NonNull DeferredAction callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                callback.invoke();
            }
            default -> {
                callback.invoke();
            }
        }
    }
}
