/*
 * Shows an ad when the app comes back to the foreground on the calculator screen. The activity
 * callbacks keep currentActivity on the last started or resumed activity, and any destroy sets it
 * to null. The process ON_START event, passed on by AppOpenManager_LifecycleAdapter, calls
 * onStart. onStart either shows appOpenAd on that activity with an AppOpenListener attached, or
 * calls loadAd, which stores whatever its callback receives in appOpenAd. The constructor loads
 * nothing, so the first eligible foreground only starts a load.
 */
package com.selrovan.photovault;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import app.activity.AppOpenListener;

import d.g.b.b.a.f_2;
import d.g.b.b.a.m;
import d.g.b.b.a.x.a_2;
import d.g.b.b.f.b_2;
import d.g.b.b.h.a.hp;
import d.g.b.b.h.a.kg0;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public a_2.a_3 loadCallback;
    public a_2 appOpenAd = null;
    /**
     * This field is static, so every instance shares it, and onStart shows nothing while it is
     * true.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    public final App app;

    /**
     * Registering here means that creating the object, as App.onCreate does, is the whole setup it
     * needs.
     */
    public AppOpenManager(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Only a held appOpenAd stops a request. Loads still in flight are not tracked, so each
        // onStart before the callback fires starts another one.
        if (appOpenAd != null) {
            return;
        }
        // The success override stores the delivered object. The failure override ignores the
        // error, which leaves appOpenAd null so that the next eligible onStart loads again.
        loadCallback = new a_2.a_3() {
            @Override
            public void a(Object ad) {
                AppOpenManager.this.appOpenAd = (a_2) ad;
            }

            @Override
            public void a(m loadAdError) {
            }
        };
        f_2.a_2 request = new f_2.a_2();
        a_2.a(this.app, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new f_2(request), 1, this.loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.

        if (currentActivity != null && currentActivity instanceof CalculatorActivity) {
            // This is reached only when the current activity is a CalculatorActivity; on any other
            // screen onStart neither shows nor loads.
            if (!isShowingAd && appOpenAd != null) {
                Log.d("AppOpenManager", "Will show ad.");

                // The listener is given this manager and is attached on the next lines, before the
                // show call.
                AppOpenListener fullScreenContentCallback = new AppOpenListener(this);

                hp ad = (hp) appOpenAd;
                ad.b.k = fullScreenContentCallback;
                try {
                    ad.a.a(new b_2(currentActivity), ad.b);
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and appOpenAd is kept, so the next
                    // eligible onStart tries to show it again.
                    kg0.d("#007 Could not call remote method.", e);
                }
            }
            else {
                // This branch also runs while an ad is showing, and loadAd then returns at once
                // because appOpenAd is still set.
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed set this field, so it tracks the last activity to come forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one that is not current, so onStart does
        // nothing until another activity starts or resumes.
        currentActivity = null;
    }
}
