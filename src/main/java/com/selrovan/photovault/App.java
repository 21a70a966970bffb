/*
 * Sets up process-wide state when the application starts. It registers itself with
 * ProcessLifecycleOwner so that foreground follows process start and stop through
 * App_LifecycleAdapter, points AppUtils.prefs at the "MyPref" preferences and, when the "firt
 * install" check passes, picks a language. It then starts AdManager and creates an AppOpenManager,
 * which hooks itself into the activity and process callbacks. MainActivity reads foreground
 * through getInstance to decide whether to reopen the calculator.
 */
package com.selrovan.photovault;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Application;

import d.a.a.AdInitListener;
import d.a.a.AdManager;
import d.g.b.b.a.c0.a.u2;
import d.g.b.b.h.a.AppUtils;
import app.vault.InputValidator;

public class App extends Application implements LifecycleObserver {
    public boolean adShown = false;
    public static App instance;
    public boolean foreground;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Only the first assignment sticks, so an App already placed here by an earlier
        // getInstance call is kept.
        if (instance == null) {
            instance = this;
        }
        // Assigned before any AppUtils.get call in this method.
        AppUtils.prefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // English is applied first and is replaced only when the device language is in
        // InputValidator.LANGUAGE_CODES. For example, a listed "fr" switches to "fr", while an
        // unlisted code leaves "en".
        if (AppUtils.get("firt install", true)) {
            InputValidator.setLanguage(this, "en");
            String deviceLanguage = this.getResources().getConfiguration().locale.getLanguage();
            for (String s : InputValidator.LANGUAGE_CODES) {
                if (s.equals(deviceLanguage)) {
                    InputValidator.setLanguage(this, deviceLanguage);
                    break;
                }
            }
        }

        AdManager sdkManager = AdManager.getInstance();
        AdInitListener initListener = new AdInitListener(sdkManager);
        u2.b().a(this, null, initListener);
        sdkManager.loadAd(this);

        // init app open ad manager
        new AppOpenManager(this);
    }

    /**
     * If onCreate has not run yet, this creates a bare App whose foreground flag stays false.
     */
    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // MainActivity.onRestart reads this flag to decide whether to reopen the calculator.
        foreground = false;
        Log.e("xxx", "************* backgrounded");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {

        foreground = true;
        Log.e("xxx", "************* forcegrounded");
    }

}
