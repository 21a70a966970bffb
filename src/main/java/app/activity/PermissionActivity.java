/*
 * Activity base that checks runtime permissions and reports a yes or no outcome through
 * resultCallback. hasPermissions asks ContextCompat about each permission in turn.
 * onRequestPermissionsResult reacts only to requestCode 111 and passes the returned names back
 * through hasPermissions, so the outcome reflects the current grant state rather than
 * grantResults. resultLauncher is registered with no callback, so its results are dropped until
 * one is assigned.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Objects;

public class PermissionActivity extends AppCompatActivity {

    public final int requestCode = 111;
    /**
     * Registered during field initialization, before the activity is started; with the null
     * callback, ResultDispatcher ignores results until callback is assigned.
     */
    public final ActivityResultLauncher<Intent, ActivityResult> resultLauncher = new ActivityResultLauncher<>(this, new ActivityResultContracts.StartActivityForResult(), null);
    public Function1<? super Boolean, Unit> resultCallback;

    /**
     * True only when every permission is granted; any other result means denied. An empty list
     * returns true.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // The context check sits inside the loop, so an empty permission list never checks the
            // context.
            Objects.requireNonNull(context);
            Objects.requireNonNull(permission);
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Objects.requireNonNull(permissions, "permissions");
        Objects.requireNonNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            boolean granted;

            // Example: if CAMERA is still granted, permissions {CAMERA} give true and
            // resultCallback receives true; a null resultCallback ends the method with no call.
            boolean allGranted = this.hasPermissions(this, Arrays.copyOf(permissions, permissions.length));
            Function1 callback;
            if (allGranted) {
                callback = this.resultCallback;
                if (callback == null) {
                    return;
                }

                granted = true;
            } else {
                callback = this.resultCallback;
                if (callback == null) {
                    return;
                }

                granted = false;
            }

            callback.invoke(granted);
        }

    }

}
