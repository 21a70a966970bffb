/*
 * Supplies shared setup for the app's screens. On create it applies the stored language setting,
 * inflates the subclass's layout, binds views, installs the optional toolbar and registers for
 * screen-on broadcasts, which it unregisters on destroy. Subscriptions held in disposables are
 * cleared each time the activity stops. Storage and camera requests keep the waiting task in
 * pendingTasks and run their callback or the task once access is granted, either at once or from
 * the permission or settings result. When the screen turns on, a stored option decides whether to
 * do nothing, open the calculator screen or show the home screen.
 */
package com.selrovan.photovault.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import d.g.b.b.h.a.AppUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.activity.BooleanCallback;
import app.activity.PermissionActivity;
import app.activity.StorageAccessCallback;
import app.vault.VaultSettings;
import app.vault.InputValidator;
import app.ui.base.BackPressInterceptor;
import app.ui.base.DialogResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseActivity extends PermissionActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public CompositeDisposable disposables = new CompositeDisposable();
    public BackPressInterceptor interceptor;


    public void setupToolbar() {
        // The return value of getTitleView is discarded; any work the subclass does in it happens
        // before the toolbar is installed.
        getTitleView();

        // mToolbar is bound as optional, so it is null for layouts without R.id.toolbar and
        // setSupportActionBar is skipped.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * Subclasses return their title view; setupToolbar calls this during onCreate, after views are
     * bound.
     */
    public abstract TextView getTitleView();

    /**
     * Does nothing when getSupportActionBar returns null.
     */
    public void setActionBarVisible(boolean enable) {
        if (getSupportActionBar() != null) {
            if (enable) {
                getSupportActionBar().show();
            } else getSupportActionBar().hide();
        }
    }


    public void setNavigationIconRes(@DrawableRes int resId) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(resId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and again in every onResume, so whatever it applies is in
        // place before the views are created and after returning to the screen.
        InputValidator.apply(this, InputValidator.getLanguage(this));
        setContentView(getLayoutId());
        // Binding needs the content view, and setupToolbar needs mToolbar from the binding, so
        // these three steps must keep this order.
        ButterKnife.bind(this);
        setupToolbar();
        // Registered once in onCreate and unregistered in onDestroy, so each instance holds one
        // registration for its lifetime.
        registerScreenReceiver();
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerScreenReceiver; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        InputValidator.apply(this, InputValidator.getLanguage(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the current subscriptions but keeps the container usable, so new ones can
        // be added after a restart.
        disposables.clear();
    }

    @Override
    public void onBackPressed() {
        // With no interceptor, back always proceeds. Otherwise it proceeds only when
        // consumesBackPress returns true.
        if (interceptor == null || interceptor.consumesBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Replaces any earlier pending task with executor. From API level R, without all-files access
     * it opens the all-files settings page and leaves the answer to resultLauncher; with access it
     * invokes the callback with true at once. Below R it requests WRITE_EXTERNAL_STORAGE on M and
     * later unless already held, and invokes the callback with true otherwise.
     */
    public void requestStoragePermission(@NonNull final Callable<Void> executor) {
        pendingTasks.clear();
        pendingTasks.add(executor);
        final Function1<Boolean, Unit> callback = new DialogResultCallback(executor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent;
                try {
                    intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    Object[] objArr = new Object[1];
                    Context applicationContext = getApplicationContext();
                    objArr[0] = applicationContext.getPackageName();
                    // Produces "package:" followed by this app's package name, so the settings
                    // page opens for this app; if building the intent throws, the general
                    // all-files page is used.
                    String format = String.format("package:%s", Arrays.copyOf(objArr, 1));
                    Uri parse = Uri.parse(format);
                    intent.setData(parse);
                } catch (Exception e) {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                }
                resultLauncher.callback = new StorageAccessCallback<>(callback);
                resultLauncher.launcher.launch(intent, null);
                return;
            }
            callback.invoke(true);
        } else {
            final Function1<Boolean, Unit> complete = new BooleanCallback(callback);
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            this.resultCallback = complete;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(this, Arrays.copyOf(strArr, 1))) {
                    String[] permissions = Arrays.copyOf(strArr, 1);
                    if (!hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
                        ActivityCompat.requestPermissions(this, permissions, this.requestCode);
                    }
                    return;
                }
                complete.invoke(true);
            } else {
                complete.invoke(true);
            }
        }
    }

    /**
     * Replaces any earlier pending task with executor, runs it at once when CAMERA is granted or
     * the API level is below M, and otherwise requests CAMERA with code 112 so
     * onRequestPermissionsResult runs it later.
     */
    public void requestCameraPermission(@NonNull Callable<Void> executor) {
        try {
            pendingTasks.clear();
            pendingTasks.add(executor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 112);
                } else {
                    executor.call();
                }
            } else {
                executor.call();
            }
        } catch (Throwable t) {
            // exceptions from the task propagate unchanged
            throw sneakyThrow(t);
        }
    }

    /**
     * Tasks waiting for a permission result; both request methods clear it before adding, so each
     * leaves one task in it.
     */
    public List<Callable<Void>> pendingTasks = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs for every code, but only code 112, the camera request, drains pendingTasks
        // here.
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Each pending task runs even if an earlier one throws; failures are printed
                    // and the list is emptied afterwards. On denial the task stays queued until
                    // the next request clears it.
                    for (final Callable<Void> executor : pendingTasks) {
                        try {
                            executor.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    pendingTasks.clear();

                }
                break;
            }
        }
    }

    /**
     * Null or empty messages are skipped rather than shown as a blank toast.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only ACTION_SCREEN_ON, so this check passes for each delivered
            // broadcast.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // The stored option is compared against the ids of the three
                // VaultSettings.postLockActions entries. If nothing is stored, postLockActions[1]
                // is used; any other value does nothing.
                final int action = AppUtils.get("screen off action", VaultSettings.postLockActions[1].id);

                if (action == VaultSettings.postLockActions[0].id) {
                    // first option: nothing to do
                } else if (action == VaultSettings.postLockActions[1].id) {
                    Activity activity = BaseActivity.this;
                    try {
                        // Passes false under the key "data reset main activity" to the calculator
                        // screen; any failure to start it is swallowed.
                        Intent calculatorIntent = new Intent(activity, CalculatorActivity.class);
                        calculatorIntent.putExtra("data reset main activity", false);
                        activity.startActivity(calculatorIntent);
                    } catch (Exception e) {
                    }
                } else if (action == VaultSettings.postLockActions[2].id) {
                    Activity activity = BaseActivity.this;
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    // FLAG_ACTIVITY_NEW_TASK starts the home screen as its own task, bringing it
                    // to the front over this app.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(homeIntent);
                }
            }
        }
    };

    public void registerScreenReceiver() {
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    /**
     * Runs task only when enabled is true, printing and swallowing any exception, and returns null
     * as the Unit result so it can serve as a Kotlin callback body.
     */
    public static Unit runIfEnabled(Callable task, @NonNull final Boolean enabled) {
        if (enabled) {
            try {
                task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
