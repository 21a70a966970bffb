/*
 * Checks the private camera screen. On first start it shows a tips dialog, asks for the camera
 * permission and, once that is granted, launches the still-image camera for a result. When the
 * result comes back, photos that appeared in DCIM during the launch move into the vault's From
 * Camera folder and leave DCIM, while photos already there stay. A progress dialog then reports
 * success, and closing it finishes the screen; the second test repeats the capture across a
 * recreation of the activity.
 */
package com.selrovan.photovault.ui.privatecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

public class PrivateCameraActivityTest extends AppTest {
    /**
     * Creates a JPEG under DCIM through the base class's deviceFile, registered against the
     * MediaStore images collection, and returns the file.
     */
    private File photo(String name) throws Exception {
        return deviceFile("DCIM/" + name, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "dcim", "image/jpeg");
    }

    @Test
    public void photosTakenMeanwhileGoIntoTheVault() throws Exception {
        new File(VaultSettings.vaultDir).mkdirs();
        // Present before the camera opens, so it must still be in DCIM at the end.
        photo("old.jpg");
        PrivateCameraActivity activity = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();
        settle();
        // Cancel on the tips stores the do-not-show flag and then requests the camera permission,
        // as the next two asserts check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertTrue("don't show again is stored", AppUtils.get("never_show", false));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Granting through the shadow does not call the activity back, so the result is passed to
        // onRequestPermissionsResult by hand, with requestCode 112.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, camera.getAction());

        // Appears after the launch, as a photo taken by the camera would.
        File taken = photo("new.jpg");
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Advances the main looper's clock by 300 ms so work that the result handling posts with a
        // delay up to that long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertTrue(new File(VaultSettings.vaultDir, "From Camera/new.jpg").exists());
        assertFalse(taken.exists());
        assertTrue(new File(storage, "DCIM/old.jpg").exists());
        // The latest dialog is now the progress dialog; its cancel button closes it, after which
        // the screen shows the success toast and finishes.
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertEquals(activity.getString(R.string.private_camera_capture_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The tips are not shown again: the camera opens at once.
        activity = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();
        settle();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The same dialog instance as before means the second start showed no dialog.
        assertTrue("no tips dialog", ShadowDialog.getLatestDialog() == progress);
    }

    /**
     * The permission is granted up front, so OK on the tips goes straight to the camera. The
     * activity is recreated while the camera is out, and the result reaches the new instance,
     * which must still move new.jpg and leave old.jpg.
     */
    @Test
    public void onlyThePhotoTakenIsMovedWhenTheScreenIsRecreatedMeanwhile() throws Exception {
        new File(VaultSettings.vaultDir).mkdirs();
        photo("old.jpg");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PrivateCameraActivity> controller = Robolectric.buildActivity(PrivateCameraActivity.class).setup();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        photo("new.jpg");
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertTrue(new File(VaultSettings.vaultDir, "From Camera/new.jpg").exists());
        assertTrue(new File(storage, "DCIM/old.jpg").exists());
    }
}
