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

import b.b0.o0;
import b.j.d.q;
import b.u.i;
import b.u.j;
import b.u.k$a;
import b.u.w.b_2;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import d.g.b.b.h.a.qd0;
import d.g.b.d.a.e.f_2;
import d.g.b.d.a.e.h_2;
import d.g.b.d.a.g.g_2;
import d.g.b.d.a.g.n;
import d.g.b.d.a.g.r;
import app.vault.ShakeDetector;
import app.media.model.AlbumInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Drawer host screen. It sets up navigation, shake-to-home, review prompts and Up handling. It
 * also sends the user back to the calculator after a restart from the background.
 */
public class MainActivity extends BaseActivity {

    @BindView
    public DrawerLayout mDrawerLayout;
    @BindView
    public NavigationView mNavigationView;
    @BindView
    public TextView toolbarTitle;

    public NavController navController;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeDetector shakeListener;
    public b.u.w.c_2 appBarConfiguration;
    public d.g.b.d.a.e.d_2 reviewManager;
    public SharedPreferences prefs;
    public boolean reviewRequested = false;
    public boolean launchedCalculator;
    public AlbumInfo albumInfo;

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // x() opens the drawer instead of navigating up when the current destination is one of
        // these.
        int[] topLevelIds = new int[] {
            R.id.nav_vault,
            R.id.nav_browser,
            R.id.nav_note,
            R.id.nav_recycle,
            R.id.nav_setting,
            R.id.nav_about
        };
        Set<Integer> topLevelDestIds = new HashSet<>();
        for (int id : topLevelIds) {
            topLevelDestIds.add(id);
        }

        DrawerLayout mDrawerLayout = this.mDrawerLayout;
        appBarConfiguration = new b.u.w.c_2(topLevelDestIds, mDrawerLayout, null, null);

