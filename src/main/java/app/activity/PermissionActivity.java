package app.activity;

import android.content.Context;
import android.content.Intent;

import h.b_2;

import java.util.Arrays;

public class PermissionActivity extends b.b.k.j {

    /**
     * Only permission results carrying this code are reported to the callback.
     */
    public final int requestCode = 111;
    public final ActivityResultLauncher<Intent, b.a.e.a_2> resultLauncher = new ActivityResultLauncher<>(this, new b.a.e.g.c_2(), null);
    public h.c.a.a_2<? super Boolean, b_2> resultCallback;

    /**
     * True only when every permission checks as 0; any other value means denied. An empty list
     * returns true.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            h.c.b.a_2.a(context);
            h.c.b.a_2.a(permission);
            if (b.j.e.a_2.a(context, permission) != 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        h.c.b.a_2.b(permissions, "permissions");
        h.c.b.a_2.b(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            boolean granted;

            // Rechecks the current grant state of every requested permission instead of reading
            // grantResults.
            boolean allGranted = this.hasPermissions((Context) this, Arrays.copyOf(permissions, permissions.length));
            // When no callback is set, the result is dropped and nothing is reported.
            h.c.a.a_2 callback;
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

            callback.a(granted);
        }

    }

}
