/*
 * Passes lifecycle events on to an AppOpenManager. Only an ON_START call that is not for ON_ANY
 * reaches manager.onStart, and when a MethodCallsLogger is present it must first approve the
 * "onStart" call.
 */
package com.selrovan.photovault;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // No handler here listens for ON_ANY, so those calls return at once.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