        // In-app review
        prefs = getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE);
        // Counts setups. The first two only increment, 0 to 1 and then 1 to 2. From the third on,
        // while not rated and not finishing, reviewRequested is set and o0.a is called.
        int appOpenCount = prefs.getInt("TIME_INTO_APP", 0);
        if (appOpenCount < 2) {
            prefs.edit().putInt("TIME_INTO_APP", appOpenCount + 1).apply();
        } else if (!prefs.getBoolean("RATED_IN_STORE", false) && !this.isFinishing()) {
            reviewRequested = true;
            o0.a(this, 1, true);
        }
        PlayCoreDialogWrapperActivity.a(this);
        // create ReviewManager instance
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new d.g.b.d.a.e.d_2(new h_2(context));

        // create navigation
        navController = a.a.b.a.a_2.a(this, R.id.nav_host_fragment);
        navController.a(new b_2(this, appBarConfiguration));

        mNavigationView.setNavigationItemSelectedListener(new b.u.w.d_2(navController, mNavigationView));
        WeakReference<NavigationView> weakReference = new WeakReference<>(mNavigationView);
        navController.a(
                new b.u.w.e_2(weakReference, navController));

        // accelerometer sensor
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeListener = new ShakeDetector();
        // The shake count is unused. Home is opened only when qd0.a("shake go to home", false)
        // returns true.
        shakeListener.listener = count -> {
            if (qd0.a("shake go to home", false)) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(home);
            }
        };

        w().a(0.0F);
        w().i();
    }

    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("RATED_IN_STORE", false)) {
            o0.a(this, 1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Opens CalculatorActivity when foreground is false and launchedCalculator is not set. The
        // flag is cleared below on every restart, so it skips at most one restart.
        if (!App.getInstance().foreground && !launchedCalculator) {
            try {
                Intent calculator = new Intent(this, CalculatorActivity.class);
                calculator.putExtra("data reset main activity", false);
                startActivity(calculator);
            } catch (Exception ex) {

            }
        }
        launchedCalculator = false;
    }

    @Override
    public boolean x() {
        NavController navController = a.a.b.a.a_2.a(this, R.id.nav_host_fragment);
        b.u.w.c_2 appBarConfiguration = this.appBarConfiguration;
        b.l.b.e_2 openableLayout = appBarConfiguration.b;
        j currentDestination = navController.b();
        Set<Integer> topLevelDestinations = appBarConfiguration.a;
        boolean handled;
        if (openableLayout != null && currentDestination != null
                && a.a.b.a.a_2.a(currentDestination, topLevelDestinations)) {
            openableLayout.a();
            handled = true;
        } else {
            boolean navigatedUp;
            navigate: {
                if (navController.c() == 1) {
                    // At the start destination: walk up to the first parent that doesn't start here
                    j destination = navController.b();
                    int destinationId;
                    b.u.k parent;
                    // Climbs while the parent's t equals the child's id. A null parent means there
                    // is nowhere to go up to, so navigatedUp is false.
                    do {
                        destinationId = destination.m;
                        parent = destination.l;
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break navigate;
                        }
                    } while (parent.t == destinationId);

                    Bundle bundle = new Bundle();
                    Activity activity = navController.b_4;
                    // The launching intent and its matched arguments are forwarded only when that
                    // intent carried data.
                    if (activity != null && activity.getIntent() != null
                            && navController.b_4.getIntent().getData() != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_4.getIntent());
                        j.a_2 match = navController.d_4.a(new i(navController.b_4.getIntent()));
                        if (match != null) {
                            bundle.putAll(match.l);
                        }
                    }
                    Context navContext = navController.a;
                    Intent intent;
                    if (navContext instanceof Activity) {
                        intent = new Intent(navContext, navContext.getClass());
                    } else {
                        intent = navContext.getPackageManager().getLaunchIntentForPackage(navContext.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    intent.addFlags(268468224);
                    b.u.k graph = navController.d_4;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int targetId = destination.m;
                    // Breadth-first search from the graph root for targetId that stops at the
                    // first match. A missing id throws below.
                    ArrayDeque<j> deque = new ArrayDeque<>();
                    deque.add(graph);
                    j target = null;
                    while (!deque.isEmpty() && target == null) {
                        j node = deque.poll();
                        if (node.m == targetId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof b.u.k) {
                            k$a children = new k$a((b.u.k) node);
                            while (children.hasNext()) {
                                deque.add((j) children.next());
                            }
                        }
                    }
                    if (target == null) {
                        String name = j.a(navContext, targetId);
                        throw new IllegalArgumentException("Navigation destination " + name
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.d());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    q taskStackBuilder = new q(navContext);
                    taskStackBuilder.a(new Intent(intent));
                    for (int index = 0; index < taskStackBuilder.k.size(); index++) {
                        taskStackBuilder.k.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.d();
                    Activity hostActivity = navController.b_4;
                    // The host finishes so that the rebuilt task stack takes its place.
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    navigatedUp = true;
                } else {
                    navigatedUp = navController.d();
                }
            }
            // The fallback is consulted only when nothing navigated. A null fallback counts as
            // unhandled.
            if (!navigatedUp) {
                b.u.w.c_2.b_2 fallback = appBarConfiguration.c;
                handled = fallback != null ? fallback.a() : false;
            } else {
                handled = true;
            }
        }
        // super.x() runs only when nothing above handled Up.
        return handled || super.x();
    }

    @Override
    public TextView getTitleView() {
        return toolbarTitle;
    }

    @Override
    public void setNavigationEnabled(boolean enable) {
    }

    @Override
    public void setNavigationIconRes(int resId) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPause() {
        // The shake listener is registered only between onResume and onPause, and it is removed
        // before super.onPause.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void registerScreenReceiver() {
        super.registerScreenReceiver();
        // Relies on navController, prefs and reviewManager having been assigned in setupToolbar.
        navController.a((controller, destination, arguments) -> {
            // The review is asked for on reaching nav_vault, unless setup already set
            // reviewRequested, the user has rated, or the activity is finishing.
            if (destination.m == R.id.nav_vault && !reviewRequested && !prefs.getBoolean("RATED_IN_STORE", false) && !this.isFinishing()) {
                h_2 reviewClient = reviewManager.a;
                h_2.c.a(4, "requestInAppReview (%s)", new Object[]{reviewClient.b});
                n task = new n<>();
                reviewClient.a.a(new f_2(reviewClient, task, task));
                r request = task.a;
                d.g.b.d.a.g.a_2 onReviewInfo = task1 -> {
                    if (task1.e()) {
                        d.g.b.d.a.e.a_2 reviewInfo = (d.g.b.d.a.e.a_2) task1.c();
                        d.g.b.d.a.e.d_2 manager = reviewManager;
                        Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", ((d.g.b.d.a.e.b_2) reviewInfo).k);
                        n task2 = new n<>();
                        intent.putExtra("result_receiver", new d.g.b.d.a.e.c_2(manager.b, task2));
                        this.startActivity(intent);

                        r reviewRequest = task2.a;
                        d.g.b.d.a.g.a_2 onFlowFinished = task2Result -> {
                            // RATED_IN_STORE is set whatever the flow's result, so no further
                            // review is requested and onBackPressed reaches super. commit writes
                            // it synchronously.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("RATED_IN_STORE", true);
                            editor.commit();
                        };
                        Executor flowExecutor = d.g.b.d.a.g.e_2.a;
                        reviewRequest.b.a(new g_2(flowExecutor, onFlowFinished));
                        reviewRequest.a();
                    } else {
                        // If getting the review info fails, o0.a is called as in setupToolbar.
                        o0.a(this, 1, true);
                    }
                };
                Executor executor = d.g.b.d.a.g.e_2.a;
                request.b.a(new g_2(executor, onReviewInfo));
                request.a();
            }
        });
    }
}
