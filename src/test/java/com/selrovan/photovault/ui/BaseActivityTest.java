/*
 * Tests BaseActivity's shared behaviour through a ResetPasswordActivity. It checks what a
 * screen-on broadcast starts under each "screen off action" setting, how Back consults the
 * interceptor, and how camera and storage tasks wait for their permission. Each test builds and
 * settles a fresh activity and reads the started intents through Robolectric's activity shadow.
 */
package com.selrovan.photovault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;
import com.selrovan.photovault.ui.resetpass.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

public class BaseActivityTest extends AppTest {
    private BaseActivity screen() {
        BaseActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        settle();
        return activity;
    }

    private Intent screenOn(BaseActivity activity) {
        // The broadcast goes through the app so the activity's receiver gets it.
        // getNextStartedActivity removes and returns the next started intent, or returns null if
        // none was started.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenOnFollowsTheScreenOffActionSetting() {
        BaseActivity activity = screen();
        Intent calculator = screenOn(activity);
        // With no setting stored, screen-on starts the calculator with the reset extra set to
        // false.
        assertEquals(CalculatorActivity.class.getName(), calculator.getComponent().getClassName());
        assertFalse(calculator.getBooleanExtra("data reset main activity", true));

        // Option 2 sends the user to the home screen, and option 0 starts nothing at all.
        AppUtils.put("screen off action", VaultSettings.postLockActions[2].id);
        assertTrue(screenOn(activity).hasCategory(Intent.CATEGORY_HOME));

        AppUtils.put("screen off action", VaultSettings.postLockActions[0].id);
        assertNull(screenOn(activity));
    }

    @Test
    public void backAsksTheInterceptor() {
        BaseActivity activity = screen();
        activity.interceptor = () -> false;
        // While the interceptor returns false, Back leaves the activity open. Once it returns
        // true, Back finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.interceptor = () -> true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraTaskRunsOnceAccessIsGranted() {
        BaseActivity activity = screen();
        AtomicInteger runs = new AtomicInteger();
        activity.requestCameraPermission(() -> {
            runs.incrementAndGet();
            return null;
        });
        // Camera access has not been granted yet, so the task is held.
        assertEquals(0, runs.get());
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // Reporting the grant runs the held task once. A later request, made while access is
        // already held, runs its task right away.
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs.get());
        activity.requestCameraPermission(() -> {
            runs.incrementAndGet();
            return null;
        });
        assertEquals(2, runs.get());
    }

    @Test
    public void storageTaskRunsOnceAllFilesAccessIsGranted() {
        BaseActivity activity = screen();
        AtomicInteger runs = new AtomicInteger();
        // Without all-files access, the activity opens the system settings page for it rather than
        // a runtime permission prompt.
        allowStorage(false);
        activity.requestStoragePermission(() -> {
            runs.incrementAndGet();
            return null;
        });
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(0, runs.get());
        allowStorage(true);
        // Coming back from settings with access granted runs the waiting task once.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, runs.get());
    }
}
