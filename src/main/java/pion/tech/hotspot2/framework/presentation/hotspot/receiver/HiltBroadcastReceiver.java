/*
 * Injects a PrefUtil into the receiver lazily, on its first broadcast, taking it from the
 * application's generated singleton component. The volatile injected flag and injectLock do this
 * with double-checked locking, so the lookup succeeds at most once per instance even when
 * onReceive calls overlap.
 */
package pion.tech.hotspot2.framework.presentation.hotspot.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import di.SingletonComponentImpl;

import pion.tech.hotspot2.util.PrefUtil;

/**
 * Injects prefUtil once per receiver instance on the first onReceive. Subclasses must be
 * WifiApStateReceiver, or the cast below throws ClassCastException.
 */
public abstract class HiltBroadcastReceiver extends BroadcastReceiver {

    /**
     * Volatile, so a thread that reads true also sees the PrefUtil that was set before the flag;
     * it is read outside the lock as a fast path.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // After a successful injection this check skips the lock; the inner recheck stops two
        // concurrent first calls from both injecting.
        if (!injected) {
            synchronized (injectLock) {
                if (!injected) {
                    Application applicationContext = Contexts.getApplication(context.getApplicationContext());
                    if (applicationContext instanceof GeneratedComponentManager) {
                        Object componentObj = ((GeneratedComponentManager<?>) applicationContext).generatedComponent();
                        SingletonComponentImpl component = (SingletonComponentImpl) componentObj;
                        ((WifiApStateReceiver) this).setPrefUtil((PrefUtil) component.prefUtilProvider.get());
                        // Set only after setPrefUtil returns, so a failed lookup leaves it false
                        // and the next broadcast tries again.
                        injected = true;
                    } else {
                        // An application that is not a Hilt component manager makes every
                        // broadcast fail here instead of running without injection.
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                                        "Found: " + applicationContext.getClass());
                    }
                }
            }
        }
    }
}
