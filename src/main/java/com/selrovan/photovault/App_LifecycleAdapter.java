/*
 * Routes process lifecycle events to App: ON_STOP calls onAppBackgrounded and ON_START calls
 * onAppForegrounded, and together they set App.foreground. Any other event, and any call made for
 * ON_ANY, does nothing.
 */
package com.selrovan.photovault;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger, each handler runs only if approveCall accepts its name; with no
            // logger, it always runs.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                app.onAppBackgrounded();
            }
            // Returning here keeps an ON_STOP call from reaching the ON_START check.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                app.onAppForegrounded();
            }
        }
    }
}
