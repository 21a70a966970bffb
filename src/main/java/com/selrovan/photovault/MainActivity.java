/*
 * Hosts the vault's drawer and toolbar navigation, along with rating prompts, shake-to-home and
 * reopening the calculator after the app returns from the background. setupToolbar sets
 * navController, prefs, reviewManager, sensorManager and shakeListener. onResume, onPause,
 * onBackPressed and registerScreenReceiver use those fields, so setupToolbar has to run first.
 * Rating state lives in the "Photo_Recovery" preferences: "TIME_INTO_APP" counts setups, and once
 * "RATED_IN_STORE" is true both the rate dialog and the store review flow stop.
 */
package com.selrovan.photovault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import b.b0.RateAndShare;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import d.g.b.b.h.a.AppUtils;
import app.vault.ShakeDetector;
import app.media.model.AlbumInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public class MainActivity extends BaseActivity {

    /**
     * Filled by MainActivity_ViewBinding.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    public NavController navController;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeDetector shakeListener;
    public AppBarConfiguration appBarConfiguration;
    public ReviewManager reviewManager;
    public SharedPreferences prefs;
    /**
     * Set when setupToolbar shows the rate dialog, so the destination listener then skips the
     * store review for this activity.
     */
    public boolean reviewRequested = false;
    /**
     * When true, the next onRestart skips opening the calculator, and onRestart always resets it
     * to false.
     */
    public boolean launchedCalculator;
    public AlbumInfo selectedFolder;

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Navigating up opens the drawer instead when the current destination is one of these.
        int[] topLevelIds = new int[] {
            R.id.nav_vault,
            R.id.nav_browser,
            R.id.nav_note,
            R.id.nav_recycle,
            R.id.nav_setting,
            R.id.nav_about
        };
        // The AppBarConfiguration builder takes a Set of destination ids, so the array is copied
        // into one.
        Set<Integer> topLevelDestIds = new HashSet<>();
        for (int id : topLevelIds) {
            topLevelDestIds.add(id);
        }

        DrawerLayout mDrawerLayout = this.mDrawerLayout;
        // Kept in a field because onSupportNavigateUp must use the same configuration as the
        // action bar setup below.
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestIds).setOpenableLayout(mDrawerLayout).build();

        // In-app review
        prefs = getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE);
        // Counts setups. The first two only increment, 0 to 1 and then 1 to 2. From the third on,
        // while not rated and not finishing, reviewRequested is set and RateAndShare.showRateDialog is called.
        int appOpenCount = prefs.getInt("TIME_INTO_APP", 0);
        if (appOpenCount < 2) {
            prefs.edit().putInt("TIME_INTO_APP", appOpenCount + 1).apply();
        } else if (!prefs.getBoolean("RATED_IN_STORE", false) && !this.isFinishing()) {
            reviewRequested = true;
            RateAndShare.showRateDialog(this, 1, true);
        }
        // create ReviewManager instance
        reviewManager = ReviewManagerFactory.create(this);

        // create navigation
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        NavigationUI.setupWithNavController(mNavigationView, navController);

        // accelerometer sensor
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeListener = new ShakeDetector();
        // The shake count is unused. Home is opened only when AppUtils.get("shake go to home", false)
        // returns true.
        shakeListener.listener = count -> {
            if (AppUtils.get("shake go to home", false)) {
                // ACTION_MAIN with CATEGORY_HOME brings up the launcher and sends this app to the
                // background, which leads to onRestart when the user returns.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(home);
            }
        };

        // An elevation of 0 removes the action bar's shadow.
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().show();
    }

    @Override
    public void onBackPressed() {
        // On the vault destination, back shows the rate dialog instead of leaving, until
        // RATED_IN_STORE is true. On other destinations, or once the app is rated, back works as
        // usual.
        if (!prefs.getBoolean("RATED_IN_STORE", false) && navController.getCurrentDestination().getId() == R.id.nav_vault) {
            RateAndShare.showRateDialog(this, 1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Coming back from the background, onRestart runs before this activity's onStart, so the
        // process ON_START that sets foreground has not arrived and the calculator opens. Restarts
        // within the app see foreground as true. Exceptions from startActivity are swallowed.
        if (!App.getInstance().foreground && !launchedCalculator) {
            try {
                Intent calculator = new Intent(this, CalculatorActivity.class);
                calculator.putExtra("data reset main activity", false);
                startActivity(calculator);
            } catch (Exception ex) {

            }
        }
        // Resetting on every restart means a true flag skips only one return.
        launchedCalculator = false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The controller is looked up again instead of using the field; both come from the same
        // nav_host_fragment.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /** After files are hidden from the storage browser: back to the vault folder's screen. */
    public void onFilesMoved() {
        navController.popBackStack();
    }

    @Override
    public TextView getTitleView() {
        return toolbarTitle;
    }

    /**
     * Left empty, so requests to change the navigation icon have no effect in this activity.
     */
    @Override
    public void setNavigationIconRes(int resId) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items to the options
        // menu.
        return true;
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so the accelerometer is not
        // read while the activity is paused.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI sets how often readings reach ShakeDetector.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void registerScreenReceiver() {
        super.registerScreenReceiver();
        // The listener runs on every destination change. Reaching nav_vault starts the store
        // review flow unless the rate dialog already came up in setupToolbar, the app is rated, or
        // the activity is finishing.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.nav_vault && !reviewRequested && !prefs.getBoolean("RATED_IN_STORE", false) && !this.isFinishing()) {
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                OnCompleteListener<ReviewInfo> onReviewInfo = task1 -> {
                    if (task1.isSuccessful()) {
                        ReviewInfo reviewInfo = task1.getResult();
                        Task<Void> reviewRequest = reviewManager.launchReviewFlow(this, reviewInfo);
                        OnCompleteListener<Void> onFlowFinished = task2Result -> {
                            // RATED_IN_STORE is written when the launch task completes, whether or
                            // not it succeeded, since task2Result is never checked. commit writes
                            // synchronously.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("RATED_IN_STORE", true);
                            editor.commit();
                        };
                        reviewRequest.addOnCompleteListener(onFlowFinished);
                    } else {
                        // If getting the review info fails, RateAndShare.showRateDialog is called as
                        // in setupToolbar.
                        RateAndShare.showRateDialog(this, 1, true);
                    }
                };
                request.addOnCompleteListener(onReviewInfo);
            }
        });
    }
}
